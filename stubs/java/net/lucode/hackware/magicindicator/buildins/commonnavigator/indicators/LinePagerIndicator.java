// Stand-in for MagicIndicator (not on Maven Central): a (rounded) line under the selected title that slides and changes colour as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLine = new RectF();
    private final ArgbEvaluator mArgb = new ArgbEvaluator();
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight, mLineWidth, mRoundRadius, mYOffset;
    private List<Integer> mColors;
    private List<PositionData> mPositions;
    private int mSelected, mState;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = 3 * density;
        mLineWidth = 10 * density;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }

    private float left(PositionData d) {
        if (mMode == MODE_WRAP_CONTENT) return d.mContentLeft;
        if (mMode == MODE_EXACTLY) return d.mLeft + (d.width() - mLineWidth) / 2;
        return d.mLeft;
    }

    private float right(PositionData d) {
        if (mMode == MODE_WRAP_CONTENT) return d.mContentRight;
        if (mMode == MODE_EXACTLY) return d.mLeft + (d.width() + mLineWidth) / 2;
        return d.mRight;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions == null || mPositions.isEmpty() || position < 0) return;
        PositionData cur = mPositions.get(Math.min(position, mPositions.size() - 1));
        PositionData next = mPositions.get(Math.min(position + 1, mPositions.size() - 1));
        if (mColors != null && !mColors.isEmpty()) {
            int c1 = mColors.get(position % mColors.size()), c2 = mColors.get((position + 1) % mColors.size());
            mPaint.setColor((Integer) mArgb.evaluate(positionOffset, c1, c2));
        }
        // Both ends move linearly with positionOffset. The library does the same by default but
        // lets setStartInterpolator and setEndInterpolator change that, and this stub has neither.
        mLine.left = left(cur) + (left(next) - left(cur)) * positionOffset;
        mLine.right = right(cur) + (right(next) - right(cur)) * positionOffset;
        mLine.bottom = getHeight() - mYOffset;
        mLine.top = mLine.bottom - mLineHeight;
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
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        onPageScrolled(mSelected, 0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLine.right > mLine.left) canvas.drawRoundRect(mLine, mRoundRadius, mRoundRadius, mPaint);
    }
}
