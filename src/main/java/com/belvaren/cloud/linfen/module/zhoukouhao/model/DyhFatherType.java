/*
 * Gson model of a two-level category tree: a named parent with its child entries under "children".
 * Both levels implement Serializable, so a parent can be passed whole as a Serializable extra.
 */
package com.belvaren.cloud.linfen.module.zhoukouhao.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class DyhFatherType implements Serializable {
    @SerializedName("children")
    private List<DyhSonType> children;
    @SerializedName("name")
    private String name;

    public List<DyhSonType> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    public static class DyhSonType implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
