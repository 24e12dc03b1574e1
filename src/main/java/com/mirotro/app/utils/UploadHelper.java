/*
 * Declares UploadHelper, a class with no members yet.
 */
package com.mirotro.app.utils;

public class UploadHelper {
}
