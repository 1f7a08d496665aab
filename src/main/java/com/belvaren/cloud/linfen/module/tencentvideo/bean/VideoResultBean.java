/*
 * Ties BaseEntity to an empty ResultBean payload, for responses whose data part carries no fields
 * that are read.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.bean;

import com.belvaren.cloud.linfen.model.base.BaseEntity;

public class VideoResultBean extends BaseEntity<VideoResultBean.ResultBean> {


    public class ResultBean {

    }
}
