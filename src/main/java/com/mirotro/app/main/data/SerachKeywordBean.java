package com.mirotro.app.main.data;

import java.util.List;

/**
 * My recent search keywords (keyword), newest first.
 */
public class SerachKeywordBean {

    private List<String> keywords;

    public List<String> getKeywords() {
        return keywords;
    }
}
