/*
 * Stores and looks up one auto-print flag per station in station_auto_print_switches through
 * Room's RoomDatabase. The constructor builds two statement adapters on the same database. insert
 * runs the insert adapter inside a transaction. findByStationUuid runs a one-argument SELECT and
 * maps the first row back to an AutoPrintSwitch. The flag is written as 1 for true and 0 for
 * false, and any non-zero value reads back as true.
 */
package app.database;

import android.database.Cursor;

import com.jalvera.fuelcard.verification.vo.AutoPrintSwitch;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AutoPrintSwitchDao_Impl implements AutoPrintSwitchDao {
  /**
   * AutoPrintSwitchQueryCallable also reads this field to run its query against the same database.
   */
  public final RoomDatabase db;

  public final EntityInsertionAdapter<AutoPrintSwitch> __insertionAdapterOfAutoPrintSwitch;

  public final EntityDeletionOrUpdateAdapter<AutoPrintSwitch> __updateAdapterOfAutoPrintSwitch;

  public AutoPrintSwitchDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // INSERT OR REPLACE means inserting an existing station_uuid replaces that row instead of
    // failing, because station_uuid is the primary key.
    this.__insertionAdapterOfAutoPrintSwitch = new EntityInsertionAdapter<AutoPrintSwitch>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `station_auto_print_switches` (`station_uuid`,`auto_print_enable`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoPrintSwitch value) {
        if (value.getStationUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStationUuid());
        }
        // Booleans go in as integers, e.g. an enabled switch binds 1 to the second placeholder and
        // a disabled one binds 0.
        final int _tmp;
        _tmp = value.getAutoPrintEnable() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    // The station uuid is bound twice. Index 1 sets the key column and index 3 selects the row in
    // WHERE, so the key is rewritten with the same value.
    this.__updateAdapterOfAutoPrintSwitch = new EntityDeletionOrUpdateAdapter<AutoPrintSwitch>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `station_auto_print_switches` SET `station_uuid` = ?,`auto_print_enable` = ? WHERE `station_uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoPrintSwitch value) {
        if (value.getStationUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStationUuid());
        }
        final int _tmp;
        _tmp = value.getAutoPrintEnable() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getStationUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStationUuid());
        }
      }
    };
  }

  @Override
  public long insert(final AutoPrintSwitch autoSwitch) {
    // setTransactionSuccessful() is reached only when the insert did not throw; endTransaction()
    // runs in finally either way.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    long _result;
    try {
      // The adapter returns the row id of the row it wrote.
      _result = __insertionAdapterOfAutoPrintSwitch.insertAndReturnId(autoSwitch);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return _result;
  }

  @Override
  public AutoPrintSwitch findByStationUuid(final String stationUuid) {
    final String _sql = "SELECT * FROM station_auto_print_switches WHERE station_uuid = ?";
    // acquire borrows a pooled query object sized for one argument, and the finally block returns
    // it after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds SQL NULL, and a comparison with NULL never matches, so the method then
    // returns null.
    if (stationUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stationUuid);
    }
    db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column indexes are looked up by name, so the mapping does not depend on column order; a
      // missing column throws.
      final int _cursorIndexOfStationUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "station_uuid");
      final int _cursorIndexOfAutoPrintEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_print_enable");
      final AutoPrintSwitch _result;
      // Only the first row is read, and station_uuid is the primary key, so at most one row can
      // match. No row gives null.
      if(_cursor.moveToFirst()) {
        final String __key;
        final boolean __autoPrintEnable;
        __key = _cursor.getString(_cursorIndexOfStationUuid);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoPrintEnable);
        __autoPrintEnable = _tmp != 0;
        _result = new AutoPrintSwitch(__key,__autoPrintEnable);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
