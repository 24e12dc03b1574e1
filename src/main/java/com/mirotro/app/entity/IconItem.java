package com.mirotro.app.entity;

/**
 * An entry of the local app-menu list (LocalDataProvider.providerIcons()). No caller reads it, so
 * it has no members.
 */
public class IconItem {
}
