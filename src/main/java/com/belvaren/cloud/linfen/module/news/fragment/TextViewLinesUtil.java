/*
 * Predicts how many lines a TextView's current text will take at a given width. It lays the text
 * out with a StaticLayout that copies the view's paint, spacing and ellipsizing settings, then
 * caps the result at the view's maxLines. On API 23 and later it builds the layout with
 * StaticLayout.Builder; on older versions it uses the older constructor.
 */
package com.belvaren.cloud.linfen.module.news.fragment;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextViewLinesUtil {
    public static int getTextViewLines(TextView textView, int width) {
        // 先判断一下当前页面是否全部显示完全,如果是则返回当前行数
        int availablePageWidth = width - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
        StaticLayout staticLayout = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// API>=23
            staticLayout = getStaticLayout23(textView, availablePageWidth);
        } else {
            staticLayout = getStaticLayout(textView, availablePageWidth);
        }
        int lineCount = staticLayout.getLineCount();
        int maxLines = textView.getMaxLines();
        // Returns the smaller of the two counts: 5 laid-out lines with maxLines 3 gives 3, and
        // with maxLines 10 gives 5. A maxLines of -1 is never greater than a line count, so -1 is
        // returned in that case.
        if (maxLines > lineCount) {
            return lineCount;
        } else {
            return maxLines;
        }
    }

    private static StaticLayout getStaticLayout23(TextView tvDesc, int availablePageWidth) {
        StaticLayout.Builder builder = StaticLayout.Builder
                .obtain(tvDesc.getText(), 0, tvDesc.getText().length(), tvDesc.getPaint(), availablePageWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(tvDesc.getLineSpacingExtra(), tvDesc.getLineSpacingMultiplier())
                .setIncludePad(tvDesc.getIncludeFontPadding())
                .setBreakStrategy(tvDesc.getBreakStrategy())
                .setHyphenationFrequency(tvDesc.getHyphenationFrequency())
                .setMaxLines(tvDesc.getMaxLines() == -1 ? Integer.MAX_VALUE : tvDesc.getMaxLines());
        // Justification mode is only available from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(tvDesc.getJustificationMode());
        }
        // Ellipsizing is copied only when the view has an ellipsize mode and no key listener.
        if (tvDesc.getEllipsize() != null && tvDesc.getKeyListener() == null) {
            builder.setEllipsize(tvDesc.getEllipsize()).setEllipsizedWidth(availablePageWidth);
        }

        return builder.build();
    }

    private static StaticLayout getStaticLayout(TextView tvDesc, int availablePageWidth) {
        // This constructor takes the spacing multiplier before the extra, the reverse of
        // Builder.setLineSpacing. Break strategy, hyphenation and maxLines are not applied here,
        // so only the min in getTextViewLines limits the count.
        return new StaticLayout(tvDesc.getText(), 0, tvDesc.getText().length(), tvDesc.getPaint(), availablePageWidth,
                Layout.Alignment.ALIGN_NORMAL, tvDesc.getLineSpacingMultiplier(),tvDesc.getLineSpacingExtra(), tvDesc.getIncludeFontPadding(),
                tvDesc.getEllipsize(), availablePageWidth);
    }
}
