package com.mirotro.app.main.fragment.modle.chaneel;

import com.mirotro.app.main.fragment.ChannelFragment;

import java.util.HashMap;

/**
 * Contract for channel-page requests; each call needs the fragment for lifecycle binding and
 * context.
 */
public interface IChaneel {
    void attentions(String s,IChannelListener iLoginListener,ChannelFragment fragment);
    void attentionto(String s, HashMap<String ,Object> map,IChannelFloowListener iLoginListener,ChannelFragment fragment);
}
