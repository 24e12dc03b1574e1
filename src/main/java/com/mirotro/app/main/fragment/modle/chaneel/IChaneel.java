/*
 * Contract for the channel model: fetch the followed channel list, or post a follow request, each
 * reporting to its own listener.
 */
package com.mirotro.app.main.fragment.modle.chaneel;

import com.mirotro.app.main.fragment.ChannelFragment;

import java.util.HashMap;

public interface IChaneel {
    void attentions(String token,IChannelListener listener,ChannelFragment fragment);
    void attentionto(String token, HashMap<String ,Object> map,IChannelFloowListener listener,ChannelFragment fragment);
}
