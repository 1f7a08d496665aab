/*
 * Gson wrapper whose only content is the "list" array, parsed into ActiveBeanNew objects.
 */
package com.belvaren.cloud.linfen.model.active;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ActiveBeanListBean {
    @SerializedName("list")
    private List<ActiveBeanNew> list;

    public List<ActiveBeanNew> getList() {
        return list;
    }
}
