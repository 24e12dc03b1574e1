// Stand-in for Banner 1.4.x (youth): com.youth.banner.BannerConfig. Only the style the app sets: no
// indicator drawn by the banner (the app draws its own dots).
package com.youth.banner;

public final class BannerConfig {
    public static final int NOT_INDICATOR = 0;

    private BannerConfig() {
    }
}
