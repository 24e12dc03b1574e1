/*
 * Declares one request operation; ApiHelper implements it by logging only.
 */
package com.mirotro.app.model.http;

/**
 * 接口列表
 *
 */
public interface AppApiHelper {
    void testRequestNetwork();
}
