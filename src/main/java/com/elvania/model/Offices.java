/*
 * Holds the offices answer as Gson reads it, and its DataBean is also the Room entity of the
 * offices table. Each field is both a JSON key and a column of the same name, and Room builds the
 * rows that OfficesDao returns through the setters.
 */
package com.elvania.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * The offices answer: {status, message, data: [offices]}. Each office is a row of the offices
 * table.
 */
public class Offices {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    @Entity(tableName = "offices")
    public static class DataBean {
        /**
         * office_id is the primary key, so insertAll with REPLACE overwrites an office that
         * arrives again with the same id instead of adding a row. It starts as the empty string,
         * so an answer without an office_id key still gives a NonNull value.
         */
        @PrimaryKey
        @NonNull
        private String office_id = "";
        private String office_name;
        private String address;
        /**
         * county is the grouping key: OfficesDao lists one row per county and filters offices by
         * it, and offices whose county is the empty string are left out of that list.
         */
        private String county;
        private String lat;
        private String lng;

        @NonNull
        public String getOffice_id() {
            return office_id;
        }

        public void setOffice_id(@NonNull String office_id) {
            this.office_id = office_id;
        }

        public String getOffice_name() {
            return office_name;
        }

        public void setOffice_name(String office_name) {
            this.office_name = office_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
