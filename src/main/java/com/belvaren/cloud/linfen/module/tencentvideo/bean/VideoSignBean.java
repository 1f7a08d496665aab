/*
 * Ties BaseEntity to a payload that holds a single signature string, which can only be read
 * through its getter.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.bean;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class VideoSignBean extends BaseEntity<VideoSignBean.VSignBean> {

    public class VSignBean {
        private String signature;

        public String getSignature() {
            return signature;
        }
    }
}
