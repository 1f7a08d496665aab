/*
 * Binds the views of NewsHtmlActivityForVideo's layout into its package-private fields and sends
 * six clickable rows to its onViewClicked. Each view is looked up under a root view and cast to
 * the declared type. Clickable views are also kept here so unbind can detach their listeners. The
 * collect row registered here is ll_newdetail_collect_bottom, the id that the collect case in
 * onViewClicked tests.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.tencent.smtt.sdk.WebView;

public class NewsHtmlActivityForVideo_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
     */
    private NewsHtmlActivityForVideo target;

    /**
     * These views are kept only so unbind can remove the click listeners set on them.
     */
    private View view2131297317;
    private View view2131297357;
    private View view2131297358;
    private View view2131297355;
    private View view2131297359;
    private View view2131297327;

    public NewsHtmlActivityForVideo_ViewBinding(NewsHtmlActivityForVideo target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public NewsHtmlActivityForVideo_ViewBinding(final NewsHtmlActivityForVideo target, View source) {
        this.target = target;

        // A missing id or a view of another type throws with the field named in the message,
        // instead of leaving the field null.
        target.mywebview = Utils.findRequiredViewAsType(source, R.id.webview_id, "field 'mywebview'", WebView.class);
        target.commentNumberTx = Utils.findRequiredViewAsType(source, R.id.comment_number_tx, "field 'commentNumberTx'", TextView.class);
        target.praiseNumberTx = Utils.findRequiredViewAsType(source, R.id.praise_number_tx, "field 'praiseNumberTx'", TextView.class);
        target.collectionNumberTx = Utils.findRequiredViewAsType(source, R.id.collection_number_tx, "field 'collectionNumberTx'", TextView.class);
        target.llNewdetailCollection = Utils.findRequiredViewAsType(source, R.id.ll_newdetail_collection, "field 'llNewdetailCollection'", LinearLayout.class);
        target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", ImageView.class);
        // imgCollection is bound to img_collect_bottom, the icon that setNewsData and
        // addCollection switch between the plain and highlighted images.
        target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collect_bottom, "field 'imgCollection'", ImageView.class);
        view2131297317 = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        // Repeat clicks that arrive before the debouncing listener resets are dropped, so a quick
        // double tap calls onViewClicked once.
        view2131297317.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297357 = Utils.findRequiredView(source, R.id.ll_newdetail_comments, "method 'onViewClicked'");
        view2131297357.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297358 = Utils.findRequiredView(source, R.id.ll_newdetail_praise, "method 'onViewClicked'");
        view2131297358.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This row is registered only for clicks; no field on the activity holds it.
        view2131297355 = Utils.findRequiredView(source, R.id.ll_newdetail_collect_bottom, "method 'onViewClicked'");
        view2131297355.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297359 = Utils.findRequiredView(source, R.id.ll_newdetail_share, "method 'onViewClicked'");
        view2131297359.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297327 = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
        view2131297327.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewsHtmlActivityForVideo target = this.target;
        // A second unbind fails here instead of running over fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mywebview = null;
        target.commentNumberTx = null;
        target.praiseNumberTx = null;
        target.collectionNumberTx = null;
        target.llNewdetailCollection = null;
        target.imgPraise = null;
        target.imgCollection = null;
        // Removing each listener stops clicks made after unbind from reaching the released
        // activity, which every anonymous listener still captures.
        view2131297317.setOnClickListener(null);
        view2131297317 = null;
        view2131297357.setOnClickListener(null);
        view2131297357 = null;
        view2131297358.setOnClickListener(null);
        view2131297358 = null;
        view2131297355.setOnClickListener(null);
        view2131297355 = null;
        view2131297359.setOnClickListener(null);
        view2131297359 = null;
        view2131297327.setOnClickListener(null);
        view2131297327 = null;
    }
}
