/*
 * Holds the user's three point totals next to one page of point-change records. The page sits in
 * its own nested object, so getIntegralDetails must be checked for null before reaching its page
 * count or its list.
 */
package com.mirotro.app.me.data;

import java.util.List;

/**
 * The user's points (integral): the three totals and one page of point changes.
 */
public class IntegralDataBean {

    private int currentIntegral;
    private int totalIntegral;
    private int expendIntegral;
    /**
     * Null until assigned, so callers reach pages and datas only through this object once it is
     * set.
     */
    private IntegralDetailsBean integralDetails;

    public int getCurrentIntegral() {
        return currentIntegral;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public int getExpendIntegral() {
        return expendIntegral;
    }

    public IntegralDetailsBean getIntegralDetails() {
        return integralDetails;
    }

    public static class IntegralDetailsBean {
        private int pages;
        private List<DatasBean> datas;

        public int getPages() {
            return pages;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        /**
         * One change of points; changeType and integral are shown as they come.
         */
        public static class DatasBean {
            private String changeType;
            /**
             * A long, while changeType and integral are Strings passed on unchanged.
             */
            private long createTime;
            private String integral;

            public String getChangeType() {
                return changeType;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getIntegral() {
                return integral;
            }
        }
    }
}
