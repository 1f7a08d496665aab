/*
 * Assigns the play activity's player view and connects the close area to its doClick. unbind
 * clears both, so the activity keeps no view references after unbinding.
 */
package com.belvaren.cloud.linfen.shortvideo.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.belvaren.cloud.linfen.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  private View llCommentView;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // Without an explicit root, the views are looked up from the window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    target.jzvideoplayer = Utils.findRequiredViewAsType(source, R.id.jzvideoplayer, "field 'jzvideoplayer'", JzvdStd.class);
    View view;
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
    VideoPlayActivity target = this.target;
    // A second unbind throws instead of clearing an activity that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzvideoplayer = null;

    llCommentView.setOnClickListener(null);
    llCommentView = null;
  }
}
