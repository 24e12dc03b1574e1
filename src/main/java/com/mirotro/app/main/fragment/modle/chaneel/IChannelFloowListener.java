/*
 * Callback that receives the untyped data returned by the attentionto request.
 */
package com.mirotro.app.main.fragment.modle.chaneel;

public interface IChannelFloowListener {
    void attentionto(Object data);
}
