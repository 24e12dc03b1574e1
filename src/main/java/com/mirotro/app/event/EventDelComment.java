package com.mirotro.app.event;

import com.mirotro.app.me.data.CommentsDataBean;

/**
 * An action on a comment in comment management: type 1 delete, 2 reply, 3 like.
 */
public class EventDelComment {

    public CommentsDataBean.RecentCommentsBean.DatasBean datasBean;
    public int type;

    public EventDelComment(CommentsDataBean.RecentCommentsBean.DatasBean datasBean, int type) {
        this.datasBean = datasBean;
        this.type = type;
    }
}
