/*
 * Binds an album activity's views to its fields and routes taps on several of them to one handler.
 * The constructor looks up each view by resource id and stores it on the target activity. Five
 * tappable views are stored in fields, and a sixth is used only as a tap target. Each of the six
 * gets a listener that calls the target's onViewClicked, and each is kept here so unbind can
 * detach it later. unbind reverses all of this, and it may be called only once per binding.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.DonutProgress;

public class NewsAlbum_Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  private NewsAlbum_Activity target;

  /**
   * This and the next five View fields hold the tap targets. Their only purpose is to let unbind
   * remove each listener afterwards.
   */
  private View view2131297005;

  private View view2131297357;

  private View view2131297358;

  private View view2131297359;

  private View view2131297318;

  private View view2131297956;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * before this runs or the required lookups fail.
   */
  public NewsAlbum_Activity_ViewBinding(NewsAlbum_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsAlbum_Activity_ViewBinding(final NewsAlbum_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.img_detail_test_pager, "field 'mViewPager'", ViewPager.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.img_detail_title_id, "field 'mTextViewTitle'", TextView.class);
    // The view is looked up once and used twice: it is cast into the field, and it receives the
    // tap listener.
    view = Utils.findRequiredView(source, R.id.img_detail_content_id, "field 'mTextViewContent' and method 'onViewClicked'");
    target.mTextViewContent = Utils.castView(view, R.id.img_detail_content_id, "field 'mTextViewContent'", TextView.class);
    view2131297005 = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one is
    // handled. Every listener in this class calls the same onViewClicked, so the activity must
    // tell views apart by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextViewNumber = Utils.findRequiredViewAsType(source, R.id.img_detial_number_id, "field 'mTextViewNumber'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_creator = Utils.findRequiredViewAsType(source, R.id.tv_creator, "field 'tv_creator'", TextView.class);
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.album_donutProgress, "field 'donutProgress'", DonutProgress.class);
    target.imgDetailTitle = Utils.findRequiredViewAsType(source, R.id.img_detail_title, "field 'imgDetailTitle'", RelativeLayout.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    // The comments row follows the same pattern: a field, a stored reference and a tap listener.
    view = Utils.findRequiredView(source, R.id.ll_newdetail_comments, "field 'llNewdetailComments' and method 'onViewClicked'");
    target.llNewdetailComments = Utils.castView(view, R.id.ll_newdetail_comments, "field 'llNewdetailComments'", LinearLayout.class);
    view2131297357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", ImageView.class);
    target.praiseNumberTx = Utils.findRequiredViewAsType(source, R.id.praise_number_tx, "field 'praiseNumberTx'", TextView.class);
    // The praise row is bound the same way as the comments row.
    view = Utils.findRequiredView(source, R.id.ll_newdetail_praise, "field 'llNewdetailPraise' and method 'onViewClicked'");
    target.llNewdetailPraise = Utils.castView(view, R.id.ll_newdetail_praise, "field 'llNewdetailPraise'", LinearLayout.class);
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.shareNumberTx = Utils.findRequiredViewAsType(source, R.id.share_number_tx, "field 'shareNumberTx'", TextView.class);
    // The share row is bound the same way.
    view = Utils.findRequiredView(source, R.id.ll_newdetail_share, "field 'llNewdetailShare' and method 'onViewClicked'");
    target.llNewdetailShare = Utils.castView(view, R.id.ll_newdetail_share, "field 'llNewdetailShare'", LinearLayout.class);
    view2131297359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newsDetailLlBottom1 = Utils.findRequiredViewAsType(source, R.id.news_detail_ll_bottom1, "field 'newsDetailLlBottom1'", LinearLayout.class);
    // The back row is bound the same way.
    view = Utils.findRequiredView(source, R.id.ll_back_1, "field 'llBack1' and method 'onViewClicked'");
    target.llBack1 = Utils.castView(view, R.id.ll_back_1, "field 'llBack1'", LinearLayout.class);
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentNumberTx = Utils.findRequiredViewAsType(source, R.id.comment_number_tx, "field 'commentNumberTx'", TextView.class);
    target.album_rl_head = Utils.findRequiredViewAsType(source, R.id.album_rl_head, "field 'album_rl_head'", RelativeLayout.class);
    target.album_rl_bottom = Utils.findRequiredViewAsType(source, R.id.album_rl_bottom, "field 'album_rl_bottom'", RelativeLayout.class);
    // Only a listener is attached here, and no field on the activity receives this view, so the
    // stored reference is the only handle unbind has to clear it.
    view = Utils.findRequiredView(source, R.id.saysomething, "method 'onViewClicked'");
    view2131297956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second call fails the
    // check even though the views below are still being reset.
    NewsAlbum_Activity target = this.target;
    // Calling unbind twice throws instead of failing with a null pointer on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTextViewTitle = null;
    target.mTextViewContent = null;
    target.mTextViewNumber = null;
    target.tv_time = null;
    target.tv_creator = null;
    target.donutProgress = null;
    target.imgDetailTitle = null;
    target.imgComment = null;
    target.llNewdetailComments = null;
    target.imgPraise = null;
    target.praiseNumberTx = null;
    target.llNewdetailPraise = null;
    target.imgShare = null;
    target.shareNumberTx = null;
    target.llNewdetailShare = null;
    target.newsDetailLlBottom1 = null;
    target.llBack1 = null;
    target.commentNumberTx = null;
    target.album_rl_head = null;
    target.album_rl_bottom = null;

    // The anonymous listeners hold the final target parameter, so removing them breaks the link
    // from the views back to the activity.
    view2131297005.setOnClickListener(null);
    view2131297005 = null;
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131297359.setOnClickListener(null);
    view2131297359 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
    view2131297956.setOnClickListener(null);
    view2131297956 = null;
  }
}
