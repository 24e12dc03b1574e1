/*
 * Implements IContent for SafetyMainActivity with a contents method that takes the activity, a
 * listener and five strings.
 */
package com.mirotro.app.main.modle.content;

import com.mirotro.app.main.SafetyMainActivity;

public class ContentModle implements IContent {
    @Override
    public void contents(SafetyMainActivity activity, final IContentListaner listener, String s, String channelId, String nodeMoudelId, String token, String v) {
    }

}
