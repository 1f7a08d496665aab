/*
 * Builds the header shown above a topic page's column list: an image, a title, an optional
 * description and a row of column labels in a FlowLayout. Callers create it with instance, call
 * the setters, then call init, which copies the stored values into the views, so the setters must
 * run first and the list must be set before init. Each label is a TextView. Tapping one restyles
 * every label so that only the tapped one looks selected, then posts a ZhuantiLabelClickEvent with
 * the label's index and name on the default EventBus. The first label starts out styled as
 * selected.
 */
package com.belvaren.cloud.linfen.module.zhuantiyueyang;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.FlowLayout;
import com.belvaren.cloud.linfen.model.event.ZhuantiLabelClickEvent;
import com.belvaren.cloud.linfen.model.news.SubjectItemColumnsBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 专题名称的头布局
 */
public class YueyangZhuantiTop {
    private Activity activity;
    private View rootView;
    ImageView zhuanti_top_img;
    TextView zhuanti_top_title;
    TextView zhuanti_top_content;
    FlowLayout flowLayoutSingleView;
    /**
     * These values are only held here until init copies them into the views; changing them
     * afterwards shows nothing until init runs again.
     */
    private  String cname;
    private  String imgurl;
    private  String newscontent;
    private  List<SubjectItemColumnsBean>list;

    public View getView() {
        return rootView;
    }

    public YueyangZhuantiTop(Activity activity) {
        this.activity = activity;
        initView();
    }

    private void initView() {
        // The layout is inflated with a null parent because the view is later handed to the
        // caller, which attaches it as an adapter header.
        rootView = LayoutInflater.from(activity).inflate(R.layout.yueyang_zhuanti_top_layout, null);
        zhuanti_top_img = (ImageView) rootView.findViewById(R.id.zhuanti_top_img);
        zhuanti_top_title = (TextView) rootView.findViewById(R.id.zhuanti_top_title);
        zhuanti_top_content= (TextView) rootView.findViewById(R.id.zhuanti_top_content);
        flowLayoutSingleView= (FlowLayout) rootView.findViewById(R.id.zhuanti_label);
    }

    public void init() {
        zhuanti_top_title.setText(cname);
        //设置图片
        Glide.with(activity).load(imgurl).apply(new RequestOptions().placeholder(activity.getResources().getDrawable(R.mipmap.ic_169_hor))).into(zhuanti_top_img);
        // A null or empty description hides the text view with GONE so it takes up no space in the
        // header.
        if (TextUtils.isEmpty(newscontent)) {
            zhuanti_top_content.setText("");
            zhuanti_top_content.setVisibility(View.GONE);
        } else {
            zhuanti_top_content.setVisibility(View.VISIBLE);
            zhuanti_top_content.setText(newscontent);
        }
        //设置flowlayout
        initFlowlayout(list);
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setName(String name) {
        this.cname = name;
    }



    public void setContent(String content) {
        this.newscontent = content;
    }

    public void setListData(List<SubjectItemColumnsBean> list2) {
        this.list=list2;
    }

    public static YueyangZhuantiTop instance(Activity activity2) {
        return new YueyangZhuantiTop(activity2);
    }

    public void initFlowlayout(final List<SubjectItemColumnsBean> list) {
        // Clearing first means a repeated call replaces the labels instead of appending a second
        // set.
        flowLayoutSingleView.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final TextView child = new TextView(activity);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            // Only the last label gets the wider right and bottom margins of 15 instead of 5; with
            // three columns, index 2 uses 5, 12, 15, 15 and indexes 0 and 1 use 5, 12, 5, 5.
            if (i == list.size() - 1) {
                layoutParams.setMargins(5, 12, 15, 15);
            } else {
                layoutParams.setMargins(5, 12, 5, 5);
            }
            child.setLayoutParams(layoutParams);
            // The tag holds a Boolean selection flag; every label starts with false, including the
            // first one even though it is drawn as selected.
            child.setTag(false);
            child.setText(list.get(i).getCname());
            if (i == 0) {
                child.setBackground(activity.getResources().getDrawable(R.drawable.background_for_zhuanti_label_selected));
                child.setTextColor(activity.getResources().getColor(R.color.red_F44c29));
            } else {
                child.setBackground(activity.getResources().getDrawable(R.drawable.background_for_zhuanti_label));
                child.setTextColor(activity.getResources().getColor(R.color.color_999999));
            }
            child.setTextSize(14);
            child.setPadding(12, 12, 12, 12);
            // The anonymous listener needs an effectively final copy of the loop index.
            final int finalI = i;
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every child is reset to the unselected look before the tapped one is marked,
                    // so exactly one label appears selected; the TextView cast holds because this
                    // method is the only one that adds children.
                    for (int i = 0; i < flowLayoutSingleView.getChildCount(); i++) {
                        flowLayoutSingleView.getChildAt(i).setTag(false);
                        flowLayoutSingleView.getChildAt(i).setBackground(activity.getResources().getDrawable(R.drawable.background_for_zhuanti_label));
                        ((TextView) flowLayoutSingleView.getChildAt(i)).setTextColor(activity.getResources().getColor(R.color.color_999999));
                    }
                    child.setTag(true);
                    child.setBackground(activity.getResources().getDrawable(R.drawable.background_for_zhuanti_label_selected));
                    child.setTextColor(activity.getResources().getColor(R.color.red_F44c29));
                    onItemClicked(finalI, list.get(finalI).getCname());
                }
            });
            flowLayoutSingleView.addView(child);
            flowLayoutSingleView.requestLayout();
        }

    }

    /**
     * The position sent is the label's index in the column list, with no header offset;
     * subscribers such as the topic activity add any offset they need.
     */
    private void onItemClicked(int position, String name) {
        ZhuantiLabelClickEvent event = new ZhuantiLabelClickEvent();
        event.setLabelname(name);
        event.setLabelposition(position);
        EventBus.getDefault().post(event);
    }
}
