/*
 * Model extending BaseEntity with itself as the type argument, carrying a single is_exist int.
 */
package com.belvaren.cloud.linfen.model;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class NewsExitEntity extends BaseEntity<NewsExitEntity> {

    private int is_exist;

    public int getIs_exist() {
        return is_exist;
    }

    public void setIs_exist(int is_exist) {
        this.is_exist = is_exist;
    }
}
