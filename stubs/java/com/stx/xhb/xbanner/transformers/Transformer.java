// Stand-in for XBanner 1.x (not on Maven Central): page-change effects; Default slides pages plainly.
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
    Default
}
