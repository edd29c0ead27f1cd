package com.elvania.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "favorite")
public class FavoriteSite implements Serializable {

    /**
     * With autoGenerate, inserting a row whose did is 0 lets Room assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int did;
    private String site_ref;
    private String forest;
    private String county;
    private String property;

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }


    public String getSite_ref() {
        return site_ref;
    }

    public void setSite_ref(String site_ref) {
        this.site_ref = site_ref;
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
}
