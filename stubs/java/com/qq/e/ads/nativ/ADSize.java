// Stand-in for the Tencent GDT ad SDK size of a template ad (no ad is served, so nothing is kept).
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
