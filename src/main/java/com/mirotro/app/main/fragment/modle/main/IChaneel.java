/*
 * Contract for the home model: load banners and courseware for a token, each delivered to its own
 * listener.
 */
package com.mirotro.app.main.fragment.modle.main;

import com.mirotro.app.main.fragment.HomeFragmentNew;

public interface IChaneel {
    void banners(HomeFragmentNew hfn, String token, IHomeBannerListener listener);
    void courseware(HomeFragmentNew hfn, String token, IHomeCoursewareListener listener);
}
