/*
 * Supplies the live banner carousel from a list of LiveItemBean. Each page is a new center-cropped
 * ImageView; Glide loads its picture with the app context and a placeholder. Tapping a page opens
 * the live detail screen for that bean through PageCtrl, using the Activity given at construction.
 * Positions are folded back into the list with modulo, so any non-negative page index maps to a
 * banner, while getCount reports the plain list size. setData clears and then adds, relying on
 * addData for the single change notification.
 */
package com.belvaren.cloud.linfen.module.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.app.LFenApp;
import com.belvaren.cloud.linfen.model.live.LiveItemBean;
import com.belvaren.cloud.linfen.module.news.adapter.RecyclingPagerAdapter;
import com.belvaren.cloud.linfen.utils.PageCtrl;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播的轮播图适配器
 */
public class TopviewpagerLiveAdapter extends RecyclingPagerAdapter {
    private List<LiveItemBean> list = new ArrayList<>();
    private String tid;
    private Activity context;

    public TopviewpagerLiveAdapter(Activity act) {
        this.context = act;
    }

    public LiveItemBean getBean(int pos) {
        // An empty list returns null instead of taking a modulo by zero. With three banners, pos 7
        // maps to 7 % 3 = 1.
        if (list.size() == 0) {
            return null;
        } else {
            return list.get(pos % list.size());
        }
    }

    public void setData(List<LiveItemBean> beans) {
        clearData();
        addData(beans);
    }

    public int getListSize() {
        return list.size();
    }

    public void addData(List<LiveItemBean> beans) {
        list.addAll(beans);
        notifyDataSetChanged();

    }

    public void clearData() {
        // No notification is sent here; call addData or setData afterwards so the pager learns of
        // the change.
        list.clear();
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    public int getPosition(int position) {
        // An empty list folds every position to 0; otherwise, with four banners, position 9 gives
        // 9 % 4 = 1.
        if (list.size() == 0) {
            return 0;
        } else {
            return position % list.size();
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        // The recycled view argument is not reused; every call builds a new ImageView.
        final ImageView img = new ImageView(context);
        img.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The bean is captured as final so the click listener opens the banner this page was built
        // for.
        final LiveItemBean bean = list.get(getPosition(position));
        //对图片的获取
        Glide.with(LFenApp.getContext())
                .load(bean.getPic())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_169_hor))
                .into(img);
        //点击事件——跳转到直播详情
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageCtrl.start2LiveDetailActivity(context,bean);
            }
        });
        return img;
    }
}
