/*
 * Row model for the home grid. Each of four constructors sets only a subset of fields. The
 * server-menu constructor leaves source at 0 and videoBean null. The local constructor leaves id,
 * linkType, iconUrl and webUrl unset. The two show-taking constructors chain to the local one and
 * add the visibility flag, then the video. getTag, getSpanSize and isShow implement IGridItem; the
 * other getters serve the code that draws each type.
 */
package com.mirotro.app.gridpage;

import com.mirotro.app.main.fragment.modle.bean.CourseWareBaen;

/**
 * <pre>
 *     desc   : 首页网格的一项
 * </pre>
 * type：0 banner，1 小按钮，2 学件分组标题，3 视频卡片，4 底部。
 * 小按钮：other 是频道id，iconUrl 是图标地址，linkType 是链接类型（大于0打开 webUrl），id 是按钮id；
 * 本地的“更多”按钮用 source（图片资源id）作图标。分组标题：other 是分组图标地址，tag 是分组id。
 */
public class GridItem implements IGridItem {

    private String name;
    private String other;
    private int source;
    private String tag;
    private int spanSize;
    private int type;
    /**
     * Defaults to true, and only the show-taking constructors change it, so items built by the
     * first two constructors are always shown.
     */
    private boolean show = true;
    private String id;
    private int linkType;
    private String iconUrl;
    private String webUrl;
    private CourseWareBaen.VideoBean videoBean;

    /**
     * 服务端下发的菜单按钮
     */
    public GridItem(String name, String other, String iconUrl, String tag, int spanSize, int type,
                    String id, int linkType, String webUrl) {
        this.name = name;
        this.other = other;
        this.iconUrl = iconUrl;
        this.tag = tag;
        this.spanSize = spanSize;
        this.type = type;
        this.id = id;
        this.linkType = linkType;
        this.webUrl = webUrl;
    }

    /**
     * 本地的项（banner、“更多”按钮），source 为图片资源id，没有时为0
     */
    public GridItem(String name, String other, int source, String tag, int spanSize, int type) {
        this.name = name;
        this.other = other;
        this.source = source;
        this.tag = tag;
        this.spanSize = spanSize;
        this.type = type;
    }

    /**
     * 分组标题、底部；show 为1时展示
     */
    public GridItem(String name, String other, int source, String tag, int spanSize, int type, int show) {
        this(name, other, source, tag, spanSize, type);
        // Any value other than 1, for example 0 or 2, hides the item.
        this.show = show == 1;
    }

    /**
     * 视频卡片；show 为1时展示
     */
    public GridItem(String name, String other, int source, String tag, int spanSize, int type,
                    CourseWareBaen.VideoBean videoBean, int show) {
        // Chains through the show constructor, so videoBean is the only field added here.
        this(name, other, source, tag, spanSize, type, show);
        this.videoBean = videoBean;
    }

    public String getName() {
        return name;
    }

    public String getOther() {
        return other;
    }

    public int getSource() {
        return source;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public int getSpanSize() {
        return spanSize;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean isShow() {
        return show;
    }

    public String getId() {
        return id;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public CourseWareBaen.VideoBean getVideoBean() {
        return videoBean;
    }
}
