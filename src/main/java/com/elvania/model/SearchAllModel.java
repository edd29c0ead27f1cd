/*
 * Carries the searchall answer as Gson reads it, and its DataBean is also the Room entity of the
 * search table. One object therefore goes straight from the JSON into insertSearchAll with no
 * copying. Each field name is both the JSON key it reads and its column name, so renaming a field
 * changes both.
 */
package com.elvania.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * The searchall answer: {status, message, data: [sites]}. Each site is a row of the search table,
 * the 17 columns that SearchDao_Impl binds and reads.
 */
public class SearchAllModel {

    /**
     * data stays null when the answer has no data key. HomeActivity stores it only after the
     * answer's status is 1.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    @Entity(tableName = "search")
    public static class DataBean {
        /**
         * id is the primary key and starts as the empty string, so a site without an id key still
         * meets the NonNull rule; two sites with the same id share one key.
         */
        @PrimaryKey
        @NonNull
        private String id = "";
        /**
         * record_id is the only numeric field, and a missing key leaves it 0.
         */
        private int record_id;
        private String bau;
        private String forest;
        private String county;
        private String property;
        private String compt;
        private String for_rd;
        private String ref;
        /**
         * The two easting and northing pairs, like lat and lng below, are kept as the text the
         * server sends, so each must be parsed before any arithmetic.
         */
        private String ig_easting;
        private String ig_northing;
        private String itm_easting;
        private String itm_northing;
        private String lat;
        private String lng;
        /**
         * created_at and updated_at are stored as the server's text, with no date parsing here.
         */
        private String created_at;
        private String updated_at;

        /**
         * Room reads and writes the private fields through these getters and setters, so every
         * column needs both, with names that match the field.
         */
        @NonNull
        public String getId() {
            return id;
        }

        public void setId(@NonNull String id) {
            this.id = id;
        }

        public int getRecord_id() {
            return record_id;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public String getBau() {
            return bau;
        }

        public void setBau(String bau) {
            this.bau = bau;
        }

        public String getForest() {
            return forest;
        }

        public void setForest(String forest) {
            this.forest = forest;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getCompt() {
            return compt;
        }

        public void setCompt(String compt) {
            this.compt = compt;
        }

        public String getFor_rd() {
            return for_rd;
        }

        public void setFor_rd(String for_rd) {
            this.for_rd = for_rd;
        }

        public String getRef() {
            return ref;
        }

        public void setRef(String ref) {
            this.ref = ref;
        }

        public String getIg_easting() {
            return ig_easting;
        }

        public void setIg_easting(String ig_easting) {
            this.ig_easting = ig_easting;
        }

        public String getIg_northing() {
            return ig_northing;
        }

        public void setIg_northing(String ig_northing) {
            this.ig_northing = ig_northing;
        }

        public String getItm_easting() {
            return itm_easting;
        }

        public void setItm_easting(String itm_easting) {
            this.itm_easting = itm_easting;
        }

        public String getItm_northing() {
            return itm_northing;
        }

        public void setItm_northing(String itm_northing) {
            this.itm_northing = itm_northing;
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

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
