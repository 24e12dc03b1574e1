/*
 * Contract for loading content for SafetyMainActivity, with results going to an IContentListaner.
 */
package com.mirotro.app.main.modle.content;

import com.mirotro.app.main.SafetyMainActivity;

public interface IContent {
    void contents(SafetyMainActivity activity, IContentListaner listener, String s, String channelId, String nodeMoudelId, String token, String v);
}
