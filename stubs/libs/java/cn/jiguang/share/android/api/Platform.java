/*
 * Stand-in for JShare's Platform: the share target handed to PlatActionListener, plus the share
 * type and action constants the app uses.
 */
package cn.jiguang.share.android.api;

public class Platform {

    /** Share type: a web page (title, text and link). */
    public static final int SHARE_WEBPAGE = 3;
    /** Action reported to PlatActionListener for a share. */
    public static final int ACTION_SHARE = 9;

    private final String name;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
