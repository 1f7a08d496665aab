// Stand-in for MagicIndicator (not on Maven Central): a filled rounded box behind the selected title's text that slides as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class WrapPagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * These paddings are fixed at 10 dp and 6 dp, whereas the library has setters for both.
     */
    private final int mHorizontalPadding, mVerticalPadding;
    private float mRoundRadius = -1;
    private List<PositionData> mPositions;
    private int mSelected, mState;

    public WrapPagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mHorizontalPadding = (int) (10 * density);
        mVerticalPadding = (int) (6 * density);
    }

    public void setFillColor(int fillColor) {
        mPaint.setColor(fillColor);
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions == null || mPositions.isEmpty() || position < 0) return;
        PositionData cur = mPositions.get(Math.min(position, mPositions.size() - 1));
        PositionData next = mPositions.get(Math.min(position + 1, mPositions.size() - 1));
        mRect.left = cur.mContentLeft - mHorizontalPadding + (next.mContentLeft - cur.mContentLeft) * positionOffset;
        mRect.right = cur.mContentRight + mHorizontalPadding + (next.mContentRight - cur.mContentRight) * positionOffset;
        mRect.top = cur.mContentTop - mVerticalPadding + (next.mContentTop - cur.mContentTop) * positionOffset;
        mRect.bottom = cur.mContentBottom + mVerticalPadding + (next.mContentBottom - cur.mContentBottom) * positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mSelected = position;
        if (mState == ViewPager.SCROLL_STATE_IDLE) onPageScrolled(position, 0, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mState = state;
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
        onPageScrolled(mSelected, 0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = mRoundRadius < 0 ? mRect.height() / 2 : mRoundRadius;
        if (mRect.right > mRect.left) canvas.drawRoundRect(mRect, r, r, mPaint);
    }
}
