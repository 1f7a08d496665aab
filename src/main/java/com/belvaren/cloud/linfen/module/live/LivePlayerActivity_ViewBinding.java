/*
 * Binds sixteen view fields of LivePlayerActivity to views found by id and sets them to null again
 * on unbind. Every lookup is a required find, so a layout without any one of these ids fails
 * during binding instead of leaving a null field to fail later.
 */
package com.belvaren.cloud.linfen.module.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.custorm.CircleImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePlayerActivity_ViewBinding implements Unbinder {
  private LivePlayerActivity target;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set
   * before this constructor runs.
   */
  public LivePlayerActivity_ViewBinding(LivePlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root to search. Any view tree that contains the ids works, so callers can bind
   * from a view other than the decor view.
   */
  public LivePlayerActivity_ViewBinding(LivePlayerActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    // The id txCloudVideoView is stored in the field mTXCVodVideoView. The names differ, so
    // renaming either side must keep this pairing.
    target.mTXCVodVideoView = Utils.findRequiredViewAsType(source, R.id.txCloudVideoView, "field 'mTXCVodVideoView'", TXCloudVideoView.class);
    target.notice_pic = Utils.findRequiredViewAsType(source, R.id.notice_pic, "field 'notice_pic'", ImageView.class);
    target.live_detail_title = Utils.findRequiredViewAsType(source, R.id.live_detail_title, "field 'live_detail_title'", TextView.class);
    target.live_detail_arrow_title = Utils.findRequiredViewAsType(source, R.id.live_detail_arrow_title, "field 'live_detail_arrow_title'", TextView.class);
    target.live_detail_username = Utils.findRequiredViewAsType(source, R.id.live_detail_username, "field 'live_detail_username'", TextView.class);
    target.live_detail_arrow_username = Utils.findRequiredViewAsType(source, R.id.live_detail_arrow_username, "field 'live_detail_arrow_username'", TextView.class);
    target.live_detail_userpic = Utils.findRequiredViewAsType(source, R.id.live_detail_userpic, "field 'live_detail_userpic'", CircleImageView.class);
    target.live_detail_vnum = Utils.findRequiredViewAsType(source, R.id.live_detail_vnum, "field 'live_detail_vnum'", TextView.class);
    target.live_detail_arrow_focusnum = Utils.findRequiredViewAsType(source, R.id.live_detail_arrow_focusnum, "field 'live_detail_arrow_focusnum'", TextView.class);
    target.live_detail_arrow_desc = Utils.findRequiredViewAsType(source, R.id.live_detail_arrow_desc, "field 'live_detail_arrow_desc'", TextView.class);
    target.notarrow_root = Utils.findRequiredViewAsType(source, R.id.notarrow_root, "field 'notarrow_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before the field is cleared, so the binder is marked as used
    // before the activity's views are released. A second unbind then finds null and throws
    // IllegalStateException.
    LivePlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each line here drops a reference from the activity to one of its views. A field bound in the
    // constructor without a matching line here would still be set after unbind.
    target.ivClose = null;
    target.ivArrow = null;
    target.tvClose = null;
    target.llContent = null;
    target.flContent = null;
    target.mTXCVodVideoView = null;
    target.notice_pic = null;
    target.live_detail_title = null;
    target.live_detail_arrow_title = null;
    target.live_detail_username = null;
    target.live_detail_arrow_username = null;
    target.live_detail_userpic = null;
    target.live_detail_vnum = null;
    target.live_detail_arrow_focusnum = null;
    target.live_detail_arrow_desc = null;
    target.notarrow_root = null;
  }
}
