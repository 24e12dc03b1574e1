/*
 * View side of the channel screen: receives the followed channel list and the data from a follow
 * request.
 */
package com.mirotro.app.main.fragment.view;

import com.mirotro.app.main.fragment.modle.bean.ChaneelDataBean;

import java.util.List;

public interface IChannelView {
    void attentionsSuccess(List<ChaneelDataBean> channels);
    void attentionto(Object data);
}
