// Stand-in for QMUI Android 1.x (only an AndroidX version is on Maven Central): LinearLayout with rounded corners and a shadow.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

public class QMUILinearLayout extends LinearLayout {
    private int radius;

    public QMUILinearLayout(Context context) {
        this(context, null);
    }

    /**
     * attrs reach only LinearLayout here, whereas QMUI also reads radius, shadow and border
     * settings from them.
     */
    public QMUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
    }

    public void setRadius(int radius) {
        this.radius = radius;
        setClipToOutline(radius > 0);
        invalidateOutline();
    }

    public void setShadowElevation(int elevation) {
        setElevation(elevation);
    }
}
