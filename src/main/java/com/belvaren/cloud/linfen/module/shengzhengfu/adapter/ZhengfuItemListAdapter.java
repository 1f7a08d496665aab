/*
 * Binds a list of ZhengfuChannelBean rows through the multi-type quick adapter. Each bean's type
 * code picks one of four layouts. Codes 9 and 10 show only the channel name. Codes 5 and 2 also
 * preview the channel's first news item with its title, time and first image, and they send taps
 * on two child views to the host's child-click listener. Two private helpers send subscribe and
 * unsubscribe requests for a focus id on a background thread and show a toast on the main thread
 * when the request succeeds.
 */
package com.belvaren.cloud.linfen.module.shengzhengfu.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.model.base.BaseEntity;
import com.belvaren.cloud.linfen.model.news.NewsBean;
import com.belvaren.cloud.linfen.model.shengzhengfu.ZhengfuChannelBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.DeviceUtils;
import com.belvaren.cloud.linfen.utils.SPUtil;
import com.belvaren.cloud.linfen.utils.TUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ZhengfuItemListAdapter extends BaseMultiItemQuickAdapter<ZhengfuChannelBean, BaseViewHolder> {
    private Activity activity;
    /**
     * Read once from SPUtil when the adapter is built, so a later change to the setting is not
     * seen by this instance.
     */
    private String type;
    private SPUtil spu;

    public ZhengfuItemListAdapter(Activity activity,List<ZhengfuChannelBean> data) {
        super(data);
        this.activity = activity;
        spu = SPUtil.getInstance();
        type = spu.getShowImage();
        // These codes must match the type each bean reports, because convert switches on the same
        // four values to decide what to bind.
        addItemType(5, R.layout.item_zhengfu_big);
        addItemType(2, R.layout.item_zhengfu_normal);
        addItemType(9, R.layout.item_zhengfu_bottom_mishu);
        addItemType(10, R.layout.item_zhengfu_bottom);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhengfuChannelBean item) {
        // Only the first child is previewed. A null or empty child list leaves bean null, and then
        // the title and time are emptied and the image hidden, so a recycled row shows nothing of
        // the channel bound before. The cast fails if the first child is not a NewsBean.
        NewsBean bean = null;
        if (item.getChild() != null && item.getChild().size() > 0) {
            bean = item.getChild().get(0);
        }
        // Cases 5 and 2 run the same binding and differ only in the layout registered for them.
        // Cases 9 and 10 set the name alone.
        switch (helper.getItemViewType()) {
            case 5:
                // addOnClickListener routes taps on these child views to the adapter's child-click
                // listener with the row position. convert sets no handler of its own.
                helper.addOnClickListener(R.id.ll_root);
                helper.addOnClickListener(R.id.ll_news);
                helper.setText(R.id.tv_name, item.getCnname());
                if (bean != null) {
                    helper.setText(R.id.tv_title, bean.getTitle());
                    helper.setText(R.id.tv_time, bean.getUpdateTime());
                    if (bean.getImgs() != null && bean.getImgs().size() > 0) {
                        // Only the first image URL is loaded, and the placeholder stays until it
                        // arrives.
                        Glide.with(mContext)
                                .load(bean.getImgs().get(0))
                                .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor))
                                .into((ImageView) helper.getView(R.id.img_pic));
                        // In this helper the flag means visible: true shows the view and false
                        // sets it GONE, so a news item without images hides the picture.
                        helper.setGone(R.id.img_pic, true);
                    } else {
                        helper.setGone(R.id.img_pic, false);
                    }
                } else {
                    helper.setText(R.id.tv_title, "").setText(R.id.tv_time, "").setGone(R.id.img_pic, false);
                }

                break;
            case 10:
                helper.setText(R.id.tv_name, item.getCnname());

                break;
            case 2:
                helper.addOnClickListener(R.id.ll_root);
                helper.addOnClickListener(R.id.ll_news);
                helper.setText(R.id.tv_name, item.getCnname());
                if (bean != null) {
                    helper.setText(R.id.tv_title, bean.getTitle());
                    helper.setText(R.id.tv_time, bean.getUpdateTime());
                    if (bean.getImgs() != null && bean.getImgs().size() > 0) {
                        Glide.with(mContext)
                                .load(bean.getImgs().get(0))
                                .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor))
                                .into((ImageView) helper.getView(R.id.img_pic));
                        helper.setGone(R.id.img_pic, true);
                    } else {
                        helper.setGone(R.id.img_pic, false);
                    }
                } else {
                    helper.setText(R.id.tv_title, "").setText(R.id.tv_time, "").setGone(R.id.img_pic, false);
                }
                break;
            case 9:
                helper.setText(R.id.tv_name, item.getCnname());
                break;

        }
    }

    /**
     * The parameter named type shadows the field, so the argument is sent, not the stored setting.
     * uid is added only for a logged-in user, while device, focusid, type and a fixed siteid of
     * "1" are always sent.
     */
    private void focusUser(String focus, String type) {
        final Map<String, String> map = new HashMap<>();
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        map.put("device", DeviceUtils.getMyUUID(activity));
        map.put("focusid", focus);
        map.put("type", type);
        map.put("siteid", "1");
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // the toast is shown. Passing an error action, even one that does nothing, keeps RxJava
        // from raising OnErrorNotImplementedException. A failure therefore shows no message.
        Factory.provideHttpService().focusUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity baseEntity) {
                        TUtils.toast("订阅成功");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Builds the same form map as focusUser but calls the remove endpoint and shows a different
     * toast.
     */
    private void removeFocusUser(String focus, String type) {
        final Map<String, String> map = new HashMap<>();
        if (spu.getUser() != null) {
            map.put("uid", spu.getUser().getUid());
        }
        map.put("device", DeviceUtils.getMyUUID(activity));
        map.put("focusid", focus);
        map.put("type", type);
        map.put("siteid", "1");
        Factory.provideHttpService().removeFocusUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity baseEntity) {
                        TUtils.toast("取消订阅成功");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }
}
