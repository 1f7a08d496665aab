// Stand-in for QMUI Android 1.x (only an AndroidX version is on Maven Central): image button that dims while pressed.
package com.qmuiteam.qmui.alpha;

import android.content.Context;
import android.widget.ImageButton;

public class QMUIAlphaImageButton extends ImageButton {
    public QMUIAlphaImageButton(Context context) {
        super(context);
    }

    /**
     * Only pressing dims here; QMUI's button also dims while disabled.
     */
    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.5f : 1f);
    }
}
