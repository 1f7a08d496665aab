/*
 * Builds the extra views that news lists show as headers, footers or empty states, each from its
 * own layout resource. Every method inflates through the activity's LayoutInflater and passes the
 * RecyclerView's parent as root with attachToRoot false. The parent only supplies layout
 * parameters for the new view's root; nothing is attached, so the caller must add the returned
 * view to an adapter or container itself.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belvaren.cloud.linfen.R;

public class NewsViewUtils {


    /**
     * The RecyclerView must already sit inside a ViewGroup. A non-ViewGroup parent fails the cast,
     * and a null parent makes the inflater drop the layout_ attributes of the layout's root.
     */
    public static View initTuiJianHeader(Activity activity, RecyclerView recyclerView) {
        return activity.getLayoutInflater().inflate(R.layout.news_menu_item_layout, (ViewGroup) recyclerView.getParent(), false);
    }

    /**
     * This and getEmptyView differ only in the layout they inflate, so callers pick the
     * empty-state look by which of the two they call.
     */
    public static View getRcvEmptyView(Activity activity, RecyclerView recyclerView) {
        return activity.getLayoutInflater().inflate(R.layout.layout_empty_history, (ViewGroup) recyclerView.getParent(), false);
    }


    public static View getEmptyView(Activity activity, RecyclerView recyclerView) {
        return activity.getLayoutInflater().inflate(R.layout.layout_news_empty, (ViewGroup) recyclerView.getParent(), false);
    }


    /**
     * Each call inflates a fresh view. Calling it twice for the same list gives two separate
     * instances, not a shared one.
     */
    public static View zhanyiView(Activity activity, RecyclerView recyclerView) {
        return activity.getLayoutInflater().inflate(R.layout.layout_zhanyi_menu, (ViewGroup) recyclerView.getParent(), false);
    }

    public static View initVideoHeaderView(Activity activity, RecyclerView recyclerView) {
        return activity.getLayoutInflater().inflate(R.layout.news_videotv_layout, (ViewGroup) recyclerView.getParent(), false);
    }

    public static View initRadioHeaderView(Activity activity, RecyclerView recyclerView) {
        return activity.getLayoutInflater().inflate(R.layout.news_radiov_layout, (ViewGroup) recyclerView.getParent(), false);
    }

    public static View initLeaderHeader(Activity activity, RecyclerView recyclerView) {
        return activity.getLayoutInflater().inflate(R.layout.layout_news_leader_header, (ViewGroup) recyclerView.getParent(), false);
    }

    public static View initFullWidthLeaderHeader(Activity activity, RecyclerView rcv_list) {
        return activity.getLayoutInflater().inflate(R.layout.layout_news_full_width_header, (ViewGroup) rcv_list.getParent(), false);
    }

    public static View initNewsPaperHeader(Activity activity, RecyclerView rcv_list) {
        return activity.getLayoutInflater().inflate(R.layout.layout_news_paper_header, (ViewGroup) rcv_list.getParent(), false);
    }


    /**
     * The footer builders follow the same pattern as the headers. Whether a view ends up above or
     * below the items depends only on how the caller registers it.
     */
    public static View initNewsZwFooter(Activity activity, RecyclerView recyclerView) {
        return activity.getLayoutInflater().inflate(R.layout.layout_news_zw_footer, (ViewGroup) recyclerView.getParent(), false);
    }

    public static View initEmptyFooterView(Activity activity, RecyclerView recyclerView) {
        return activity.getLayoutInflater().inflate(R.layout.layout_news_empty_footer, (ViewGroup) recyclerView.getParent(), false);
    }

    public static View initNewsPraiseHeader(Activity activity, RecyclerView recyclerView) {
        return activity.getLayoutInflater().inflate(R.layout.layout_detail_praise, (ViewGroup) recyclerView.getParent(), false);
    }

    /**
     * The praise and comment headers use the same inflate rule, so they also need a list that is
     * already placed in a layout.
     */
    public static View initNewsCommentHeader(Activity activity, RecyclerView recyclerView){
        return activity.getLayoutInflater().inflate(R.layout.layout_comment_listindetail, (ViewGroup) recyclerView.getParent(), false);
    }

    public static View initOfficialHeader(Activity activity,RecyclerView recyclerView){
        return activity.getLayoutInflater().inflate(R.layout.official_news_header, (ViewGroup) recyclerView.getParent(), false);
    }

}
