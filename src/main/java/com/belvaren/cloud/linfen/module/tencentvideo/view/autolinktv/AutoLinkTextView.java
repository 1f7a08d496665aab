/*
 * The one-argument constructor chains to the two-argument one, which installs LinkMovementMethod,
 * so every instance, coded or inflated, sends taps on link spans to their targets.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.view.autolinktv;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

/**
 * Text view whose links can be tapped.
 */
public class AutoLinkTextView extends AppCompatTextView {

    public AutoLinkTextView(Context context) {
        this(context, null);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
