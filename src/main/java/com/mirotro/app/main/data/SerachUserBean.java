/*
 * Holds a search response's user list; each DatasBean carries one user's id, name, remark and
 * image address as strings, read through getters only.
 */
package com.mirotro.app.main.data;

import java.util.List;

/**
 * Users found by a search.
 */
public class SerachUserBean {

    /**
     * Null unless filled from outside; the class itself never sets it.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String userId;
        private String userName;
        private String remark;
        private String userImgUrl;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getRemark() {
            return remark;
        }

        public String getUserImgUrl() {
            return userImgUrl;
        }
    }
}
