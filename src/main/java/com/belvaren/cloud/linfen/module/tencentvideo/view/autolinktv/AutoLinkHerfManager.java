/*
 * Picks one of three ways to fill an AutoLinkTextView; that view's LinkMovementMethod is what
 * makes the resulting link spans respond to taps.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.view.autolinktv;

import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.util.Linkify;

/**
 * Shows a text whose links are clickable: HTML anchors (<a href>) when it has any, else the bare
 * web addresses in it.
 */
public class AutoLinkHerfManager {

    public static void setContent(String content, AutoLinkTextView textView) {
        // Null or empty content clears any earlier text.
        if (TextUtils.isEmpty(content)) {
            textView.setText("");
        } else if (content.contains("<a")) {
            // Html.fromHtml treats newlines as plain whitespace, so they are turned into <br>
            // first to keep the line breaks.
            textView.setText(Html.fromHtml(content.replace("\n", "<br>")));
        } else {
            SpannableString text = new SpannableString(content);
            Linkify.addLinks(text, Linkify.WEB_URLS);
            textView.setText(text);
        }
    }
}
