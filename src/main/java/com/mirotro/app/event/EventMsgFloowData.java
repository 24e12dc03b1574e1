package com.mirotro.app.event;

import com.mirotro.app.me.data.MsgNewsDataBean;

/**
 * Follow/unfollow tapped on the author of an interactive message.
 */
public class EventMsgFloowData {

    public MsgNewsDataBean.PersonalMessagesBean.DatasBean mBean;

    public EventMsgFloowData(MsgNewsDataBean.PersonalMessagesBean.DatasBean mBean) {
        this.mBean = mBean;
    }
}
