/*
 * Assigns the edit activity's player, header layout and title field from its view tree. Clicks on
 * the send button and the close area both go to the activity's doClick, which tells them apart by
 * view id. unbind clears the fields and detaches both listeners.
 */
package com.belvaren.cloud.linfen.shortvideo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.belvaren.cloud.linfen.R;

public class VideoEditActivity_ViewBinding implements Unbinder {
  private VideoEditActivity target;

  /**
   * Kept so unbind can remove the listeners installed here.
   */
  private View tvSendView;
  private View llCommentView;

  public VideoEditActivity_ViewBinding(VideoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoEditActivity_ViewBinding(final VideoEditActivity target, View source) {
    this.target = target;

    target.jzvideoplayer = Utils.findRequiredViewAsType(source, R.id.jzvideoplayer, "field 'jzvideoplayer'", JzvdStd.class);
    target.rlVideoHead = Utils.findRequiredViewAsType(source, R.id.rl_video_head, "field 'rlVideoHead'", RelativeLayout.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'doClick'");
    tvSendView = view;
    // DebouncingOnClickListener drops a click that follows another in quick succession, which
    // damps rapid double taps on send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'doClick'");
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoEditActivity target = this.target;
    // A second unbind throws instead of clearing an activity that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzvideoplayer = null;
    target.rlVideoHead = null;
    target.et_title = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
  }
}
