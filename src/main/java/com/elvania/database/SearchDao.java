package com.elvania.database;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.elvania.model.SearchAllModel;

import java.util.List;

/**
 * The reads and writes of the search table. SearchDao_Impl implements it, and
 * AppDatabase.searchDao() hands that implementation out.
 */
public interface SearchDao {

    void insertSearch(SearchAllModel.DataBean data);

    void insertSearchAll(List<SearchAllModel.DataBean> dataBeans);

    void updateAll(List<SearchAllModel.DataBean> dataBeans);

    void deleteAll();

    List<SearchAllModel.DataBean> loadAllPersons();

    List<SearchAllModel.DataBean> getList(int perPage, int offset);

    List<SearchAllModel.DataBean> getSearchBySite(String low, String high, String term, String value, int perPage, int offset);

    List<SearchAllModel.DataBean> getSearchBySite(String low, String high, String term, int perPage, int offset);

    List<SearchAllModel.DataBean> getSearchBySite(String term, String value, int perPage, int offset);

    List<SearchAllModel.DataBean> getSearchBySite(String term, int perPage, int offset);

    List<SearchAllModel.DataBean> getSearchBySite(String term);

    List<SearchAllModel.DataBean> getSearchByCounty(String term);

    List<SearchAllModel.DataBean> getSearchByProperty(String low, String high, String value, int perPage, int offset);

    List<SearchAllModel.DataBean> getSearchByProperty(String low, String high, int perPage, int offset);

    List<SearchAllModel.DataBean> getSearchByProperty(String term, int perPage, int offset);

    List<SearchAllModel.DataBean> getSearchByForest(String low, String high, int perPage, int offset);

    List<SearchAllModel.DataBean> getSearchByForest(String term, int perPage, int offset);

    List<SearchAllModel.DataBean> getSearchByCounty(String term, int perPage, int offset);

    List<SearchAllModel.DataBean> getSearchMain(String term, int perPage, int offset);

    List<String> getSearchQuery(SupportSQLiteQuery query);
}
