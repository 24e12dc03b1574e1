/*
 * Presenter for the home screen. It owns a HomeModel and relays the banner and courseware lists to
 * the IHomeView given at construction. Each call hands the fragment and token straight to the
 * model. The view's banner and courseware methods run from the model's listeners once a response
 * arrives.
 */
package com.mirotro.app.main.fragment.presenter;

import android.os.Handler;

import com.mirotro.app.main.fragment.HomeFragmentNew;
import com.mirotro.app.main.fragment.modle.bean.BannerBean;
import com.mirotro.app.main.fragment.modle.bean.CourseWareBaen;
import com.mirotro.app.main.fragment.modle.main.HomeModel;
import com.mirotro.app.main.fragment.modle.main.IHomeBannerListener;
import com.mirotro.app.main.fragment.modle.main.IHomeCoursewareListener;
import com.mirotro.app.main.fragment.view.IHomeView;

import java.util.List;

public class HomePresenter {
    private IHomeView mView;

    private Handler mHandler = new Handler();
    private HomeModel mModel;

    /**
     * The model is created together with the presenter, so the two share a lifetime.
     */
    public HomePresenter(IHomeView view) {
        this.mView = view;
        mModel = new HomeModel();
    }

    public void banners(HomeFragmentNew hfn, String token) {

        mModel.banners(hfn, token, new IHomeBannerListener() {
            @Override
            public void banners(List<BannerBean> banners) {
                // The view method is banner, singular, and it receives the whole list.
                mView.banner(banners);
            }
        });
    }

    public void courseware(HomeFragmentNew hfn, String token) {

        mModel.courseware(hfn, token, new IHomeCoursewareListener() {
            @Override
            public void courseware(List<CourseWareBaen> coursewares) {
                mView.courseware(coursewares);
            }
        });
    }
}
