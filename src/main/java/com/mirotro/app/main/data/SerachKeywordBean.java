package com.mirotro.app.main.data;

/**
 * Data of the courseware keyword request (keyword). No caller reads it yet, so it has no members.
 */
public class SerachKeywordBean {
}
