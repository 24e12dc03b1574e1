package com.mirotro.app.gridpage;

/**
 * <pre>
 *     desc   : 首页可配置的菜单模式接口类
 * </pre>
 */
public interface IGridItem {
    /**
     * 展示大小
     */
    int getSpanSize();

    /**
     * 获取名称
     */
    String getTag();

    /**
     * 是否展示
     */
    boolean isShow();
}
