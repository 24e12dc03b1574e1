/*
 * Callback that receives the banner list from a banners request.
 */
package com.mirotro.app.main.fragment.modle.main;

import com.mirotro.app.main.fragment.modle.bean.BannerBean;

import java.util.List;

public interface IHomeBannerListener {
    void banners(List<BannerBean> banners);

}
