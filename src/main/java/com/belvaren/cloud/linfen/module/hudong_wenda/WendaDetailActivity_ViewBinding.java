/*
 * Connects a WendaDetailActivity to its layout. The constructor looks up six views and stores them
 * in the activity's fields. It then attaches click listeners to six more views, and all six
 * forward to the activity's single onViewClicked handler. Those six clickable views are kept in
 * this object's own fields so that unbind can later detach their listeners. unbind may run only
 * once, after binding, and it drops every reference to the activity and its views.
 */
package com.belvaren.cloud.linfen.module.hudong_wenda;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.tencent.smtt.sdk.WebView;

public class WendaDetailActivity_ViewBinding implements Unbinder {
    private WendaDetailActivity target;
    /**
     * Each clickable view is held here only so unbind can reach it again to clear its listener;
     * the activity gets no field for these views.
     */
    private View viewLlBack;
    private View viewLlNewdetailComments;
    private View viewLlNewdetailPraise;
    private View viewLlNewdetailCollection;
    private View viewLlNewdetailShare;
    private View viewLlComment;

    public WendaDetailActivity_ViewBinding(WendaDetailActivity activity) {
        // Binds against the window's decor view, so every id below is searched across the whole
        // activity window.
        this(activity, activity.getWindow().getDecorView());
    }

    public WendaDetailActivity_ViewBinding(final WendaDetailActivity target, View source) {
        this.target = target;
        // Each required lookup fails at once if the id is absent from the layout or the view is
        // not of the given class. A layout change therefore shows up here rather than as a null
        // later on.
        target.webview_id = Utils.findRequiredViewAsType(source, R.id.webview_id, "field 'webview_id'", WebView.class);
        target.commentNumberTx = Utils.findRequiredViewAsType(source, R.id.comment_number_tx, "field 'commentNumberTx'", TextView.class);
        target.praiseNumberTx = Utils.findRequiredViewAsType(source, R.id.praise_number_tx, "field 'praiseNumberTx'", TextView.class);
        target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", ImageView.class);
        target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgCollection'", ImageView.class);
        target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        this.viewLlBack = view;
        // The debouncing listener drops further clicks until the main thread runs the re-enable
        // posted by the previous click. That flag is shared by all such listeners, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                // The handler receives the clicked view, so it must tell the six clickable views
                // apart by their id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_newdetail_comments, "method 'onViewClicked'");
        this.viewLlNewdetailComments = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_newdetail_praise, "method 'onViewClicked'");
        this.viewLlNewdetailPraise = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_newdetail_collection, "method 'onViewClicked'");
        this.viewLlNewdetailCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_newdetail_share, "method 'onViewClicked'");
        this.viewLlNewdetailShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
        this.viewLlComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WendaDetailActivity target = this.target;
        if (target == null) {
            // A second unbind call throws here, because the first call already cleared the target.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target before anything else is what makes any later unbind hit the
            // exception above.
            this.target = null;
            target.webview_id = null;
            target.commentNumberTx = null;
            target.praiseNumberTx = null;
            target.imgPraise = null;
            target.imgCollection = null;
            target.title_toolbar = null;
            // Removing each listener cuts the path from the view back to the activity, since each
            // anonymous listener captured the target.
            this.viewLlBack.setOnClickListener(null);
            this.viewLlBack = null;
            this.viewLlNewdetailComments.setOnClickListener(null);
            this.viewLlNewdetailComments = null;
            this.viewLlNewdetailPraise.setOnClickListener(null);
            this.viewLlNewdetailPraise = null;
            this.viewLlNewdetailCollection.setOnClickListener(null);
            this.viewLlNewdetailCollection = null;
            this.viewLlNewdetailShare.setOnClickListener(null);
            this.viewLlNewdetailShare = null;
            this.viewLlComment.setOnClickListener(null);
            this.viewLlComment = null;
        }
    }
}
