package com.mirotro.app.base;

/**
 * Presenter contract that receives its view, which must implement IBaseView, once the screen is
 * ready.
 */
public interface IBasePresenter <V extends IBaseView>{

    /**
     * 界面创建好后调用
     * @param view
     */
    void attachView(V view);
}
