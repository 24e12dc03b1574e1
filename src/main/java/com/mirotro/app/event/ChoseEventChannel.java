package com.mirotro.app.event;

import com.mirotro.app.main.fragment.modle.bean.ChaneelDataBean;

/**
 * A channel was picked in the channel chooser popup.
 */
public class ChoseEventChannel {

    public ChaneelDataBean chaneelDataBean;

    public ChoseEventChannel(ChaneelDataBean chaneelDataBean) {
        this.chaneelDataBean = chaneelDataBean;
    }
}
