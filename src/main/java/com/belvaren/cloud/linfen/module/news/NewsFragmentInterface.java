/*
 * Contract for news fragments: initialisation, title access, and flagging a pending refresh.
 */
package com.belvaren.cloud.linfen.module.news;

public interface NewsFragmentInterface {
    void init();
    void setTitle(String title);
    String getTitle();

    void setIsNeedRefresh();
}
