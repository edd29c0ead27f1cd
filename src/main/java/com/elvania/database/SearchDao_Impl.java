/*
 * Persists and queries rows of the search table as SearchAllModel.DataBean objects through a
 * RoomDatabase. Writes use two insertion adapters and one shared DELETE statement. The two
 * adapters share one seventeen-column list and one bind order; one aborts on a conflict and the
 * other replaces the clashing row. Each write is wrapped in a transaction that commits only if
 * every step succeeds. Reads take a pooled query, bind arguments by position, map each cursor row
 * into a new bean by column name, and close the cursor and release the query in finally. The paged
 * searches combine exact filters, a LIKE prefix, GROUP BY on the searched column, and
 * LIMIT/OFFSET.
 */
package com.elvania.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvania.model.SearchAllModel;

import java.util.ArrayList;
import java.util.List;

public final class SearchDao_Impl implements SearchDao {
  /**
   * The single database this DAO reads and writes. All three write helpers are bound to it in the
   * constructor, and every method opens its transactions and queries on it, so a transaction the
   * caller already has open on this database encloses these calls too.
   */
  private final RoomDatabase __db;

  /**
   * Insert helper with INSERT OR ABORT, used by insertSearch and insertSearchAll. When a row
   * breaks a constraint, SQLite aborts that statement and the adapter's insert throws. The
   * enclosing transaction is then never marked successful, so endTransaction rolls back every row
   * added in that call.
   */
  private final EntityInsertionAdapter<SearchAllModel.DataBean> __insertionAdapterOfDataBean;

  /**
   * Second insert helper for the same table and columns but with INSERT OR REPLACE, used only by
   * updateAll. On a uniqueness or primary key clash, SQLite deletes the stored row and inserts the
   * new one, so the row ends up holding exactly the bean's values.
   */
  private final EntityInsertionAdapter<SearchAllModel.DataBean> __insertionAdapterOfDataBean_1;

