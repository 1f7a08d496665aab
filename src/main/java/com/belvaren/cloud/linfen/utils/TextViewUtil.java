/*
 * Builds SpannableStrings that color, and in one case resize, every occurrence of given
 * substrings. Each method finds occurrences by searching a shrinking suffix s3, while offset a
 * maps positions in s3 back to the original string. Each occurrence gets a ClickableSpan whose
 * empty onClick exists only to recolor the text without an underline. Matches never overlap within
 * one search string, because each search resumes after the previous match ends.
 */
package com.belvaren.cloud.linfen.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.List;

public class TextViewUtil {

    /**
     * 颜色+字体尺寸
     *
     * @param s     文字
     * @param s2    处理字
     * @param color 颜色
     * @param size  大小
     */
    public static SpannableString setSpanColorSizeStr(String s, final String s2, final int color, int size) {
        // Adds three spans per occurrence: the color span, an AbsoluteSizeSpan and a
        // VerticalAlignTextSpan. The last one draws the range itself with its own paint settings.
        SpannableString builder = new SpannableString(s);
        String s3 = s;
        if (s.contains(s2)) {
            int a = 0;
            while (s3.contains(s2)) {
                // Example with s = "abcab" and s2 = "ab": the first pass gives [0,2), then a = 2
                // and s3 = "cab"; the second gives [3,5), then a = 5 and s3 = "", and the loop
                // ends.
                final int st = s3.indexOf(s2) + a;
                final int en = s3.indexOf(s2) + a + s2.length();
                final ClickableSpan span = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(color);
                        ds.setUnderlineText(false);

                    }

                    @Override
                    public void onClick(View widget) {

                    }
                };
                builder.setSpan(span, st, en, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The one-argument AbsoluteSizeSpan treats size as pixels, while
                // VerticalAlignTextSpan treats the same number as sp and scales it by density.
                builder.setSpan(new AbsoluteSizeSpan(size), st, en, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new VerticalAlignTextSpan(size), st, en, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // l is the end of this match within s3, so cutting s3 there and adding l to a
                // keeps a equal to the start of s3 in the original string.
                int l = s3.indexOf(s2) + s2.length();
                a += l;
                s3 = s3.substring(l);
            }
        }

        return builder;
    }

    /**
     * 设置文字颜色
     *
     * @param s      显示文字
     * @param s2     处理的文字
     * @param color  文字颜色
     */
    public static SpannableString setSpanColorStr(String s, final String s2, final int color) {
        SpannableString builder = new SpannableString(s);
        String s3 = s;
        if (s.contains(s2)) {
            int a = 0;
            while (s3.contains(s2)) {
                final ClickableSpan span = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(color);
                        ds.setUnderlineText(false);

                    }

                    @Override
                    public void onClick(View widget) {

                    }
                };
                // Uses the same offset logic as setSpanColorSizeStr, but adds only the color span.
                builder.setSpan(span, s3.indexOf(s2) + a, s3.indexOf(s2) + a + s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int l = s3.indexOf(s2) + s2.length();
                a += l;
                s3 = s3.substring(l);
            }
        }

        return builder;
    }


    /**
     * 设置多处文字的颜色
     *
     * @param s       显示文字
     * @param s2list  需要设置的文字列表
     * @param color  所有的文字颜色
     */
    public static SpannableString setSpanColorStr(String s, List<String> s2list, final int color) {
        SpannableString builder = new SpannableString(s);
        // Each list entry is scanned on its own against the full string, with s3 and a reset.
        // Matches of different entries may overlap and then both get spans; for example, "ab" and
        // "bc" in "abc" color [0,2) and [1,3).
        for (int i = 0; i < s2list.size(); i++) {
            String s3 = s;
            int a = 0;
            final String s2 = s2list.get(i);
            if (s.contains(s2)) {
                while (s3.contains(s2)) {
                    final ClickableSpan span = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(color);
                            ds.setUnderlineText(false);

                        }

                        @Override
                        public void onClick(View widget) {

                        }
                    };
                    builder.setSpan(span, s3.indexOf(s2) + a, s3.indexOf(s2) + a + s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    int l = s3.indexOf(s2) + s2.length();
                    a += l;
                    s3 = s3.substring(l);
                }
            }
        }

        return builder;
    }


    /**
     * 设置多处文字的颜色
     *
     * @param s       显示文字
     * @param s2list  需要设置的文字列表
     * @param color2list 对应的颜色
     */
    public static SpannableString setSpanColorStr(String s, List<String> s2list, final List<Integer> color2list) {
        SpannableString builder = new SpannableString(s);
        for (int i = 0; i < s2list.size(); i++) {
            String s3 = s;
            int a = 0;
            final String s2 = s2list.get(i);
            // Captured index, so each span reads its color from color2list when it updates the
            // paint, not when it is created. color2list needs an entry for every index of s2list.
            final int x = i;
            if (s.contains(s2)) {
                while (s3.contains(s2)) {
                    final ClickableSpan span = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(color2list.get(x));
                            ds.setUnderlineText(false);

                        }

                        @Override
                        public void onClick(View widget) {

                        }
                    };
                    builder.setSpan(span, s3.indexOf(s2) + a, s3.indexOf(s2) + a + s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    int l = s3.indexOf(s2) + s2.length();
                    a += l;
                    s3 = s3.substring(l);
                }
            }
        }

        return builder;
    }
}
