// Stand-in for MagicIndicator (not on Maven Central): a title drawn in its text colour, with the part the selection covers drawn in the clip colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ClipPagerTitleView extends View implements IPagerTitleView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private int mTextColor, mClipColor;
    private float mClipFrom, mClipTo;

    public ClipPagerTitleView(Context context) {
        super(context);
        mPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public String getText() {
        return mText;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
        invalidate();
    }

    public int getContentWidth() {
        return (int) mPaint.measureText(mText);
    }

    public int getContentHeight() {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        return (int) (fm.descent - fm.ascent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getContentWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(getContentHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = (getWidth() - getContentWidth()) / 2f;
        float y = (getHeight() - fm.descent - fm.ascent) / 2f;
        mPaint.setColor(mTextColor);
        canvas.drawText(mText, x, y, mPaint);
        if (mClipTo > mClipFrom) {
            canvas.save();
            canvas.clipRect(getWidth() * mClipFrom, 0, getWidth() * mClipTo, getHeight());
            mPaint.setColor(mClipColor);
            canvas.drawText(mText, x, y, mPaint);
            canvas.restore();
        }
    }

    private void clip(float from, float to) {
        mClipFrom = from;
        mClipTo = to;
        invalidate();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        clip(0, 1);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        clip(0, 0);
    }

    /**
     * leftToRight is ignored in this stub, so entering always fills the clip colour in from the
     * left edge and leaving always takes it away from the left; MagicIndicator's view picks the
     * side from the direction of the swipe.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        clip(leavePercent, 1);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        clip(0, enterPercent);
    }
}
