package com.belvaren.cloud.linfen.model.welcome;

/**
 * 颜色配置
 */
public class AppColorBean {
    /**
     * is_grey

     是否是灰色，  0,1    0是不是灰色，1是灰色

     */
    public String is_grey;
    /**
     * theme
     *
     * 颜色主题值
     */
    public String theme;
}
