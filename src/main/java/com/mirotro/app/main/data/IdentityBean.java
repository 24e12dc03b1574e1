/*
 * Carries a URL and an expert flag. isExpert/setExpert and isIsExpert/setIsExpert both read and
 * write the same field, so the two pairs always agree.
 */
package com.mirotro.app.main.data;

public class IdentityBean {

    private String url;
    private boolean isExpert;

    public boolean isExpert() {
        return isExpert;
    }

    public void setExpert(boolean expert) {
        isExpert = expert;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isIsExpert() {
        return isExpert;
    }

    public void setIsExpert(boolean isExpert) {
        this.isExpert = isExpert;
    }
}
