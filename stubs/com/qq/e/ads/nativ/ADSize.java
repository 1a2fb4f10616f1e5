/* Stand-in for the GDT ad SDK's ADSize (not served): the size (dp) an express ad is rendered at. */
package com.qq.e.ads.nativ;

public final class ADSize {

    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
