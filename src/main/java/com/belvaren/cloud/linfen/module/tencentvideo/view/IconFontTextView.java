/*
 * An AppCompatTextView subclass that adds nothing beyond the two standard constructors; the
 * (Context, AttributeSet) one is what lets layout XML inflate it.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text view holding an icon glyph (like, comment, share) that callers tint with setTextColor.
 */
public class IconFontTextView extends AppCompatTextView {

    public IconFontTextView(Context context) {
        super(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
