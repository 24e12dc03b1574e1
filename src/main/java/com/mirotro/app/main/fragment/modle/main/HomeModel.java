/*
 * Model for the home screen that loads banners and courseware through NetServiceFactory for a
 * login token. Each request is bound to the HomeFragmentNew's lifecycle and subscribed with a
 * CommonSubscriber on that fragment's context. When a response arrives, response.data goes to the
 * matching listener. Completion and errors are not forwarded, so a listener is called only when a
 * response is delivered.
 */
package com.mirotro.app.main.fragment.modle.main;

import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.main.fragment.HomeFragmentNew;
import com.mirotro.app.main.fragment.modle.bean.BannerBean;
import com.mirotro.app.main.fragment.modle.bean.CourseWareBaen;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;

import java.util.List;

public class HomeModel implements IChaneel {
    @Override
    public void banners(HomeFragmentNew hfn, String token, final IHomeBannerListener listener) {
        // Binding to hfn's lifecycle ties this request to that fragment.
        NetServiceFactory.getInstance().banners(token)
                .compose(hfn.bindToLifecycle())
                .subscribe(new CommonSubscriber(hfn.getContext(), true, new Callback<BaseResponse<List<BannerBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<BannerBean>> response) {
                        // The banner list is handed on as is, with no check on response.data.
                        listener.banners(response.data);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    @Override
    public void courseware(HomeFragmentNew hfn, String token, final IHomeCoursewareListener listener) {
        // Same flow as banners, with the courseware list going to the courseware listener.
        NetServiceFactory.getInstance().courseware(token)
                .compose(hfn.bindToLifecycle())
                .subscribe(new CommonSubscriber(hfn.getContext(), true, new Callback<BaseResponse<List<CourseWareBaen>>>() {
                    @Override
                    public void onNext(BaseResponse<List<CourseWareBaen>> response) {
                        listener.courseware(response.data);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }
}
