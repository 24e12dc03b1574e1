/*
 * Holds a tag's name, fixed at construction, and a selected flag that setChecked can change, as
 * used for a chip list.
 */
package com.mirotro.app.entity;

/**
 * A tag chip and whether it is selected.
 */
public class TagItem {

    private String tagName;
    private boolean checked;

    public TagItem(String tagName, boolean checked) {
        this.tagName = tagName;
        this.checked = checked;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
