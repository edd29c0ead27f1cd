package com.elvania.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.elvania.model.FavoriteSite;
import com.elvania.model.Offices;
import com.elvania.model.SearchAllModel;

/**
 * The local database: the sites (search) and the offices synced from the server, and the
 * favourite sites. The search table is served by the hand-written SearchDao_Impl, the other two
 * by the DAOs Room generates.
 */
@Database(entities = {SearchAllModel.DataBean.class, Offices.DataBean.class, FavoriteSite.class},
        version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private SearchDao searchDao;

    public synchronized SearchDao searchDao() {
        if (searchDao == null) {
            searchDao = new SearchDao_Impl(this);
        }
        return searchDao;
    }

    public abstract FavoriteDao favoriteDao();

    public abstract OfficesDao officesDao();
}
