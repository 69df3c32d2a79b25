// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads;

/**
 * An ad's size in dp; FULL_WIDTH stands for the width of the screen. The stand-in shows nothing,
 * so it keeps no size.
 */
public final class AdSize {

    public static final int FULL_WIDTH = -1;
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, 50);

    public AdSize(int width, int height) {
    }
}
