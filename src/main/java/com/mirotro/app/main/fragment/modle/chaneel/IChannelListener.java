/*
 * Callback that receives the channel list delivered by the attentions request.
 */
package com.mirotro.app.main.fragment.modle.chaneel;

import com.mirotro.app.main.fragment.modle.bean.ChaneelDataBean;

import java.util.List;

public interface IChannelListener {
    void attentionsSuccess(List<ChaneelDataBean> chaneelDataBean);

}
