package com.mirotro.app.event;

import com.mirotro.app.main.fragment.modle.bean.ChaneelDataBean;

/**
 * Follow/unfollow tapped on the channel at list position index.
 */
public class EventChannel {

    public ChaneelDataBean chaneelDataBean;
    public int index;

    public EventChannel(ChaneelDataBean chaneelDataBean, int index) {
        this.chaneelDataBean = chaneelDataBean;
        this.index = index;
    }
}
