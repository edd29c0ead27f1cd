/*
 * Gson fills this from the nearby answer: data holds one DataBean per site, and each field takes
 * the JSON key of the same name.
 */
package com.elvania.model;

import java.util.List;

/**
 * The nearby answer: {status, message, data: [sites near the given point, nearest first]}.
 */
public class NearByModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String site_ref;
        private String property_name;
        private String forest_code;
        private String county;
        /**
         * lat and lng are kept as the text the server sends, so they must be parsed before any map
         * or distance use.
         */
        private String lat;
        private String lng;

        public String getSite_ref() {
            return site_ref;
        }

        public String getProperty_name() {
            return property_name;
        }

        public String getForest_code() {
            return forest_code;
        }

        public String getCounty() {
            return county;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
