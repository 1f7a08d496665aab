/*
 * Shows a picture post opened from PaikeMainFragment with the item as the "bean" extra: the author
 * avatar, view count, time, caption and an image banner. It reports a visit when opened and lets
 * the user share the post. scrollPercent fades the top bar the same way PaikePicsActivity does,
 * but this class declares it as a plain public method rather than through a listener interface.
 */
package com.belvaren.cloud.linfen.module.paike;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.belvaren.cloud.linfen.model.news.MyXbannerBean;
import com.belvaren.cloud.linfen.model.paike.PaikeItemBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.DensityUtils;
import com.belvaren.cloud.linfen.wxapi.ComMonShareDialog;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaikePicsActivityNew extends ToolBarActivity {

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.share_iv)
    ImageView share_iv;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.top_root)
    LinearLayout top_root;
    @BindView(R.id.paike_detail_viewcount)
    TextView paike_detail_viewcount;
    @BindView(R.id.paike_detail_time)
    TextView paike_detail_time;
    @BindView(R.id.paike_item_desc)
    TextView paike_item_desc;
    @BindView(R.id.paike_detail_userpic)
    CircleImageView paike_detail_userpic;

    private PaikeItemBean bean;

    @Override
    public int setMyContentView() {
        return R.layout.layout_paike_pics_temp;
    }

    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(false);
        ViewGroup.LayoutParams lp = xbanner.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Same banner sizing as the older screen: width times 1080 / 750, so a 720 px wide screen
        // gives 1036 px of height.
        lp.height = DensityUtils.getScreenWidth(activity) * 1080 / 750;
        mImmersionBar.statusBarDarkFont(false).init();
    }

    @Override
    public void initData() {
        super.initData();
        bean = (PaikeItemBean) getIntent().getSerializableExtra("bean");
        // A missing bean leaves the screen empty and skips the visit report. A null resource list
        // stops the method after the text fields are set but before the banner is filled.
        if (bean == null) return;
        addVisitCount();
        // dontAnimate turns off Glide's transition on the circular image view, and default_avatar
        // is shown while the avatar loads.
        Glide.with(activity).load(bean.getAvatar_path())
                .apply(new RequestOptions().dontAnimate().placeholder(R.drawable.default_avatar))
                .into(paike_detail_userpic);
        paike_detail_viewcount.setText(bean.getV_num() + "浏览");
        paike_detail_time.setText(bean.getCtime());
        paike_item_desc.setText(bean.getNickname() + "：" + bean.getTitle());
        List<MyXbannerBean> images = new ArrayList<>();
        if (bean.getResource() == null) return;
        for (int i = 0; i < bean.getResource().size(); i++) {
            MyXbannerBean banner = new MyXbannerBean();
            banner.setBannerurl(bean.getResource().get(i).getUrl());
            images.add(banner);
        }
        xbanner.setBannerData(images);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                MyXbannerBean mb = (MyXbannerBean) model;
                Glide.with(activity).load(mb.getBannerurl()).apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor)).into((ImageView) view);
            }
        });
    }

    /**
     * Sends the item id, with uid when a user exists, to record a view; success and failure are
     * only logged.
     */
    private void addVisitCount() {
        LogUtils.i("init", "addvisit");
        Map<String, String> params = new HashMap<>();
        if (spu.getUser() != null) {
            params.put("uid", spu.getUser().getUid());
            LogUtils.i("uid-->" + spu.getUser().getUid());
        }
        params.put("id", bean.getId());
        Factory.provideHttpService().addVisitCount(ParamUtils.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> LogUtils.e(bean.getId() + "添加浏览量成功"),
                        err -> LogUtils.i(bean.getId() + "添加浏览量异常-->" + err.toString()));
    }

    public void scrollPercent(float percent) {
        // Alpha reaches 255 at percent 0.5; for example, 0.3 gives 153, which keeps white icons on
        // a partly faded bar.
        int alpha = (int) (percent * 2 * 255);
        if (alpha >= 255) {
            mImmersionBar.statusBarDarkFont(true).init();
            back_iv.setImageResource(R.drawable.back_black);
            share_iv.setImageResource(R.drawable.share_black);
            top_root.getBackground().mutate().setAlpha(255);
        } else {
            mImmersionBar.statusBarDarkFont(false).init();
            back_iv.setImageResource(R.drawable.back_white);
            share_iv.setImageResource(R.drawable.share_white);
            top_root.getBackground().mutate().setAlpha(alpha);
        }
    }


    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.share_iv:
                // Sharing needs at least one resource because the first resource's URL is used as
                // the share image; the title and share_url come from the same bean.
                if (bean == null || bean.getResource() == null || bean.getResource().size() <= 0)
                    return;
                new ComMonShareDialog.Builder(this)
                        .setTitle(bean.getTitle())
                        .setLink(bean.getShare_url())
                        .setImgUrl(bean.getResource().get(0).getUrl())
                        .create()
                        .show();
                break;
        }
    }


}
