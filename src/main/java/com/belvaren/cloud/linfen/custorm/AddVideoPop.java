/*
 * PopupWindow built through a nested Builder. The Builder collects the layout, size, animation,
 * outside-touch flag, dim level and a view callback. create() inflates the layout, applies the
 * settings, gives the inflated view to the callback for wiring, and dims the host window when
 * asked. The popup's own constructor is private, so Builder is the only way to make one.
 */
package com.belvaren.cloud.linfen.custorm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Popup built from a layout. The builder hands the inflated view to a callback so the caller can
 * wire its buttons, and can dim the activity behind the popup until it is dismissed.
 */
public class AddVideoPop extends PopupWindow {

    /**
     * Gets the inflated root together with its layout id, so one callback can tell several layouts
     * apart.
     */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private AddVideoPop(Context context, View content, int width, int height) {
        // The last argument makes the popup focusable, so it takes key events such as back while
        // it is shown.
        super(content, width, height, true);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        /**
         * WRAP_CONTENT by default, so the popup sizes itself to its content unless
         * setWidthAndHeight is called.
         */
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        /**
         * -1 means "not set"; create() then leaves the PopupWindow's default animation in place.
         */
        private int animationStyle = -1;
        private ViewInterface listener;
        private boolean outsideTouchable = true;
        /**
         * 1 means no dimming. Only values below 1 darken the activity window, e.g. 0.5 makes it
         * half transparent.
         */
        private float backgroundLevel = 1f;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setBackGroundLevel(float level) {
            this.backgroundLevel = level;
            return this;
        }

        public AddVideoPop create() {
            // Inflated with a null parent, so the layout's root layout params are not used; the
            // size comes from width and height.
            View content = LayoutInflater.from(context).inflate(layoutResId, null);
            AddVideoPop pop = new AddVideoPop(context, content, width, height);
            // The popup always gets a background drawable; it is transparent, so the layout's own
            // background is what shows.
            pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pop.setOutsideTouchable(outsideTouchable);
            if (animationStyle != -1) {
                pop.setAnimationStyle(animationStyle);
            }
            // The callback runs before create() returns, so buttons are wired before the popup is
            // shown.
            if (listener != null) {
                listener.getChildView(content, layoutResId);
            }
            // Dimming needs an Activity window and is applied as soon as create() runs, not when
            // the popup is shown. The dismiss listener sets alpha back to 1. A caller that sets
            // its own OnDismissListener replaces this one, and the dimming then stays.
            if (backgroundLevel < 1f && context instanceof Activity) {
                final Window window = ((Activity) context).getWindow();
                setAlpha(window, backgroundLevel);
                pop.setOnDismissListener(() -> setAlpha(window, 1f));
            }
            return pop;
        }

        /**
         * Changes only the window's alpha and writes the params back, which is what makes the
         * window apply the change.
         */
        private static void setAlpha(Window window, float alpha) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = alpha;
            window.setAttributes(lp);
        }
    }
}
