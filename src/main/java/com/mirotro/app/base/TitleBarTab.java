/*
 * Describes one title-bar tab by an optional image, optional title text and a text color.
 * Instances come only from the nested Builder, and BaseTitleActivity reads the getters when it
 * builds each tab view.
 */
package com.mirotro.app.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * title bar栏tab
 */

public class TitleBarTab {

    // tab上图片
    private Drawable tabImage;
    // tab上文字
    private String tabTitle;
    // tab上文字颜色
    private int tabTitleColor = Color.WHITE ;

    private TitleBarTab(Builder builder) {
        setTabImage(builder.tabImage);
        setTabTitle(builder.tabTitle);
        // The builder's color is always copied; it is Color.WHITE unless tabTitleColor was called.
        setTabTitleColor(builder.titleColor);
    }

    /**
     * tab上图片
     */

    public Drawable getTabImage() {
        return tabImage;
    }

    public void setTabImage(Drawable tabImage) {
        this.tabImage = tabImage;
    }

    /**
     * tab上文字
     */

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    /**
     * tab上文字颜色
     */
    public int getTabTitleColor() {
        return tabTitleColor;
    }

    public void setTabTitleColor(int tabTitleColor) {
        this.tabTitleColor = tabTitleColor;
    }

    @Override
    public String toString() {
        return "TitleBarTab{" +
                "tabImage=" + tabImage +
                ", tabTitle='" + tabTitle + '\'' +
                ", tabTitleColor=" + tabTitleColor +
                '}';
    }

    /**
     * Each setter returns the builder for chaining; an image or title left unset stays null, which
     * hides that part of the tab.
     */
    public final static class Builder {
        private Drawable tabImage;
        private String tabTitle;
        private int titleColor = Color.WHITE;

        public Builder tabImageDrawable(Drawable tabImage) {
            this.tabImage = tabImage;
            return this;
        }

        public Builder tabTitle(String tabTitle) {
            this.tabTitle = tabTitle;
            return this;
        }

        public Builder tabTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        /**
         * Each call makes a new TitleBarTab from the builder's current values, so one builder can
         * produce several tabs.
         */
        public TitleBarTab build() {
            return new TitleBarTab(this);
        }
    }
}
