// Stand-in for QMUI Android 1.x (only an AndroidX version is on Maven Central): top bar with image buttons and views on the left and right.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class QMUITopBar extends RelativeLayout {
    private int lastLeftId = View.NO_ID, lastRightId = View.NO_ID;

    public QMUITopBar(Context context) {
        this(context, null);
    }

    /**
     * attrs reach only RelativeLayout here; QMUI's top bar also applies its theme's background,
     * separator and title settings.
     */
    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIAlphaImageButton addLeftImageButton(int drawableResId, int viewId) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setBackground(null);
        button.setScaleType(ImageView.ScaleType.CENTER);
        button.setImageResource(drawableResId);
        button.setId(viewId);
        LayoutParams lp = generateTopBarImageButtonLayoutParams();
        if (lastLeftId == View.NO_ID) lp.addRule(ALIGN_PARENT_LEFT);
        else lp.addRule(RIGHT_OF, lastLeftId);
        lastLeftId = viewId;
        addView(button, lp);
        return button;
    }

    public void addRightView(View view, int viewId, LayoutParams layoutParams) {
        view.setId(viewId);
        if (lastRightId == View.NO_ID) layoutParams.addRule(ALIGN_PARENT_RIGHT);
        else layoutParams.addRule(LEFT_OF, lastRightId);
        lastRightId = viewId;
        addView(view, layoutParams);
    }

    public LayoutParams generateTopBarImageButtonLayoutParams() {
        float dp = getResources().getDisplayMetrics().density;
        LayoutParams lp = new LayoutParams((int) (48 * dp), (int) (56 * dp));
        lp.addRule(CENTER_VERTICAL);
        return lp;
    }
}