  /**
   * Reusable compiled DELETE of every row. A SharedSQLiteStatement hands out its cached statement
   * to one user at a time, so each acquire must be matched by a release, as deleteAll does in its
   * finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the three write helpers once. Each keeps its SQL text and binding logic and is reused
   * by every later call on this DAO instance, rather than being rebuilt per write.
   */
  public SearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataBean = new EntityInsertionAdapter<SearchAllModel.DataBean>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the meaning of every placeholder index used in bind below:
        // position 1 is id, 2 is record_id, and so on up to 17 for updated_at. Adding, removing or
        // reordering a column means changing this list, the number of question marks and every
        // bind index together.
        return "INSERT OR ABORT INTO `search` (`id`,`record_id`,`bau`,`forest`,`county`,`property`,`compt`,`for_rd`,`ref`,`ig_easting`,`ig_northing`,`itm_easting`,`itm_northing`,`lat`,`lng`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one bean into the compiled statement before each insert. Every text field is tested
      // for null first because Android's bindString does not accept a null value, so an unset
      // field is written as SQL NULL through bindNull instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, SearchAllModel.DataBean value) {
        // A null id is stored as SQL NULL. Whether the table accepts that depends on the id
        // column's constraints; if it is refused, OR ABORT makes insert throw.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // record_id has no null branch and is bound with bindLong, so it is always written as an
        // integer value.
        stmt.bindLong(2, value.getRecord_id());
        if (value.getBau() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBau());
        }
        if (value.getForest() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getForest());
        }
        if (value.getCounty() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCounty());
        }
        if (value.getProperty() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProperty());
        }
        if (value.getCompt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCompt());
        }
        if (value.getFor_rd() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFor_rd());
        }
        if (value.getRef() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRef());
        }
        if (value.getIg_easting() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIg_easting());
        }
        if (value.getIg_northing() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIg_northing());
        }
        if (value.getItm_easting() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getItm_easting());
        }
        if (value.getItm_northing() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getItm_northing());
        }
        if (value.getLat() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLat());
        }
        if (value.getLng() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLng());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUpdated_at());
        }
      }
    };
    // Same binding code as the first adapter; only the conflict clause in the statement text
    // differs. A column change must therefore be made in both adapters, or the two write paths
    // will store different shapes of row.
    this.__insertionAdapterOfDataBean_1 = new EntityInsertionAdapter<SearchAllModel.DataBean>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a conflicting stored row is removed and this row inserted in its place,
        // so fields the new bean leaves null overwrite stored values rather than keeping them.
        // Example: a stored row with lat set, replaced by a bean whose lat is null, ends with lat
        // NULL.
        return "INSERT OR REPLACE INTO `search` (`id`,`record_id`,`bau`,`forest`,`county`,`property`,`compt`,`for_rd`,`ref`,`ig_easting`,`ig_northing`,`itm_easting`,`itm_northing`,`lat`,`lng`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder indexes mirror the column list in createQuery above. Every text field goes
      // through the same bindString call, so a wrong index stores a field in the wrong column
      // without raising any error.
      @Override
      public void bind(SupportSQLiteStatement stmt, SearchAllModel.DataBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getRecord_id());
        if (value.getBau() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBau());
        }
        if (value.getForest() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getForest());
        }
        if (value.getCounty() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCounty());
        }
        if (value.getProperty() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProperty());
        }
        if (value.getCompt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCompt());
        }
        if (value.getFor_rd() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFor_rd());
        }
        if (value.getRef() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRef());
        }
        if (value.getIg_easting() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIg_easting());
        }
        if (value.getIg_northing() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIg_northing());
        }
        if (value.getItm_easting() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getItm_easting());
        }
        if (value.getItm_northing() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getItm_northing());
        }
        if (value.getLat() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLat());
        }
        if (value.getLng() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLng());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUpdated_at());
        }
      }
    };
    // Shared DELETE with no WHERE clause and no parameters, so nothing has to be bound after
    // acquire and the same compiled statement serves every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no filter, so this clears the whole table regardless of county, forest,
        // property or ref.
        final String _query = "DELETE FROM search";
        return _query;
      }
    };
  }

  /**
   * Adds one bean through the aborting adapter inside its own transaction. A conflict throws out
   * of insert before setTransactionSuccessful, so the finally block rolls the row back and the
   * exception reaches the caller.
   */
  @Override
  public void insertSearch(final SearchAllModel.DataBean data) {
    // Room's guard against running this blocking write while a coroutine-based transaction is in
    // progress; in that case it throws IllegalStateException instead of writing.
    __db.assertNotSuspendingTransaction();
    // The write commits only after setTransactionSuccessful. If the caller already holds a
    // transaction on this database, this one nests inside it, and a failure here marks the outer
    // transaction as failed too.
    __db.beginTransaction();
    try {
      // insert acquires the adapter's shared statement, binds the bean through bind above,
      // executes it, and releases the statement.
      __insertionAdapterOfDataBean.insert(data);
      // Reached only when insert returned normally; without this call, endTransaction would roll
      // the insert back even on success.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, committing after success or rolling back after an exception, so no
      // transaction is left open on the database.
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list as one all-or-nothing batch. Each bean is bound and executed in list
   * order through the same statement, and a conflict on any of them throws and rolls back the rows
   * already inserted. An empty list opens and commits a transaction with no rows changed.
   */
  @Override
  public void insertSearchAll(final List<SearchAllModel.DataBean> dataBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Example: for three beans where the second clashes with a stored row, the first is
      // inserted, the second throws, and the third is never tried. The rollback then removes the
      // first, leaving the table as it was before the call.
      __insertionAdapterOfDataBean.insert(dataBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes through INSERT OR REPLACE, not UPDATE. Beans that clash with a stored row replace it,
   * and beans with no clash are added as new rows. The whole list commits together or not at all.
   */
  @Override
  public void updateAll(final List<SearchAllModel.DataBean> dataBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Beans are applied in list order, so if the list holds two beans that clash with each
      // other, the later one is the row that remains.
      __insertionAdapterOfDataBean_1.insert(dataBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row in one transaction. The shared statement is acquired before the transaction
   * opens and released only after it ends.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the try, so a failure in acquire leaves neither a statement to release nor a
    // transaction to end.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the DELETE and returns how many rows it removed. The count is
      // discarded here, so callers cannot tell an empty table from a cleared one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction and runs even when the delete threw, which lets the next
      // deleteAll reuse the cached statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every row of the table as new beans, sorted by id. There is no LIMIT, so the whole
   * table is read into memory at once.
   */
  @Override
  public List<SearchAllModel.DataBean> loadAllSites() {
    // ORDER BY id compares the stored id values. Ids are written with bindString, so if the column
    // keeps them as text, the order is by characters, which puts 10 before 9.
    final String _sql = "SELECT * FROM search ORDER BY id";
    // Takes a query object from Room's shared pool, sized for zero arguments. It must be returned
    // with release, which the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells Room not to copy the cursor into memory first, and null passes no cancellation
    // signal, so the read cannot be cancelled once it starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop, so the mapping does not depend on the
      // table's physical column order. A missing column makes getColumnIndexOrThrow throw
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfBau = CursorUtil.getColumnIndexOrThrow(_cursor, "bau");
      final int _cursorIndexOfForest = CursorUtil.getColumnIndexOrThrow(_cursor, "forest");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfCompt = CursorUtil.getColumnIndexOrThrow(_cursor, "compt");
      final int _cursorIndexOfForRd = CursorUtil.getColumnIndexOrThrow(_cursor, "for_rd");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfIgEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_easting");
      final int _cursorIndexOfIgNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_northing");
      final int _cursorIndexOfItmEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_easting");
      final int _cursorIndexOfItmNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_northing");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      // getCount presizes the list to the number of rows, so the loop adds without growing the
      // backing array. An empty table gives an empty list, never null.
      final List<SearchAllModel.DataBean> _result = new ArrayList<SearchAllModel.DataBean>(_cursor.getCount());
      // The cursor starts before the first row, so each moveToNext reads exactly one row, and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final SearchAllModel.DataBean _item;
        _item = new SearchAllModel.DataBean();
        final String _tmpId;
        // getString yields null for a NULL column and the setter stores it as is, so text fields
        // written as NULL come back as null.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpRecord_id;
        // Android's SQLite cursor turns a NULL record_id into 0 here, so a missing value cannot be
        // told apart from a stored zero.
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecord_id(_tmpRecord_id);
        final String _tmpBau;
        _tmpBau = _cursor.getString(_cursorIndexOfBau);
        _item.setBau(_tmpBau);
        final String _tmpForest;
        _tmpForest = _cursor.getString(_cursorIndexOfForest);
        _item.setForest(_tmpForest);
        final String _tmpCounty;
        _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
        _item.setCounty(_tmpCounty);
        final String _tmpProperty;
        _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        _item.setProperty(_tmpProperty);
        final String _tmpCompt;
        _tmpCompt = _cursor.getString(_cursorIndexOfCompt);
        _item.setCompt(_tmpCompt);
        final String _tmpFor_rd;
        _tmpFor_rd = _cursor.getString(_cursorIndexOfForRd);
        _item.setFor_rd(_tmpFor_rd);
        final String _tmpRef;
        _tmpRef = _cursor.getString(_cursorIndexOfRef);
        _item.setRef(_tmpRef);
        final String _tmpIg_easting;
        _tmpIg_easting = _cursor.getString(_cursorIndexOfIgEasting);
        _item.setIg_easting(_tmpIg_easting);
        final String _tmpIg_northing;
        _tmpIg_northing = _cursor.getString(_cursorIndexOfIgNorthing);
        _item.setIg_northing(_tmpIg_northing);
        final String _tmpItm_easting;
        _tmpItm_easting = _cursor.getString(_cursorIndexOfItmEasting);
        _item.setItm_easting(_tmpItm_easting);
        final String _tmpItm_northing;
        _tmpItm_northing = _cursor.getString(_cursorIndexOfItmNorthing);
        _item.setItm_northing(_tmpItm_northing);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdated_at(_tmpUpdated_at);
        // Each row becomes a separate bean, so changing a returned object does not change the
        // table until it is written back through one of the insert methods.
        _result.add(_item);
      }
      // The list is fully built before the cursor closes, so it stays usable after this method
      // returns.
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released second; both run even if mapping
      // throws, so the query object always returns to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of rows in id order: at most perPage rows, starting after the first offset
   * rows. Example: perPage 25 and offset 50 return rows 51 to 75. There is no grouping here, so
   * every row counts toward the page.
   */
  @Override
  public List<SearchAllModel.DataBean> getList(final int perPage, final int offset) {
    // SEARCH in upper case names the same table, because SQLite matches table names without regard
    // to case. In SQLite a negative LIMIT removes the cap, so a perPage below zero returns every
    // row from the offset on.
    final String _sql = "SELECT * FROM SEARCH ORDER BY id LIMIT ? OFFSET ?";
    // There are two placeholders, so the pooled query is requested for two arguments; this count
    // must match the question marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments bind by position: 1 is the limit and 2 the offset, in the order that LIMIT ?
    // OFFSET ? appears.
    _statement.bindLong(_argIndex, perPage);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The column mapping after this query is the same as in loadAllSites. A schema change
    // therefore has to be made here, there, and in every search method below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfBau = CursorUtil.getColumnIndexOrThrow(_cursor, "bau");
      final int _cursorIndexOfForest = CursorUtil.getColumnIndexOrThrow(_cursor, "forest");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfCompt = CursorUtil.getColumnIndexOrThrow(_cursor, "compt");
      final int _cursorIndexOfForRd = CursorUtil.getColumnIndexOrThrow(_cursor, "for_rd");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfIgEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_easting");
      final int _cursorIndexOfIgNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_northing");
      final int _cursorIndexOfItmEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_easting");
      final int _cursorIndexOfItmNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_northing");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final List<SearchAllModel.DataBean> _result = new ArrayList<SearchAllModel.DataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchAllModel.DataBean _item;
        _item = new SearchAllModel.DataBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpRecord_id;
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecord_id(_tmpRecord_id);
        final String _tmpBau;
        _tmpBau = _cursor.getString(_cursorIndexOfBau);
        _item.setBau(_tmpBau);
        final String _tmpForest;
        _tmpForest = _cursor.getString(_cursorIndexOfForest);
        _item.setForest(_tmpForest);
        final String _tmpCounty;
        _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
        _item.setCounty(_tmpCounty);
        final String _tmpProperty;
        _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        _item.setProperty(_tmpProperty);
        final String _tmpCompt;
        _tmpCompt = _cursor.getString(_cursorIndexOfCompt);
        _item.setCompt(_tmpCompt);
        final String _tmpFor_rd;
        _tmpFor_rd = _cursor.getString(_cursorIndexOfForRd);
        _item.setFor_rd(_tmpFor_rd);
        final String _tmpRef;
        _tmpRef = _cursor.getString(_cursorIndexOfRef);
        _item.setRef(_tmpRef);
        final String _tmpIg_easting;
        _tmpIg_easting = _cursor.getString(_cursorIndexOfIgEasting);
        _item.setIg_easting(_tmpIg_easting);
        final String _tmpIg_northing;
        _tmpIg_northing = _cursor.getString(_cursorIndexOfIgNorthing);
        _item.setIg_northing(_tmpIg_northing);
        final String _tmpItm_easting;
        _tmpItm_easting = _cursor.getString(_cursorIndexOfItmEasting);
        _item.setItm_easting(_tmpItm_easting);
        final String _tmpItm_northing;
        _tmpItm_northing = _cursor.getString(_cursorIndexOfItmNorthing);
        _item.setItm_northing(_tmpItm_northing);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdated_at(_tmpUpdated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Paged ref search narrowed by three exact filters. Binding is positional: county, forest and
   * property must match exactly, and term is the ref prefix. Any null argument makes its
   * comparison NULL, which is never true, so the result is an empty list rather than an
   * unfiltered one.
   */
  @Override
  public List<SearchAllModel.DataBean> getSearchBySite(final String county, final String forest,
      final String property, final String term, final int perPage, final int offset) {
    // ref !='' drops both empty refs and NULL refs, since NULL compared with '' is NULL, not true.
    // The term is joined with % inside the SQL, so term abc matches refs abc and abc1. An empty
    // term matches every non-empty ref, and a % or _ inside the term acts as a wildcard.
    final String _sql = "SELECT * FROM search WHERE ref !='' AND county = ? AND forest = ? AND property = ? AND ref LIKE ? || '%' GROUP BY ref ORDER BY ref LIMIT ? OFFSET ?";
    // Six arguments, in this order: the three filters, the prefix, then limit and offset. Each
    // _argIndex assignment below must follow that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (county == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, county);
    }
    _argIndex = 2;
    if (forest == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, forest);
    }
    _argIndex = 3;
    if (property == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, property);
    }
    _argIndex = 4;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    // Limit and offset are bound as longs, so any int is accepted. A perPage of zero yields an
    // empty page.
    _argIndex = 5;
    _statement.bindLong(_argIndex, perPage);
    _argIndex = 6;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // GROUP BY ref is applied before LIMIT and OFFSET, so a page counts distinct refs, not rows.
    // With perPage 10 and offset 20, the 21st to 30th distinct matching refs in ref order are
    // returned.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfBau = CursorUtil.getColumnIndexOrThrow(_cursor, "bau");
      final int _cursorIndexOfForest = CursorUtil.getColumnIndexOrThrow(_cursor, "forest");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfCompt = CursorUtil.getColumnIndexOrThrow(_cursor, "compt");
      final int _cursorIndexOfForRd = CursorUtil.getColumnIndexOrThrow(_cursor, "for_rd");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfIgEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_easting");
      final int _cursorIndexOfIgNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_northing");
      final int _cursorIndexOfItmEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_easting");
      final int _cursorIndexOfItmNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_northing");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      // SELECT * still yields every column after grouping, so the same seventeen lookups work
      // here. Columns other than ref come from one row that SQLite picks within each group.
      final List<SearchAllModel.DataBean> _result = new ArrayList<SearchAllModel.DataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchAllModel.DataBean _item;
        _item = new SearchAllModel.DataBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpRecord_id;
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecord_id(_tmpRecord_id);
        final String _tmpBau;
        _tmpBau = _cursor.getString(_cursorIndexOfBau);
        _item.setBau(_tmpBau);
        final String _tmpForest;
        _tmpForest = _cursor.getString(_cursorIndexOfForest);
        _item.setForest(_tmpForest);
        final String _tmpCounty;
        _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
        _item.setCounty(_tmpCounty);
        final String _tmpProperty;
        _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        _item.setProperty(_tmpProperty);
        final String _tmpCompt;
        _tmpCompt = _cursor.getString(_cursorIndexOfCompt);
        _item.setCompt(_tmpCompt);
        final String _tmpFor_rd;
        _tmpFor_rd = _cursor.getString(_cursorIndexOfForRd);
        _item.setFor_rd(_tmpFor_rd);
        final String _tmpRef;
        _tmpRef = _cursor.getString(_cursorIndexOfRef);
        _item.setRef(_tmpRef);
        final String _tmpIg_easting;
        _tmpIg_easting = _cursor.getString(_cursorIndexOfIgEasting);
        _item.setIg_easting(_tmpIg_easting);
        final String _tmpIg_northing;
        _tmpIg_northing = _cursor.getString(_cursorIndexOfIgNorthing);
        _item.setIg_northing(_tmpIg_northing);
        final String _tmpItm_easting;
        _tmpItm_easting = _cursor.getString(_cursorIndexOfItmEasting);
        _item.setItm_easting(_tmpItm_easting);
        final String _tmpItm_northing;
        _tmpItm_northing = _cursor.getString(_cursorIndexOfItmNorthing);
        _item.setItm_northing(_tmpItm_northing);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdated_at(_tmpUpdated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same shape as the six-argument search without the county filter, so refs from every county
   * that match the forest, property and prefix are included.
   */
  @Override
  public List<SearchAllModel.DataBean> getSearchBySite(final String forest, final String property,
      final String term, final int perPage, final int offset) {
    // Paged ref search with two exact filters, forest and property, and term is the ref prefix.
    // Grouping by ref returns one arbitrarily chosen row per distinct ref.
    final String _sql = "SELECT * FROM search WHERE ref !='' AND forest = ? AND property = ? AND ref LIKE ? || '%' GROUP BY ref ORDER BY ref LIMIT ? OFFSET ?";
    // Five arguments in SQL order: forest, property, prefix, limit, offset. A caller that swaps
    // forest and property gets no error, only an empty or unrelated page, because both are plain
    // strings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (forest == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, forest);
    }
    _argIndex = 2;
    if (property == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, property);
    }
    _argIndex = 3;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    // Example: perPage 20 and offset 0 return the first 20 distinct matching refs. The next page
    // needs offset 20, not 1.
    _argIndex = 4;
    _statement.bindLong(_argIndex, perPage);
    _argIndex = 5;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfBau = CursorUtil.getColumnIndexOrThrow(_cursor, "bau");
      final int _cursorIndexOfForest = CursorUtil.getColumnIndexOrThrow(_cursor, "forest");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfCompt = CursorUtil.getColumnIndexOrThrow(_cursor, "compt");
      final int _cursorIndexOfForRd = CursorUtil.getColumnIndexOrThrow(_cursor, "for_rd");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfIgEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_easting");
      final int _cursorIndexOfIgNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_northing");
      final int _cursorIndexOfItmEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_easting");
      final int _cursorIndexOfItmNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_northing");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final List<SearchAllModel.DataBean> _result = new ArrayList<SearchAllModel.DataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchAllModel.DataBean _item;
        _item = new SearchAllModel.DataBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpRecord_id;
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecord_id(_tmpRecord_id);
        final String _tmpBau;
        _tmpBau = _cursor.getString(_cursorIndexOfBau);
        _item.setBau(_tmpBau);
        final String _tmpForest;
        _tmpForest = _cursor.getString(_cursorIndexOfForest);
        _item.setForest(_tmpForest);
        final String _tmpCounty;
        _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
        _item.setCounty(_tmpCounty);
        final String _tmpProperty;
        _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        _item.setProperty(_tmpProperty);
        final String _tmpCompt;
        _tmpCompt = _cursor.getString(_cursorIndexOfCompt);
        _item.setCompt(_tmpCompt);
        final String _tmpFor_rd;
        _tmpFor_rd = _cursor.getString(_cursorIndexOfForRd);
        _item.setFor_rd(_tmpFor_rd);
        final String _tmpRef;
        _tmpRef = _cursor.getString(_cursorIndexOfRef);
        _item.setRef(_tmpRef);
        final String _tmpIg_easting;
        _tmpIg_easting = _cursor.getString(_cursorIndexOfIgEasting);
        _item.setIg_easting(_tmpIg_easting);
        final String _tmpIg_northing;
        _tmpIg_northing = _cursor.getString(_cursorIndexOfIgNorthing);
        _item.setIg_northing(_tmpIg_northing);
        final String _tmpItm_easting;
        _tmpItm_easting = _cursor.getString(_cursorIndexOfItmEasting);
        _item.setItm_easting(_tmpItm_easting);
        final String _tmpItm_northing;
        _tmpItm_northing = _cursor.getString(_cursorIndexOfItmNorthing);
        _item.setItm_northing(_tmpItm_northing);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdated_at(_tmpUpdated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchAllModel.DataBean> getSearchBySite(final String property, final String term,
      final int perPage, final int offset) {
    // property must match exactly and term is the ref prefix. A property that differs only in
    // letter case does not match, because = is case-sensitive, while the LIKE prefix ignores
    // ASCII case by default.
    final String _sql = "SELECT * FROM search WHERE ref !='' AND property = ? AND ref LIKE ? || '%' GROUP BY ref ORDER BY ref LIMIT ? OFFSET ?";
    // Four arguments in order: property, prefix, limit, offset. Neither forest nor county is
    // filtered, so matching rows from any forest or county are included.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (property == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, property);
    }
    _argIndex = 2;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, perPage);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfBau = CursorUtil.getColumnIndexOrThrow(_cursor, "bau");
      final int _cursorIndexOfForest = CursorUtil.getColumnIndexOrThrow(_cursor, "forest");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfCompt = CursorUtil.getColumnIndexOrThrow(_cursor, "compt");
      final int _cursorIndexOfForRd = CursorUtil.getColumnIndexOrThrow(_cursor, "for_rd");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfIgEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_easting");
      final int _cursorIndexOfIgNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_northing");
      final int _cursorIndexOfItmEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_easting");
      final int _cursorIndexOfItmNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_northing");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final List<SearchAllModel.DataBean> _result = new ArrayList<SearchAllModel.DataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchAllModel.DataBean _item;
        _item = new SearchAllModel.DataBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpRecord_id;
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecord_id(_tmpRecord_id);
        final String _tmpBau;
        _tmpBau = _cursor.getString(_cursorIndexOfBau);
        _item.setBau(_tmpBau);
        final String _tmpForest;
        _tmpForest = _cursor.getString(_cursorIndexOfForest);
        _item.setForest(_tmpForest);
        final String _tmpCounty;
        _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
        _item.setCounty(_tmpCounty);
        final String _tmpProperty;
        _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        _item.setProperty(_tmpProperty);
        final String _tmpCompt;
        _tmpCompt = _cursor.getString(_cursorIndexOfCompt);
        _item.setCompt(_tmpCompt);
        final String _tmpFor_rd;
        _tmpFor_rd = _cursor.getString(_cursorIndexOfForRd);
        _item.setFor_rd(_tmpFor_rd);
        final String _tmpRef;
        _tmpRef = _cursor.getString(_cursorIndexOfRef);
        _item.setRef(_tmpRef);
        final String _tmpIg_easting;
        _tmpIg_easting = _cursor.getString(_cursorIndexOfIgEasting);
        _item.setIg_easting(_tmpIg_easting);
        final String _tmpIg_northing;
        _tmpIg_northing = _cursor.getString(_cursorIndexOfIgNorthing);
        _item.setIg_northing(_tmpIg_northing);
        final String _tmpItm_easting;
        _tmpItm_easting = _cursor.getString(_cursorIndexOfItmEasting);
        _item.setItm_easting(_tmpItm_easting);
        final String _tmpItm_northing;
        _tmpItm_northing = _cursor.getString(_cursorIndexOfItmNorthing);
        _item.setItm_northing(_tmpItm_northing);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdated_at(_tmpUpdated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The broadest ref search. Only the prefix filters, so every row with a non-empty ref starting
   * with term is a candidate, and each distinct ref appears once.
   */
  @Override
  public List<SearchAllModel.DataBean> getSearchBySite(final String term, final int perPage,
      final int offset) {
    // A null term makes the pattern NULL, so no row matches and the result is empty. An empty term
    // makes the pattern just %, so paging walks through every distinct non-empty ref.
    final String _sql = "SELECT * FROM search WHERE ref !='' AND ref LIKE ? || '%' GROUP BY ref ORDER BY ref LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 2;
    // Binding positions follow the SQL: 1 is the prefix, 2 the limit, 3 the offset.
    _statement.bindLong(_argIndex, perPage);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfBau = CursorUtil.getColumnIndexOrThrow(_cursor, "bau");
      final int _cursorIndexOfForest = CursorUtil.getColumnIndexOrThrow(_cursor, "forest");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfCompt = CursorUtil.getColumnIndexOrThrow(_cursor, "compt");
      final int _cursorIndexOfForRd = CursorUtil.getColumnIndexOrThrow(_cursor, "for_rd");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfIgEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_easting");
      final int _cursorIndexOfIgNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_northing");
      final int _cursorIndexOfItmEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_easting");
      final int _cursorIndexOfItmNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_northing");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final List<SearchAllModel.DataBean> _result = new ArrayList<SearchAllModel.DataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchAllModel.DataBean _item;
        _item = new SearchAllModel.DataBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpRecord_id;
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecord_id(_tmpRecord_id);
        final String _tmpBau;
        _tmpBau = _cursor.getString(_cursorIndexOfBau);
        _item.setBau(_tmpBau);
        final String _tmpForest;
        _tmpForest = _cursor.getString(_cursorIndexOfForest);
        _item.setForest(_tmpForest);
        final String _tmpCounty;
        _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
        _item.setCounty(_tmpCounty);
        final String _tmpProperty;
        _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        _item.setProperty(_tmpProperty);
        final String _tmpCompt;
        _tmpCompt = _cursor.getString(_cursorIndexOfCompt);
        _item.setCompt(_tmpCompt);
        final String _tmpFor_rd;
        _tmpFor_rd = _cursor.getString(_cursorIndexOfForRd);
        _item.setFor_rd(_tmpFor_rd);
        final String _tmpRef;
        _tmpRef = _cursor.getString(_cursorIndexOfRef);
        _item.setRef(_tmpRef);
        final String _tmpIg_easting;
        _tmpIg_easting = _cursor.getString(_cursorIndexOfIgEasting);
        _item.setIg_easting(_tmpIg_easting);
        final String _tmpIg_northing;
        _tmpIg_northing = _cursor.getString(_cursorIndexOfIgNorthing);
        _item.setIg_northing(_tmpIg_northing);
        final String _tmpItm_easting;
        _tmpItm_easting = _cursor.getString(_cursorIndexOfItmEasting);
        _item.setItm_easting(_tmpItm_easting);
        final String _tmpItm_northing;
        _tmpItm_northing = _cursor.getString(_cursorIndexOfItmNorthing);
        _item.setItm_northing(_tmpItm_northing);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdated_at(_tmpUpdated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Exact ref lookup with no paging or grouping, so every row that shares the ref is returned,
   * possibly several. ORDER BY ref then leaves their relative order unspecified, because all their
   * sort keys are equal.
   */
  @Override
  public List<SearchAllModel.DataBean> getSearchBySite(final String term) {
    // Unlike the prefix searches, no % is appended here, so term abc does not find abc1.
    final String _sql = "SELECT * FROM search WHERE ref = ? ORDER BY ref";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null term binds NULL, and ref = NULL is never true, so null returns an empty list rather
    // than rows whose ref is NULL.
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfBau = CursorUtil.getColumnIndexOrThrow(_cursor, "bau");
      final int _cursorIndexOfForest = CursorUtil.getColumnIndexOrThrow(_cursor, "forest");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfCompt = CursorUtil.getColumnIndexOrThrow(_cursor, "compt");
      final int _cursorIndexOfForRd = CursorUtil.getColumnIndexOrThrow(_cursor, "for_rd");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfIgEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_easting");
      final int _cursorIndexOfIgNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_northing");
      final int _cursorIndexOfItmEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_easting");
      final int _cursorIndexOfItmNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_northing");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      // The result size equals the number of rows with that ref, so an unknown ref gives an empty
      // list; a caller wanting one record chooses from this list.
      final List<SearchAllModel.DataBean> _result = new ArrayList<SearchAllModel.DataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchAllModel.DataBean _item;
        _item = new SearchAllModel.DataBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpRecord_id;
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecord_id(_tmpRecord_id);
        final String _tmpBau;
        _tmpBau = _cursor.getString(_cursorIndexOfBau);
        _item.setBau(_tmpBau);
        final String _tmpForest;
        _tmpForest = _cursor.getString(_cursorIndexOfForest);
        _item.setForest(_tmpForest);
        final String _tmpCounty;
        _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
        _item.setCounty(_tmpCounty);
        final String _tmpProperty;
        _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        _item.setProperty(_tmpProperty);
        final String _tmpCompt;
        _tmpCompt = _cursor.getString(_cursorIndexOfCompt);
        _item.setCompt(_tmpCompt);
        final String _tmpFor_rd;
        _tmpFor_rd = _cursor.getString(_cursorIndexOfForRd);
        _item.setFor_rd(_tmpFor_rd);
        final String _tmpRef;
        _tmpRef = _cursor.getString(_cursorIndexOfRef);
        _item.setRef(_tmpRef);
        final String _tmpIg_easting;
        _tmpIg_easting = _cursor.getString(_cursorIndexOfIgEasting);
        _item.setIg_easting(_tmpIg_easting);
        final String _tmpIg_northing;
        _tmpIg_northing = _cursor.getString(_cursorIndexOfIgNorthing);
        _item.setIg_northing(_tmpIg_northing);
        final String _tmpItm_easting;
        _tmpItm_easting = _cursor.getString(_cursorIndexOfItmEasting);
        _item.setItm_easting(_tmpItm_easting);
        final String _tmpItm_northing;
        _tmpItm_northing = _cursor.getString(_cursorIndexOfItmNorthing);
        _item.setItm_northing(_tmpItm_northing);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdated_at(_tmpUpdated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of one county, matched exactly, with no paging and no ORDER BY. The row
   * order is whatever SQLite produces and is not guaranteed to stay the same between calls.
   */
  @Override
  public List<SearchAllModel.DataBean> getSearchByCounty(final String term) {
    // Unlike the three-argument getSearchByCounty, this overload matches whole values and does not
    // group, so it returns all rows of the county, not one per county.
    final String _sql = "SELECT * FROM search WHERE county = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null term selects nothing, because county = NULL is never true.
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfBau = CursorUtil.getColumnIndexOrThrow(_cursor, "bau");
      final int _cursorIndexOfForest = CursorUtil.getColumnIndexOrThrow(_cursor, "forest");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfCompt = CursorUtil.getColumnIndexOrThrow(_cursor, "compt");
      final int _cursorIndexOfForRd = CursorUtil.getColumnIndexOrThrow(_cursor, "for_rd");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfIgEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_easting");
      final int _cursorIndexOfIgNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_northing");
      final int _cursorIndexOfItmEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_easting");
      final int _cursorIndexOfItmNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_northing");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      // With no LIMIT, a county with many rows is loaded into memory in full.
      final List<SearchAllModel.DataBean> _result = new ArrayList<SearchAllModel.DataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchAllModel.DataBean _item;
        _item = new SearchAllModel.DataBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpRecord_id;
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecord_id(_tmpRecord_id);
        final String _tmpBau;
        _tmpBau = _cursor.getString(_cursorIndexOfBau);
        _item.setBau(_tmpBau);
        final String _tmpForest;
        _tmpForest = _cursor.getString(_cursorIndexOfForest);
        _item.setForest(_tmpForest);
        final String _tmpCounty;
        _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
        _item.setCounty(_tmpCounty);
        final String _tmpProperty;
        _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        _item.setProperty(_tmpProperty);
        final String _tmpCompt;
        _tmpCompt = _cursor.getString(_cursorIndexOfCompt);
        _item.setCompt(_tmpCompt);
        final String _tmpFor_rd;
        _tmpFor_rd = _cursor.getString(_cursorIndexOfForRd);
        _item.setFor_rd(_tmpFor_rd);
        final String _tmpRef;
        _tmpRef = _cursor.getString(_cursorIndexOfRef);
        _item.setRef(_tmpRef);
        final String _tmpIg_easting;
        _tmpIg_easting = _cursor.getString(_cursorIndexOfIgEasting);
        _item.setIg_easting(_tmpIg_easting);
        final String _tmpIg_northing;
        _tmpIg_northing = _cursor.getString(_cursorIndexOfIgNorthing);
        _item.setIg_northing(_tmpIg_northing);
        final String _tmpItm_easting;
        _tmpItm_easting = _cursor.getString(_cursorIndexOfItmEasting);
        _item.setItm_easting(_tmpItm_easting);
        final String _tmpItm_northing;
        _tmpItm_northing = _cursor.getString(_cursorIndexOfItmNorthing);
        _item.setItm_northing(_tmpItm_northing);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdated_at(_tmpUpdated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchAllModel.DataBean> getSearchByProperty(final String county, final String forest,
      final String term, final int perPage, final int offset) {
    // county and forest must match exactly, and term is the property prefix. The result has one
    // row per distinct non-empty property, with its other columns taken from an arbitrary row of
    // that property group.
    final String _sql = "SELECT * FROM search WHERE property !='' AND county = ? AND forest = ? AND property LIKE ? || '%' GROUP BY property ORDER BY property LIMIT ? OFFSET ?";
    // Five arguments in SQL order: county, forest, prefix, limit, offset. A call that passes
    // forest where county is expected still compiles and returns an empty or unrelated page, since
    // all three are strings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (county == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, county);
    }
    _argIndex = 2;
    if (forest == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, forest);
    }
    _argIndex = 3;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    // Example: an empty term with perPage 10 and offset 10 returns the 11th to 20th distinct
    // non-empty property values within that county and forest, in sorted order.
    _argIndex = 4;
    _statement.bindLong(_argIndex, perPage);
    _argIndex = 5;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfBau = CursorUtil.getColumnIndexOrThrow(_cursor, "bau");
      final int _cursorIndexOfForest = CursorUtil.getColumnIndexOrThrow(_cursor, "forest");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfCompt = CursorUtil.getColumnIndexOrThrow(_cursor, "compt");
      final int _cursorIndexOfForRd = CursorUtil.getColumnIndexOrThrow(_cursor, "for_rd");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfIgEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_easting");
      final int _cursorIndexOfIgNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_northing");
      final int _cursorIndexOfItmEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_easting");
      final int _cursorIndexOfItmNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_northing");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final List<SearchAllModel.DataBean> _result = new ArrayList<SearchAllModel.DataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchAllModel.DataBean _item;
        _item = new SearchAllModel.DataBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpRecord_id;
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecord_id(_tmpRecord_id);
        final String _tmpBau;
        _tmpBau = _cursor.getString(_cursorIndexOfBau);
        _item.setBau(_tmpBau);
        final String _tmpForest;
        _tmpForest = _cursor.getString(_cursorIndexOfForest);
        _item.setForest(_tmpForest);
        final String _tmpCounty;
        _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
        _item.setCounty(_tmpCounty);
        final String _tmpProperty;
        _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        _item.setProperty(_tmpProperty);
        final String _tmpCompt;
        _tmpCompt = _cursor.getString(_cursorIndexOfCompt);
        _item.setCompt(_tmpCompt);
        final String _tmpFor_rd;
        _tmpFor_rd = _cursor.getString(_cursorIndexOfForRd);
        _item.setFor_rd(_tmpFor_rd);
        final String _tmpRef;
        _tmpRef = _cursor.getString(_cursorIndexOfRef);
        _item.setRef(_tmpRef);
        final String _tmpIg_easting;
        _tmpIg_easting = _cursor.getString(_cursorIndexOfIgEasting);
        _item.setIg_easting(_tmpIg_easting);
        final String _tmpIg_northing;
        _tmpIg_northing = _cursor.getString(_cursorIndexOfIgNorthing);
        _item.setIg_northing(_tmpIg_northing);
        final String _tmpItm_easting;
        _tmpItm_easting = _cursor.getString(_cursorIndexOfItmEasting);
        _item.setItm_easting(_tmpItm_easting);
        final String _tmpItm_northing;
        _tmpItm_northing = _cursor.getString(_cursorIndexOfItmNorthing);
        _item.setItm_northing(_tmpItm_northing);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdated_at(_tmpUpdated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchAllModel.DataBean> getSearchByProperty(final String forest, final String term,
      final int perPage, final int offset) {
    // forest must match exactly and term is the property prefix. Grouping is by property, so
    // paging counts distinct properties.
    final String _sql = "SELECT * FROM search WHERE property !='' AND forest = ? AND property LIKE ? || '%' GROUP BY property ORDER BY property LIMIT ? OFFSET ?";
    // Four arguments: forest, prefix, limit, offset. There is no county filter, so the same
    // property name found in two counties under this forest forms a single group.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null forest binds NULL, so no row matches and the page is empty.
    if (forest == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, forest);
    }
    _argIndex = 2;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, perPage);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfBau = CursorUtil.getColumnIndexOrThrow(_cursor, "bau");
      final int _cursorIndexOfForest = CursorUtil.getColumnIndexOrThrow(_cursor, "forest");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfCompt = CursorUtil.getColumnIndexOrThrow(_cursor, "compt");
      final int _cursorIndexOfForRd = CursorUtil.getColumnIndexOrThrow(_cursor, "for_rd");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfIgEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_easting");
      final int _cursorIndexOfIgNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_northing");
      final int _cursorIndexOfItmEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_easting");
      final int _cursorIndexOfItmNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_northing");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final List<SearchAllModel.DataBean> _result = new ArrayList<SearchAllModel.DataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchAllModel.DataBean _item;
        _item = new SearchAllModel.DataBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpRecord_id;
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecord_id(_tmpRecord_id);
        final String _tmpBau;
        _tmpBau = _cursor.getString(_cursorIndexOfBau);
        _item.setBau(_tmpBau);
        final String _tmpForest;
        _tmpForest = _cursor.getString(_cursorIndexOfForest);
        _item.setForest(_tmpForest);
        final String _tmpCounty;
        _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
        _item.setCounty(_tmpCounty);
        final String _tmpProperty;
        _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        _item.setProperty(_tmpProperty);
        final String _tmpCompt;
        _tmpCompt = _cursor.getString(_cursorIndexOfCompt);
        _item.setCompt(_tmpCompt);
        final String _tmpFor_rd;
        _tmpFor_rd = _cursor.getString(_cursorIndexOfForRd);
        _item.setFor_rd(_tmpFor_rd);
        final String _tmpRef;
        _tmpRef = _cursor.getString(_cursorIndexOfRef);
        _item.setRef(_tmpRef);
        final String _tmpIg_easting;
        _tmpIg_easting = _cursor.getString(_cursorIndexOfIgEasting);
        _item.setIg_easting(_tmpIg_easting);
        final String _tmpIg_northing;
        _tmpIg_northing = _cursor.getString(_cursorIndexOfIgNorthing);
        _item.setIg_northing(_tmpIg_northing);
        final String _tmpItm_easting;
        _tmpItm_easting = _cursor.getString(_cursorIndexOfItmEasting);
        _item.setItm_easting(_tmpItm_easting);
        final String _tmpItm_northing;
        _tmpItm_northing = _cursor.getString(_cursorIndexOfItmNorthing);
        _item.setItm_northing(_tmpItm_northing);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdated_at(_tmpUpdated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the distinct non-empty property values that start with term across the whole table, one
   * bean per property, sorted by property and paged by perPage and offset.
   */
  @Override
  public List<SearchAllModel.DataBean> getSearchByProperty(final String term, final int perPage,
      final int offset) {
    // property !='' keeps empty properties out of the groups. Without it, rows with an empty
    // property would form a group that sorts first and takes a slot on the first page when term is
    // empty.
    final String _sql = "SELECT * FROM search WHERE property !='' AND property LIKE ? || '%' GROUP BY property ORDER BY property LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 2;
    // Binding order: 1 is the prefix, 2 the limit, 3 the offset.
    _statement.bindLong(_argIndex, perPage);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfBau = CursorUtil.getColumnIndexOrThrow(_cursor, "bau");
      final int _cursorIndexOfForest = CursorUtil.getColumnIndexOrThrow(_cursor, "forest");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfCompt = CursorUtil.getColumnIndexOrThrow(_cursor, "compt");
      final int _cursorIndexOfForRd = CursorUtil.getColumnIndexOrThrow(_cursor, "for_rd");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfIgEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_easting");
      final int _cursorIndexOfIgNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_northing");
      final int _cursorIndexOfItmEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_easting");
      final int _cursorIndexOfItmNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_northing");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final List<SearchAllModel.DataBean> _result = new ArrayList<SearchAllModel.DataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchAllModel.DataBean _item;
        _item = new SearchAllModel.DataBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpRecord_id;
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecord_id(_tmpRecord_id);
        final String _tmpBau;
        _tmpBau = _cursor.getString(_cursorIndexOfBau);
        _item.setBau(_tmpBau);
        final String _tmpForest;
        _tmpForest = _cursor.getString(_cursorIndexOfForest);
        _item.setForest(_tmpForest);
        final String _tmpCounty;
        _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
        _item.setCounty(_tmpCounty);
        final String _tmpProperty;
        _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        _item.setProperty(_tmpProperty);
        final String _tmpCompt;
        _tmpCompt = _cursor.getString(_cursorIndexOfCompt);
        _item.setCompt(_tmpCompt);
        final String _tmpFor_rd;
        _tmpFor_rd = _cursor.getString(_cursorIndexOfForRd);
        _item.setFor_rd(_tmpFor_rd);
        final String _tmpRef;
        _tmpRef = _cursor.getString(_cursorIndexOfRef);
        _item.setRef(_tmpRef);
        final String _tmpIg_easting;
        _tmpIg_easting = _cursor.getString(_cursorIndexOfIgEasting);
        _item.setIg_easting(_tmpIg_easting);
        final String _tmpIg_northing;
        _tmpIg_northing = _cursor.getString(_cursorIndexOfIgNorthing);
        _item.setIg_northing(_tmpIg_northing);
        final String _tmpItm_easting;
        _tmpItm_easting = _cursor.getString(_cursorIndexOfItmEasting);
        _item.setItm_easting(_tmpItm_easting);
        final String _tmpItm_northing;
        _tmpItm_northing = _cursor.getString(_cursorIndexOfItmNorthing);
        _item.setItm_northing(_tmpItm_northing);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdated_at(_tmpUpdated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchAllModel.DataBean> getSearchByForest(final String county, final String term,
      final int perPage, final int offset) {
    // county must match exactly and term is the forest prefix. One row per distinct non-empty forest
    // is returned, with its other columns from an arbitrary row of that forest.
    final String _sql = "SELECT * FROM search WHERE forest !='' AND county = ? AND forest LIKE ? || '%' GROUP BY forest ORDER BY forest LIMIT ? OFFSET ?";
    // Four arguments: county, prefix, limit, offset. Paging counts forests, so perPage 15 and
    // offset 15 give the second fifteen forest names in that county.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (county == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, county);
    }
    _argIndex = 2;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, perPage);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfBau = CursorUtil.getColumnIndexOrThrow(_cursor, "bau");
      final int _cursorIndexOfForest = CursorUtil.getColumnIndexOrThrow(_cursor, "forest");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfCompt = CursorUtil.getColumnIndexOrThrow(_cursor, "compt");
      final int _cursorIndexOfForRd = CursorUtil.getColumnIndexOrThrow(_cursor, "for_rd");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfIgEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_easting");
      final int _cursorIndexOfIgNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_northing");
      final int _cursorIndexOfItmEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_easting");
      final int _cursorIndexOfItmNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_northing");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final List<SearchAllModel.DataBean> _result = new ArrayList<SearchAllModel.DataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchAllModel.DataBean _item;
        _item = new SearchAllModel.DataBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpRecord_id;
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecord_id(_tmpRecord_id);
        final String _tmpBau;
        _tmpBau = _cursor.getString(_cursorIndexOfBau);
        _item.setBau(_tmpBau);
        final String _tmpForest;
        _tmpForest = _cursor.getString(_cursorIndexOfForest);
        _item.setForest(_tmpForest);
        final String _tmpCounty;
        _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
        _item.setCounty(_tmpCounty);
        final String _tmpProperty;
        _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        _item.setProperty(_tmpProperty);
        final String _tmpCompt;
        _tmpCompt = _cursor.getString(_cursorIndexOfCompt);
        _item.setCompt(_tmpCompt);
        final String _tmpFor_rd;
        _tmpFor_rd = _cursor.getString(_cursorIndexOfForRd);
        _item.setFor_rd(_tmpFor_rd);
        final String _tmpRef;
        _tmpRef = _cursor.getString(_cursorIndexOfRef);
        _item.setRef(_tmpRef);
        final String _tmpIg_easting;
        _tmpIg_easting = _cursor.getString(_cursorIndexOfIgEasting);
        _item.setIg_easting(_tmpIg_easting);
        final String _tmpIg_northing;
        _tmpIg_northing = _cursor.getString(_cursorIndexOfIgNorthing);
        _item.setIg_northing(_tmpIg_northing);
        final String _tmpItm_easting;
        _tmpItm_easting = _cursor.getString(_cursorIndexOfItmEasting);
        _item.setItm_easting(_tmpItm_easting);
        final String _tmpItm_northing;
        _tmpItm_northing = _cursor.getString(_cursorIndexOfItmNorthing);
        _item.setItm_northing(_tmpItm_northing);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdated_at(_tmpUpdated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the distinct forest values that start with term across every county, one bean per
   * forest, sorted and paged. A forest name shared by two counties appears once, with its county
   * taken from whichever grouped row SQLite picks.
   */
  @Override
  public List<SearchAllModel.DataBean> getSearchByForest(final String term, final int perPage,
      final int offset) {
    // forest !='' keeps empty names out, so an empty term pages through all named forests.
    final String _sql = "SELECT * FROM search WHERE forest !='' AND forest LIKE ? || '%' GROUP BY forest ORDER BY forest LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null term leaves the pattern NULL and yields an empty list; it does not list all forests.
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, perPage);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfBau = CursorUtil.getColumnIndexOrThrow(_cursor, "bau");
      final int _cursorIndexOfForest = CursorUtil.getColumnIndexOrThrow(_cursor, "forest");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfCompt = CursorUtil.getColumnIndexOrThrow(_cursor, "compt");
      final int _cursorIndexOfForRd = CursorUtil.getColumnIndexOrThrow(_cursor, "for_rd");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfIgEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_easting");
      final int _cursorIndexOfIgNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_northing");
      final int _cursorIndexOfItmEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_easting");
      final int _cursorIndexOfItmNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_northing");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final List<SearchAllModel.DataBean> _result = new ArrayList<SearchAllModel.DataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchAllModel.DataBean _item;
        _item = new SearchAllModel.DataBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpRecord_id;
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecord_id(_tmpRecord_id);
        final String _tmpBau;
        _tmpBau = _cursor.getString(_cursorIndexOfBau);
        _item.setBau(_tmpBau);
        final String _tmpForest;
        _tmpForest = _cursor.getString(_cursorIndexOfForest);
        _item.setForest(_tmpForest);
        final String _tmpCounty;
        _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
        _item.setCounty(_tmpCounty);
        final String _tmpProperty;
        _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        _item.setProperty(_tmpProperty);
        final String _tmpCompt;
        _tmpCompt = _cursor.getString(_cursorIndexOfCompt);
        _item.setCompt(_tmpCompt);
        final String _tmpFor_rd;
        _tmpFor_rd = _cursor.getString(_cursorIndexOfForRd);
        _item.setFor_rd(_tmpFor_rd);
        final String _tmpRef;
        _tmpRef = _cursor.getString(_cursorIndexOfRef);
        _item.setRef(_tmpRef);
        final String _tmpIg_easting;
        _tmpIg_easting = _cursor.getString(_cursorIndexOfIgEasting);
        _item.setIg_easting(_tmpIg_easting);
        final String _tmpIg_northing;
        _tmpIg_northing = _cursor.getString(_cursorIndexOfIgNorthing);
        _item.setIg_northing(_tmpIg_northing);
        final String _tmpItm_easting;
        _tmpItm_easting = _cursor.getString(_cursorIndexOfItmEasting);
        _item.setItm_easting(_tmpItm_easting);
        final String _tmpItm_northing;
        _tmpItm_northing = _cursor.getString(_cursorIndexOfItmNorthing);
        _item.setItm_northing(_tmpItm_northing);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdated_at(_tmpUpdated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the distinct county values that begin with term, one bean per county in county order,
   * paged by perPage and offset. It is the paged, prefix-matching counterpart of the
   * single-argument getSearchByCounty, which returns full rows for one exact county.
   */
  @Override
  public List<SearchAllModel.DataBean> getSearchByCounty(final String term, final int perPage,
      final int offset) {
    // The filter county != '' behaves like the ref, property and forest filters in the other
    // searches, excluding empty and NULL counties.
    final String _sql = "SELECT * FROM search WHERE county != '' AND county LIKE ? || '%' GROUP BY county ORDER BY county LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null term makes the pattern NULL, so the page is empty rather than listing every county.
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, perPage);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfBau = CursorUtil.getColumnIndexOrThrow(_cursor, "bau");
      final int _cursorIndexOfForest = CursorUtil.getColumnIndexOrThrow(_cursor, "forest");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfCompt = CursorUtil.getColumnIndexOrThrow(_cursor, "compt");
      final int _cursorIndexOfForRd = CursorUtil.getColumnIndexOrThrow(_cursor, "for_rd");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfIgEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_easting");
      final int _cursorIndexOfIgNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_northing");
      final int _cursorIndexOfItmEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_easting");
      final int _cursorIndexOfItmNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_northing");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final List<SearchAllModel.DataBean> _result = new ArrayList<SearchAllModel.DataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchAllModel.DataBean _item;
        _item = new SearchAllModel.DataBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpRecord_id;
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecord_id(_tmpRecord_id);
        final String _tmpBau;
        _tmpBau = _cursor.getString(_cursorIndexOfBau);
        _item.setBau(_tmpBau);
        final String _tmpForest;
        _tmpForest = _cursor.getString(_cursorIndexOfForest);
        _item.setForest(_tmpForest);
        final String _tmpCounty;
        _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
        _item.setCounty(_tmpCounty);
        final String _tmpProperty;
        _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        _item.setProperty(_tmpProperty);
        final String _tmpCompt;
        _tmpCompt = _cursor.getString(_cursorIndexOfCompt);
        _item.setCompt(_tmpCompt);
        final String _tmpFor_rd;
        _tmpFor_rd = _cursor.getString(_cursorIndexOfForRd);
        _item.setFor_rd(_tmpFor_rd);
        final String _tmpRef;
        _tmpRef = _cursor.getString(_cursorIndexOfRef);
        _item.setRef(_tmpRef);
        final String _tmpIg_easting;
        _tmpIg_easting = _cursor.getString(_cursorIndexOfIgEasting);
        _item.setIg_easting(_tmpIg_easting);
        final String _tmpIg_northing;
        _tmpIg_northing = _cursor.getString(_cursorIndexOfIgNorthing);
        _item.setIg_northing(_tmpIg_northing);
        final String _tmpItm_easting;
        _tmpItm_easting = _cursor.getString(_cursorIndexOfItmEasting);
        _item.setItm_easting(_tmpItm_easting);
        final String _tmpItm_northing;
        _tmpItm_northing = _cursor.getString(_cursorIndexOfItmNorthing);
        _item.setItm_northing(_tmpItm_northing);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdated_at(_tmpUpdated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Free-text search across four columns at once: a row qualifies when its county, forest,
   * property or ref starts with term. Results are then collapsed to one bean per non-empty ref,
   * sorted by ref and paged. Example: term ab finds a row whose forest begins with Ab even if its
   * ref is x1, and that row is listed under ref x1.
   */
  @Override
  public List<SearchAllModel.DataBean> getSearchMain(final String term, final int perPage,
      final int offset) {
    // The OR sits inside parentheses, so ref !='' applies to every alternative. A row that matches
    // only through its county but has an empty ref is dropped.
    final String _sql = "SELECT * FROM search WHERE ref !='' AND (county LIKE ? || '%' OR forest LIKE ? || '%' OR property LIKE ? || '%' OR ref LIKE ? || '%') GROUP BY ref ORDER BY ref LIMIT ? OFFSET ?";
    // Six arguments: the same term four times, one for each LIKE, then limit and offset. Each ? is
    // a separate position, so term is bound again at every one of the first four.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    // Positions 1 to 4 each get their own null check. A null term makes all four patterns NULL, so
    // the OR is never true and the result is empty.
    int _argIndex = 1;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 2;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 3;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 4;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    // Limit and offset follow the four copies of term, at positions 5 and 6.
    _argIndex = 5;
    _statement.bindLong(_argIndex, perPage);
    _argIndex = 6;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfBau = CursorUtil.getColumnIndexOrThrow(_cursor, "bau");
      final int _cursorIndexOfForest = CursorUtil.getColumnIndexOrThrow(_cursor, "forest");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
      final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
      final int _cursorIndexOfCompt = CursorUtil.getColumnIndexOrThrow(_cursor, "compt");
      final int _cursorIndexOfForRd = CursorUtil.getColumnIndexOrThrow(_cursor, "for_rd");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfIgEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_easting");
      final int _cursorIndexOfIgNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "ig_northing");
      final int _cursorIndexOfItmEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_easting");
      final int _cursorIndexOfItmNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "itm_northing");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      // When several rows with the same ref match, possibly through different columns, the bean
      // takes its other columns from one of those rows, chosen by SQLite.
      final List<SearchAllModel.DataBean> _result = new ArrayList<SearchAllModel.DataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchAllModel.DataBean _item;
        _item = new SearchAllModel.DataBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpRecord_id;
        _tmpRecord_id = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecord_id(_tmpRecord_id);
        final String _tmpBau;
        _tmpBau = _cursor.getString(_cursorIndexOfBau);
        _item.setBau(_tmpBau);
        final String _tmpForest;
        _tmpForest = _cursor.getString(_cursorIndexOfForest);
        _item.setForest(_tmpForest);
        final String _tmpCounty;
        _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
        _item.setCounty(_tmpCounty);
        final String _tmpProperty;
        _tmpProperty = _cursor.getString(_cursorIndexOfProperty);
        _item.setProperty(_tmpProperty);
        final String _tmpCompt;
        _tmpCompt = _cursor.getString(_cursorIndexOfCompt);
        _item.setCompt(_tmpCompt);
        final String _tmpFor_rd;
        _tmpFor_rd = _cursor.getString(_cursorIndexOfForRd);
        _item.setFor_rd(_tmpFor_rd);
        final String _tmpRef;
        _tmpRef = _cursor.getString(_cursorIndexOfRef);
        _item.setRef(_tmpRef);
        final String _tmpIg_easting;
        _tmpIg_easting = _cursor.getString(_cursorIndexOfIgEasting);
        _item.setIg_easting(_tmpIg_easting);
        final String _tmpIg_northing;
        _tmpIg_northing = _cursor.getString(_cursorIndexOfIgNorthing);
        _item.setIg_northing(_tmpIg_northing);
        final String _tmpItm_easting;
        _tmpItm_easting = _cursor.getString(_cursorIndexOfItmEasting);
        _item.setItm_easting(_tmpItm_easting);
        final String _tmpItm_northing;
        _tmpItm_northing = _cursor.getString(_cursorIndexOfItmNorthing);
        _item.setItm_northing(_tmpItm_northing);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdated_at(_tmpUpdated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs a query built by the caller and returns the first column of each row as a string, for SQL
   * assembled at runtime rather than fixed in this class. Only the cursor is closed here; the
   * query object is not released to any pool.
   */
  @Override
  public List<String> getSearchQuery(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The query is passed straight through, so its SQL and argument binding are entirely the
    // caller's; this method adds no table or column checks.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Presized to the row count; a query that returns no rows gives an empty list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Column 0 is read by position, not by name, so the caller's SELECT must put the wanted
        // value first. getString returns null for a NULL value and the text form of a number.
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even if reading a row throws.
      _cursor.close();
    }
  }
}
