package com.elvania.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.elvania.model.Offices;

import java.util.List;

@Dao
public interface OfficesDao {

    /**
     * One page of the offices of one county whose name starts with term.
     */
    @Query("SELECT * FROM offices WHERE county = :county AND office_name LIKE :term || '%'"
            + " ORDER BY office_name LIMIT :limit OFFSET :offset")
    List<Offices.DataBean> getOffices(String county, String term, int limit, int offset);

    /**
     * One page of the counties that have offices, one row per county, whose name starts with term.
     */
    @Query("SELECT * FROM offices WHERE county != '' AND county LIKE :term || '%'"
            + " GROUP BY county ORDER BY county LIMIT :limit OFFSET :offset")
    List<Offices.DataBean> getOffices(String term, int limit, int offset);

    @Query("SELECT * FROM offices WHERE county = :county ORDER BY office_name")
    List<Offices.DataBean> getOfficesList(String county);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Offices.DataBean> offices);

    @Query("DELETE FROM offices")
    void deleteAll();
}
