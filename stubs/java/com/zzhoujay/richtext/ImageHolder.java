// Stand-in for zzhoujay RichText (not on Maven Central): one <img> of the rendered HTML.
package com.zzhoujay.richtext;

public class ImageHolder {
    public enum ScaleType { none, fit_xy }

    public static class SizeHolder {
        public int width, height;

        SizeHolder(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    final String source;
    final int position;
    int width, height;

    ImageHolder(String source, int position) {
        this.source = source;
        this.position = position;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
