/*
 * Shows menu sections: header rows with the section title, and content rows that each hold a
 * nested grid built from the section's list. A tap in a nested grid goes to toAction. toAction
 * records the item id, then by item type opens a web or shop page, a third-party app or its
 * download, a mini program, a news channel or a route screen. One LFDownloadManager per adapter
 * tracks a single download id.
 */
package com.belvaren.cloud.linfen.module.news.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.manager.LFDownloadManager;
import com.belvaren.cloud.linfen.module.news.activity.NewsChannelActivity;
import com.belvaren.cloud.linfen.module.news.bean.MenuBean;
import com.belvaren.cloud.linfen.module.news.bean.MenuSectionBean;
import com.belvaren.cloud.linfen.module.personalnew.MineRouteActivity;
import com.belvaren.cloud.linfen.utils.APPStatusUtils;
import com.belvaren.cloud.linfen.utils.AppUtil;
import com.belvaren.cloud.linfen.utils.PageCtrl;
import com.belvaren.cloud.linfen.utils.SPUtil;

import java.util.List;

public class ComMonSectionMenuAdapter extends BaseSectionQuickAdapter<MenuSectionBean, BaseViewHolder> {
    private Activity activity;
    private LFDownloadManager lfDownloadManager;
    /**
     * 0 means no download has started yet; otherwise it holds the id of the last one, which is
     * cleared before the next starts.
     */
    private long downloadId = 0;

    public ComMonSectionMenuAdapter(Activity activity) {
        // Item and header layouts are set here; the data is null at construction.
        super(R.layout.item_shangwu_rcv, R.layout.item_menu_header, null);
        this.activity = activity;
        lfDownloadManager = new LFDownloadManager(activity);

    }

    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, MenuSectionBean item) {
        baseViewHolder.setText(R.id.tv_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MenuSectionBean item) {

        RecyclerView rcv = baseViewHolder.getView(R.id.rcv_menu);
        // A new inner adapter is built every time the row is bound, with item.t cast to a raw
        // List.
        final ComMonMenuAdapter comMonMenuAdapter = new ComMonMenuAdapter((List) item.t);
        rcv.setAdapter(comMonMenuAdapter);
        comMonMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            MenuBean itemBean = comMonMenuAdapter.getItem(position);
            // getItem can return null for a position out of range; such taps are ignored.
            if (itemBean != null) {
                toAction(itemBean);
            }
        });

    }

    //登錄
    private void toActionWebURL(MenuBean bean) {
        // With no stored user, the login screen opens instead of the page.
        if (SPUtil.getInstance().getUser() == null) {
            PageCtrl.start2LoginActivity(activity);
        } else {
            PageCtrl.startShopWebviewAuth(activity, bean.getLink(), bean.getName());
        }

    }

    /**
     * 种类 1内置浏览器,2商城网页,3三方app(未安装时下载),4跳转微信小程序,
     * 8新闻模块,9跳转支付宝小程序,10需登录的网页地址,11导航
     */
    private void toAction(MenuBean itemBean) {
        // The id is recorded on every tap, whatever the type, including types the switch ignores.
        APPStatusUtils.addFuwu_APP(itemBean.getId());
        switch (itemBean.getType()) {
            case 1:
                PageCtrl.start2WebviewActivity(activity, itemBean.getLink(), itemBean.getName());
                break;
            case 2:
                APPStatusUtils.addFuwu_APP(itemBean.getId());
                String url = itemBean.getType() == 1 ? itemBean.getLink() : itemBean.getH5_url();
                PageCtrl.startShopWebview(activity, url, itemBean.getName());
                break;
            case 3:
                // android_app_url holds the package name here; it is used both for the installed
                // check and for the launch intent.
                if (AppUtil.isAppInstalled(activity, itemBean.getAndroid_app_url())) {
                    Intent intentApp = activity.getPackageManager()
                            .getLaunchIntentForPackage(itemBean.getAndroid_app_url());
                    activity.startActivity(intentApp);
                } else {
                    // A new download first clears the previous task, so repeated taps leave only
                    // the newest one tracked.
                    if (downloadId != 0) {
                        lfDownloadManager.clearCurrentTask(downloadId);
                    }
                    downloadId = lfDownloadManager.downloadDesc(itemBean.getAndroid_download(), itemBean.getName());
                }
                break;
            case 4:
                AppUtil.launchWXApp(activity, itemBean);
                break;
            case 8:
                Intent intent = new Intent(activity, NewsChannelActivity.class);
                intent.putExtra("newsTitle", itemBean.getName());
                // The channel id and channel type are sent as strings, under newsTid and type.
                intent.putExtra("newsTid", String.valueOf(itemBean.getChannel_id()));
                intent.putExtra("type", String.valueOf(itemBean.getChannel_type()));
                mContext.startActivity(intent);
                break;
            case 9:
                AppUtil.launchAlipay(activity, itemBean);
                break;
            case 10:
                toActionWebURL(itemBean);
                break;

            case 11:
                Intent intent1 = new Intent(activity, MineRouteActivity.class);
                // The mapFlag value is passed under the "url" extra.
                intent1.putExtra("url", itemBean.getMapFlag());
                mContext.startActivity(intent1);
                break;
            default:
                break;
        }

    }
}
