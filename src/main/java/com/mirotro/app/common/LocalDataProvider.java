/*
 * Holds no state. providerIcons returns a new empty list on each call, so one caller's additions
 * never reach another caller.
 */
package com.mirotro.app.common;

import com.mirotro.app.entity.IconItem;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 本地内置数据
 * </pre>
 */
public final class LocalDataProvider {

    private LocalDataProvider() {
    }

    /**
     * 本地内置的应用菜单。“应用”页的格子全部来自服务端的 mainItem，
     * 本地不再内置菜单项，所以这里是一个空列表（每次新建，调用方可以往里加）。
     */
    public static List<IconItem> providerIcons() {
        return new ArrayList<>();
    }
}
