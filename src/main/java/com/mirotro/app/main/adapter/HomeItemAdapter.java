/*
 * Declares an empty class with no members.
 */
package com.mirotro.app.main.adapter;

public class HomeItemAdapter {
}
