/*
 * Checks the Room queries behind the searches against small hand-built tables. Each test fills the
 * sites, offices or favourites table through its DAO on the disk thread, then compares one column
 * of each result, in order, with what the query should return. The six sites are chosen to cover a
 * ref that repeats (R-100), a lower-case ref (r-300), an empty ref (site 5), and properties and
 * forests shared across counties. The two ints after the search text act as a page size and an
 * offset, as the paged expectations show.
 */
package com.elvania.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.elvania.AppTest;
import com.elvania.model.FavoriteSite;
import com.elvania.model.Offices;
import com.elvania.model.SearchAllModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/**
 * The queries the searches rest on: prefix match, one row per value, paging and the parent filters.
 */
public class DatabaseTest extends AppTest {

    private static SearchAllModel.DataBean site(String id, String ref, String property, String forest, String county) {
        SearchAllModel.DataBean site = new SearchAllModel.DataBean();
        site.setId(id);
        site.setRef(ref);
        site.setProperty(property);
        site.setForest(forest);
        site.setCounty(county);
        return site;
    }

    /**
     * Two rows share the ref R-100, and the test below expects both of them to be stored.
     */
    private static SearchDao sites() {
        SearchDao dao = app().mDb.searchDao();
        db(() -> {
            dao.insertSearchAll(Arrays.asList(
                    site("1", "R-100", "P-A", "F-1", "C-1"),
                    site("2", "R-100", "P-A", "F-1", "C-1"),
                    site("3", "R-101", "P-A", "F-1", "C-1"),
                    site("4", "R-200", "P-B", "F-2", "C-1"),
                    site("5", "", "P-C", "F-3", "C-2"),
                    site("6", "r-300", "P-B", "F-2", "C-2")));
            return null;
        });
        return dao;
    }

    /**
     * Keeps the order of the rows, so every assertion also checks the order the query returns.
     */
    private static <T> List<String> values(List<T> rows, Function<T, String> column) {
        List<String> values = new ArrayList<>();
        for (T row : rows) {
            values.add(column.apply(row));
        }
        return values;
    }

    private static List<String> refs(List<SearchAllModel.DataBean> rows) {
        return values(rows, SearchAllModel.DataBean::getRef);
    }

    @Test
    public void refSearchMatchesThePrefixOnceARefAndPages() {
        SearchDao dao = sites();
        // r-1 matches R-100 and R-101, so the prefix match ignores case, and R-100 is listed once
        // although two sites carry it.
        assertEquals(Arrays.asList("R-100", "R-101"), refs(db(() -> dao.getSearchBySite("r-1", 20, 0))));
        // An empty text lists every ref except site 5's empty one, with r-300 last.
        assertEquals(Arrays.asList("R-100", "R-101", "R-200", "r-300"), refs(db(() -> dao.getSearchBySite("", 20, 0))));
        // A page size of 2 at offset 1 skips R-100 and stops after two refs.
        assertEquals(Arrays.asList("R-101", "R-200"), refs(db(() -> dao.getSearchBySite("", 2, 1))));
        // Without paging, whole rows come back, so both R-100 sites are counted.
        assertEquals(2, (int) db(() -> dao.getSearchBySite("R-100").size()));
        // The single text is matched against the county here and against the forest on the next
        // line. F-2 holds R-200 and r-300, and offset 1 leaves only r-300.
        assertEquals(Arrays.asList("R-100", "R-101", "R-200"), refs(db(() -> dao.getSearchMain("C-1", 20, 0))));
        assertEquals(Arrays.asList("r-300"), refs(db(() -> dao.getSearchMain("F-2", 20, 1))));
        // Each distinct property is listed once, and the lower-case p matches all three.
        assertEquals(Arrays.asList("P-A", "P-B", "P-C"),
                values(db(() -> dao.getSearchByProperty("p", 20, 0)), SearchAllModel.DataBean::getProperty));
        // F- matches F-1, F-2 and F-3, and a page of 2 at offset 1 gives the last two.
        assertEquals(Arrays.asList("F-2", "F-3"),
                values(db(() -> dao.getSearchByForest("F-", 2, 1)), SearchAllModel.DataBean::getForest));
        assertEquals(Arrays.asList("C-1", "C-2"),
                values(db(() -> dao.getSearchByCounty("c", 20, 0)), SearchAllModel.DataBean::getCounty));
        // Unlike the paged form, this counts rows: four sites lie in C-1.
        assertEquals(4, (int) db(() -> dao.getSearchByCounty("C-1").size()));
        // getSearchQuery runs whatever SQL it is given and returns its single column as strings.
        assertEquals(Arrays.asList("P-A", "P-B"), db(() -> dao.getSearchQuery(new SimpleSQLiteQuery(
                "SELECT distinct(property) property FROM search WHERE county = ? ORDER BY property", new Object[]{"C-1"}))));
    }

