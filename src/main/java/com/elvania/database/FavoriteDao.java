package com.elvania.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.elvania.model.FavoriteSite;

import java.util.List;

@Dao
public interface FavoriteDao {

    /**
     * One page of the favourites whose ref, property, forest or county starts with term, in the
     * order they were added.
     */
    @Query("SELECT * FROM favorite WHERE site_ref LIKE :term || '%' OR property LIKE :term || '%'"
            + " OR forest LIKE :term || '%' OR county LIKE :term || '%' ORDER BY did LIMIT :limit OFFSET :offset")
    List<FavoriteSite> getSite(String term, int limit, int offset);

    @Query("SELECT COUNT(*) FROM favorite WHERE site_ref = :site_ref")
    int count(String site_ref);

    @Insert
    void insert(FavoriteSite favoriteSite);

    @Query("DELETE FROM favorite WHERE site_ref = :site_ref")
    void delete(String site_ref);
}
