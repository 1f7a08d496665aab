/*
 * Shows a picture post passed in as the "bean" extra: a swipeable banner of its images, its view
 * count, time and caption, and a single-page pager holding a comment fragment. Opening the screen
 * reports a visit to the HTTP service. The top bar starts transparent over the banner, and
 * StickyNavLayout scroll callbacks fade it in and switch the icons and status bar text from white
 * to dark.
 */
package com.belvaren.cloud.linfen.module.paike;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gxz.library.StickyNavLayout;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.ToolBarActivity;
import com.belvaren.cloud.linfen.model.news.MyXbannerBean;
import com.belvaren.cloud.linfen.model.paike.PaikeItemBean;
import com.belvaren.cloud.linfen.net.Factory;
import com.belvaren.cloud.linfen.utils.LogUtils;
import com.belvaren.cloud.linfen.utils.ParamUtils;
import com.belvaren.cloud.linfen.utils.DensityUtils;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaikePicsActivity extends ToolBarActivity implements StickyNavLayout.onStickStateChangeListener {

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.collection_iv)
    ImageView collection_iv;
    @BindView(R.id.share_iv)
    ImageView share_iv;
    @BindView(R.id.praise_iv)
    ImageView praise_iv;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager id_stickynavlayout_viewpager;

    @BindView(R.id.xbanner)
    XBanner xbanner;

    @BindView(R.id.id_stick)
    StickyNavLayout id_stick;

    @BindView(R.id.top_root)
    LinearLayout top_root;
    @BindView(R.id.paike_detail_viewcount)
    TextView paike_detail_viewcount;
    @BindView(R.id.paike_detail_time)
    TextView paike_detail_time;
    @BindView(R.id.paike_item_desc)
    TextView paike_item_desc;
    private PaikeCommentFragment commentFragment;

    private FragmentPagerAdapter adapter;
    private PaikeItemBean bean;

    @Override
    public int setMyContentView() {
        return R.layout.layout_paikepics_fragment;
    }

    @Override
    public void initView() {
        super.initView();
        setToolBarVisiable(false);
        ViewGroup.LayoutParams lp = xbanner.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Banner height keeps a 750:1080 width-to-height ratio; on a 1080 px wide screen it is
        // 1080 * 1080 / 750 = 1555 px after integer division.
        lp.height = DensityUtils.getScreenWidth(activity) * 1080 / 750;
        id_stick.setOnStickStateChangeListener(this);
        mImmersionBar.statusBarDarkFont(false).init();
        top_root.setBackgroundColor(0xffffffff);
        // mutate gives this view's background its own drawable state, so setting alpha here and
        // during scrolling does not change other users of the same drawable.
        top_root.getBackground().mutate().setAlpha(0);
    }

    @Override
    public void initData() {
        super.initData();
        bean = (PaikeItemBean) getIntent().getSerializableExtra("bean");
        // Without a bean nothing is shown and no visit is reported. If the item has no resource
        // list, the method returns before the banner and the comment pager are set up.
        if (bean == null) return;
        addVisitCount();
        paike_detail_viewcount.setText(bean.getV_num() + "浏览");
        paike_detail_time.setText(bean.getCtime());
        paike_item_desc.setText(bean.getNickname() + "：" + bean.getTitle());
        List<MyXbannerBean> images = new ArrayList<>();
        if (bean.getResource() == null) return;
        // Each resource URL becomes one banner entry, in list order; the banner adapter below
        // loads each one with Glide and shows a placeholder until the image arrives.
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
        commentFragment = PaikeCommentFragment.newInstance();
        // The pager always has exactly one page, and getItem returns the same commentFragment
        // instance every time.
        adapter = new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return commentFragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        };
        id_stickynavlayout_viewpager.setAdapter(adapter);
    }

    /**
     * Posts the item id, plus uid when a user exists, to record one view. The outcome is only
     * logged, and the shown count is not updated.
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

    @Override
    public void isStick(boolean stickState) {
    }

    @Override
    public void scrollPercent(float percent) {
        LogUtils.e("scrollpercent:" + percent);
        // The bar is fully opaque at half the scroll range. Percent 0.25 gives alpha 127, a
        // half-visible bar with white icons. Percent 0.5 or more gives 255 or above, which
        // switches to dark icons and status bar text on a solid background.
        int alpha = (int) (percent * 2 * 255);
        LogUtils.e("alpha:" + alpha);

        if (alpha >= 255) {
            mImmersionBar.statusBarDarkFont(true).init();
            back_iv.setImageResource(R.drawable.back_black);
            praise_iv.setImageResource(R.drawable.praise_black);
            collection_iv.setImageResource(R.drawable.collection_black);
            share_iv.setImageResource(R.drawable.share_black);
            top_root.getBackground().mutate().setAlpha(255);
        } else {
            mImmersionBar.statusBarDarkFont(false).init();
            back_iv.setImageResource(R.drawable.back_white);
            praise_iv.setImageResource(R.drawable.praise_white);
            collection_iv.setImageResource(R.drawable.collection_white);
            share_iv.setImageResource(R.drawable.share_white);
            top_root.getBackground().mutate().setAlpha(alpha);
        }
    }

    /**
     * Only back_iv is handled, and it behaves like the system back key.
     */
    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
        }
    }
}