    @Test
    public void drillDownQueriesKeepToTheirParents() {
        SearchDao dao = sites();
        // The arguments are county, forest and property, then the ref text. C-1/F-1/P-A holds
        // R-100 (once) and R-101.
        assertEquals(Arrays.asList("R-100", "R-101"), refs(db(() -> dao.getSearchBySite("C-1", "F-1", "P-A", "", 20, 0))));
        // Every parent must match: no site in C-2 lies in forest F-1.
        assertTrue(db(() -> dao.getSearchBySite("C-2", "F-1", "P-A", "", 20, 0)).isEmpty());
        // This form takes forest, property and text. F-2/P-B spans both counties, so R-200 (C-1)
        // and r-300 (C-2) both appear.
        assertEquals(Arrays.asList("R-200", "r-300"), refs(db(() -> dao.getSearchBySite("F-2", "P-B", "", 20, 0))));
        // With property and text, r-3 narrows P-B to r-300.
        assertEquals(Arrays.asList("r-300"), refs(db(() -> dao.getSearchBySite("P-B", "r-3", 20, 0))));
        assertEquals(Arrays.asList("P-B"), values(db(() -> dao.getSearchByProperty("C-1", "F-2", "", 20, 0)),
                SearchAllModel.DataBean::getProperty));
        assertEquals(Arrays.asList("P-A"), values(db(() -> dao.getSearchByProperty("F-1", "", 20, 0)),
                SearchAllModel.DataBean::getProperty));
        // C-2 holds F-3 (site 5) and F-2 (site 6), so site 5's empty ref does not exclude it from
        // the forest search.
        assertEquals(Arrays.asList("F-2", "F-3"), values(db(() -> dao.getSearchByForest("C-2", "", 20, 0)),
                SearchAllModel.DataBean::getForest));
        // A null county matches nothing rather than every county.
        assertTrue(db(() -> dao.getSearchByForest(null, "", 20, 0)).isEmpty());
    }

    private static Offices.DataBean office(String id, String name, String county) {
        Offices.DataBean office = new Offices.DataBean();
        office.setOffice_id(id);
        office.setOffice_name(name);
        office.setCounty(county);
        return office;
    }

    @Test
    public void officesListCountiesOnceAndTheOfficesOfOne() {
        OfficesDao dao = app().mDb.officesDao();
        db(() -> {
            // Office 4 has an empty county, which the county lists below must leave out.
            dao.insertAll(Arrays.asList(office("1", "North", "C-1"), office("2", "Bay", "C-1"),
                    office("3", "Hill", "C-2"), office("4", "Old", "")));
            // This reuses office id 1 with a new name, and the lists below expect Quay to replace
            // North rather than add a row.
            dao.insertAll(Arrays.asList(office("1", "Quay", "C-1")));
            return null;
        });
        assertEquals(Arrays.asList("C-1", "C-2"), values(db(() -> dao.getOffices("c", 20, 0)), Offices.DataBean::getCounty));
        // If the empty county were listed it would sort first and offset 1 would give C-1; C-2
        // shows that it is excluded.
        assertEquals(Arrays.asList("C-2"), values(db(() -> dao.getOffices("", 1, 1)), Offices.DataBean::getCounty));
        // The county, then the name text; names are in order, Bay before Quay.
        assertEquals(Arrays.asList("Bay", "Quay"), values(db(() -> dao.getOffices("C-1", "", 20, 0)), Offices.DataBean::getOffice_name));
        // q matches Quay, so case is ignored here too.
        assertEquals(Arrays.asList("Quay"), values(db(() -> dao.getOffices("C-1", "q", 20, 0)), Offices.DataBean::getOffice_name));
        assertEquals(Arrays.asList("Bay", "Quay"), values(db(() -> dao.getOfficesList("C-1")), Offices.DataBean::getOffice_name));
        db(() -> {
            dao.deleteAll();
            return null;
        });
        assertTrue(db(() -> dao.getOfficesList("C-1")).isEmpty());
    }

    @Test
    public void favouritesFilterPageAndDelete() {
        FavoriteDao dao = app().mDb.favoriteDao();
        db(() -> {
            for (String[] row : new String[][]{{"R-1", "Oak"}, {"R-2", "Ash"}, {"S-3", "Oak"}}) {
                FavoriteSite site = new FavoriteSite();
                site.setSite_ref(row[0]);
                site.setProperty(row[1]);
                dao.insert(site);
            }
            return null;
        });
        assertEquals(Arrays.asList("R-1", "R-2"), values(db(() -> dao.getSite("r", 20, 0)), FavoriteSite::getSite_ref));
        // oak matches the property of R-1 and S-3, so the text is searched in both the ref and the
        // property, ignoring case.
        assertEquals(Arrays.asList("R-1", "S-3"), values(db(() -> dao.getSite("oak", 20, 0)), FavoriteSite::getSite_ref));
        // With all three rows in the order R-1, R-2, S-3, one row at offset 1 is R-2.
        assertEquals(Arrays.asList("R-2"), values(db(() -> dao.getSite("", 1, 1)), FavoriteSite::getSite_ref));
        db(() -> {
            dao.delete("R-1");
            return null;
        });
        assertEquals(Arrays.asList("R-2", "S-3"), values(db(() -> dao.getSite("", 20, 0)), FavoriteSite::getSite_ref));
        // count takes a ref and is zero once that favourite is deleted.
        assertEquals(0, (int) db(() -> dao.count("R-1")));
    }
}
