/*
 * Callback that receives content data as an untyped object.
 */
package com.mirotro.app.main.modle.content;

public interface IContentListaner {
    void contents(Object chaneelDataBean);

}
