/*
 * Binds the views of a NewsVideoActivity screen to its fields and sends clicks on six views (back,
 * comments, praise, collection, share and saysomething) to the activity's onViewClicked. Lookups
 * start at the given source view, or at the window's decor view when only the activity is passed.
 * Click targets are also kept in private fields so that unbind can remove their listeners. unbind
 * clears all of this and may run only once.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class NewsVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to reject a second call.
   */
  private NewsVideoActivity target;
  /**
   * Holds ll_back; the fields after it hold the comments, praise, collection, share and
   * saysomething views in that order, only so unbind can detach their listeners.
   */
  private View view2131297317;
  private View view2131297357;
  private View view2131297358;
  private View view2131297356;
  private View view2131297359;
  private View view2131297956;

  @UiThread
  public NewsVideoActivity_ViewBinding(NewsVideoActivity target) {
    // Without an explicit root, the whole window is searched, so this form needs the content view
    // already set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsVideoActivity_ViewBinding(final NewsVideoActivity target, View source) {
    this.target = target;
    View view;
    // A missing id or a view of the wrong class makes the lookup throw, naming the field from the
    // quoted text, so the layout must contain every id used here.
    target.rvNewsId = Utils.findRequiredViewAsType(source, R.id.rv_news_id, "field 'rvNewsId'", RecyclerView.class);
    target.commentNumberTx = Utils.findRequiredViewAsType(source, R.id.comment_number_tx, "field 'commentNumberTx'", TextView.class);
    target.newsDetailLlBottom1 = Utils.findRequiredViewAsType(source, R.id.news_detail_ll_bottom1, "field 'newsDetailLlBottom1'", LinearLayout.class);
    // Found once as a plain View and then cast, so the stored field and the view that gets the
    // listener are the same object.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.ll_back, "field 'imgBack'", LinearLayout.class);
    view2131297317 = view;
    // Every listener forwards to the one onViewClicked with the clicked view, so the activity must
    // branch on its id to know which of the six was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_newdetail_comments, "field 'llNewdetailComments' and method 'onViewClicked'");
    target.llNewdetailComments = Utils.castView(view, R.id.ll_newdetail_comments, "field 'llNewdetailComments'", LinearLayout.class);
    view2131297357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", ImageView.class);
    target.praiseNumberTx = Utils.findRequiredViewAsType(source, R.id.praise_number_tx, "field 'praiseNumberTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_newdetail_praise, "field 'llNewdetailPraise' and method 'onViewClicked'");
    target.llNewdetailPraise = Utils.castView(view, R.id.ll_newdetail_praise, "field 'llNewdetailPraise'", LinearLayout.class);
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Collection row: the icon, the count text and the clickable ll_newdetail_collection container
    // are all stored on the activity, and the container's click also goes to onViewClicked.
    target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgCollection'", ImageView.class);
    target.collectionNumberTx = Utils.findRequiredViewAsType(source, R.id.collection_number_tx, "field 'collectionNumberTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_newdetail_collection, "field 'llNewdetailCollection' and method 'onViewClicked'");
    target.llNewdetailCollection = Utils.castView(view, R.id.ll_newdetail_collection, "field 'llNewdetailCollection'", LinearLayout.class);
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.shareNumberTx = Utils.findRequiredViewAsType(source, R.id.share_number_tx, "field 'shareNumberTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_newdetail_share, "field 'llNewdetailShare' and method 'onViewClicked'");
    target.llNewdetailShare = Utils.castView(view, R.id.ll_newdetail_share, "field 'llNewdetailShare'", LinearLayout.class);
    view2131297359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.jifenrl = Utils.findRequiredViewAsType(source, R.id.jifenrl, "field 'jifenrl'", RelativeLayout.class);
    target.jifentv = Utils.findRequiredViewAsType(source, R.id.jifen_tv, "field 'jifentv'", TextView.class);
    // saysomething has no field on the activity; its only reference is the private field used to
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.saysomething, "method 'onViewClicked'");
    view2131297956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsVideoActivity target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws instead of touching
    // state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rvNewsId = null;
    target.commentNumberTx = null;
    target.newsDetailLlBottom1 = null;
    target.imgBack = null;
    target.imgComment = null;
    target.llNewdetailComments = null;
    target.imgPraise = null;
    target.praiseNumberTx = null;
    target.llNewdetailPraise = null;
    target.imgCollection = null;
    target.collectionNumberTx = null;
    target.llNewdetailCollection = null;
    target.imgShare = null;
    target.shareNumberTx = null;
    target.llNewdetailShare = null;
    target.jifenrl = null;
    target.jifentv = null;
    // Detaching each listener drops the anonymous listener's hold on the activity; all six view
    // fields are set here, since the constructor either assigned them or threw.
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
    view2131297359.setOnClickListener(null);
    view2131297359 = null;
    view2131297956.setOnClickListener(null);
    view2131297956 = null;
  }
}
