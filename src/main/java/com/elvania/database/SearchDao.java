/*
 * Declares the reads and writes of the site rows in the search table: single and bulk inserts, a
 * bulk update, a full delete, and reads that take a page size and an offset. HomeActivity's sync
 * calls deleteAll and then insertSearchAll inside one Room transaction, so a failed insert leaves
 * the old rows in place.
 */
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

    List<SearchAllModel.DataBean> loadAllSites();

    List<SearchAllModel.DataBean> getList(int perPage, int offset);

    /**
     * The getSearchBySite overloads drop the leading filters one at a time, county, then forest,
     * then property, and keep the term and the paging arguments.
     */
    List<SearchAllModel.DataBean> getSearchBySite(String county, String forest, String property, String term, int perPage, int offset);

    List<SearchAllModel.DataBean> getSearchBySite(String forest, String property, String term, int perPage, int offset);

    List<SearchAllModel.DataBean> getSearchBySite(String property, String term, int perPage, int offset);

    List<SearchAllModel.DataBean> getSearchBySite(String term, int perPage, int offset);

    /**
     * These term-only forms of getSearchBySite and getSearchByCounty take no page size or offset.
     */
    List<SearchAllModel.DataBean> getSearchBySite(String term);

    List<SearchAllModel.DataBean> getSearchByCounty(String term);

    List<SearchAllModel.DataBean> getSearchByProperty(String county, String forest, String term, int perPage, int offset);

    List<SearchAllModel.DataBean> getSearchByProperty(String forest, String term, int perPage, int offset);

    List<SearchAllModel.DataBean> getSearchByProperty(String term, int perPage, int offset);

    List<SearchAllModel.DataBean> getSearchByForest(String county, String term, int perPage, int offset);

    List<SearchAllModel.DataBean> getSearchByForest(String term, int perPage, int offset);

    List<SearchAllModel.DataBean> getSearchByCounty(String term, int perPage, int offset);

    List<SearchAllModel.DataBean> getSearchMain(String term, int perPage, int offset);

    /**
     * The caller builds the SQL and its arguments at run time, and each result row comes back as
     * one String.
     */
    List<String> getSearchQuery(SupportSQLiteQuery query);
}
