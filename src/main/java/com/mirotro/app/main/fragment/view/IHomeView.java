/*
 * View side of the home screen, receiving the banner list and the courseware list as their
 * responses arrive.
 */
package com.mirotro.app.main.fragment.view;

import com.mirotro.app.main.fragment.modle.bean.BannerBean;
import com.mirotro.app.main.fragment.modle.bean.CourseWareBaen;

import java.util.List;

public interface IHomeView {
    void banner(List<BannerBean> banners);
    void courseware(List<CourseWareBaen> coursewares);
}
