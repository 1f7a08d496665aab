/*
 * Binds UserSuggestActivity's views: the constructor looks up the image grid, text field and
 * length counter by id into the activity's fields. It also routes submit-button clicks to commit
 * through a debouncing listener. unbind nulls those fields and detaches the listener.
 */
package com.belvaren.cloud.linfen.module.personal.acticity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvaren.cloud.linfen.R;

public class UserSuggestActivity_ViewBinding implements Unbinder {
  private UserSuggestActivity target;

  private View suggestSubmitView;

  @UiThread
  public UserSuggestActivity_ViewBinding(UserSuggestActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSuggestActivity_ViewBinding(final UserSuggestActivity target, View source) {
    this.target = target;

    View view;
    // Throws if an id is missing or the view has the wrong type, naming the field in the message.
    target.rcvImages = Utils.findRequiredViewAsType(source, R.id.rcv_pic, "field 'rcvImages'", RecyclerView.class);
    target.suggest_content = Utils.findRequiredViewAsType(source, R.id.suggest_content, "field 'suggest_content'", EditText.class);
    target.suggest_length = Utils.findRequiredViewAsType(source, R.id.suggest_length, "field 'suggest_length'", TextView.class);
    view = Utils.findRequiredView(source, R.id.suggest_submit, "method 'commit'");
    suggestSubmitView = view;
    // The debouncing listener filters rapid repeated clicks, limiting duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSuggestActivity target = this.target;
    // A second call to unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvImages = null;
    target.suggest_content = null;
    target.suggest_length = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    suggestSubmitView.setOnClickListener(null);
    suggestSubmitView = null;
  }
}
