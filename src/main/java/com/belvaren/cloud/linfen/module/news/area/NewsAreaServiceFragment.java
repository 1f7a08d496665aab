/*
 * Shows an area's services as a sectioned list. initView reads the same five arguments as the news
 * fragment and attaches the section adapter. initData then requests the service categories with
 * tid and areaId. For code 200, the adapter's data is replaced by the categories flattened into
 * header and content entries.
 */
package com.belvaren.cloud.linfen.module.news.area;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.BaseFragment;
import com.belvaren.cloud.linfen.module.news.adapter.ComMonSectionMenuAdapter;
import com.belvaren.cloud.linfen.module.news.bean.MenuBean;
import com.belvaren.cloud.linfen.module.news.bean.MenuSectionBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsAreaServiceFragment extends BaseFragment {

    /**
     * Assigned by NewsAreaServiceFragment_ViewBinding, so it must stay package-visible.
     */
    RecyclerView rcvNews;
    private String tid;
    private String areaId;
    private String url;
    private int isUrl;
    private String title;

    private ComMonSectionMenuAdapter mAdapter;

    public static NewsAreaServiceFragment newInstance(
            String tid, String areaId, int isUrl,
            String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putString("areaId", areaId);
        bundle.putString("url", url);
        bundle.putInt("is_url", isUrl);
        bundle.putString("title", title);
        NewsAreaServiceFragment fragment = new NewsAreaServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setMyContentView() {
        return R.layout.layout_news_area_service;
    }

    @Override
    public void initView() {
        tid = getArguments().getString("tid");
        areaId = getArguments().getString("areaId");
        url = getArguments().getString("url");
        isUrl = getArguments().getInt("is_url", 0);
        title = getArguments().getString("title");

        mAdapter = new ComMonSectionMenuAdapter(activity);
        rcvNews.setAdapter(mAdapter);

    }

    @Override
    public void initData() {
        loadService();
    }

    // 加载 我要办事
    private void loadService() {
        Map<String, String> map = new HashMap<>();
        map.put("cid", areaId);
        map.put("tid", tid);
        Factory.provideHttpService().newsAreaCateService(ParamUtils.getRequestParam(map))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> showLoadMenuData(bean),
                        e -> {
                            // Failures are only logged; the list keeps whatever it showed before.
                            LogUtils.e("throwable--" + e.getMessage());
                        });
    }

    private void showLoadMenuData(MenuBean bean) {

        // Any other code leaves the current data unchanged.
        if ("200".equals(bean.code)) {
            mAdapter.setNewData(loadItemSection(bean));
        }
    }

    /**
     * Each category gives two entries in response order: a header with its name, then one entry
     * holding its service list. For example, categories A and B give header A, A's services,
     * header B, B's services, four entries in all.
     */
    private List<MenuSectionBean> loadItemSection(MenuBean menuBean) {
        List<MenuSectionBean> sectionBeans = new ArrayList<>();
        for (MenuBean menuBean1 : menuBean.data) {
            sectionBeans.add(new MenuSectionBean(true, menuBean1.getName()));
            sectionBeans.add(new MenuSectionBean(menuBean1.getService()));
        }
        return sectionBeans;
    }

}
