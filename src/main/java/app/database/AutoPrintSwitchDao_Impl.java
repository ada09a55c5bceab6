package app.database;

import android.database.Cursor;

import com.jalvera.fuelcard.verification.vo.AutoPrintSwitch;

import k.b.k.r;
import k.s.i_2;
import k.s.k_2;

/**
 * Reads and writes station_auto_print_switches, one row per station_uuid.
 */
public final class AutoPrintSwitchDao_Impl implements AutoPrintSwitchDao {
  public final i_2 db;

  public final k.s.c<AutoPrintSwitch> __insertionAdapterOfAutoPrintSwitch;

  public final k.s.b<AutoPrintSwitch> __updateAdapterOfAutoPrintSwitch;

  public AutoPrintSwitchDao_Impl(i_2 __db) {
    this.db = __db;
    this.__insertionAdapterOfAutoPrintSwitch = new k.s.c<AutoPrintSwitch>(__db) {
      @Override
      public String b() {
        // OR REPLACE: inserting a station already present overwrites its row instead of failing on
        // the primary key.
        return "INSERT OR REPLACE INTO `station_auto_print_switches` (`station_uuid`,`auto_print_enable`) VALUES (?,?)";
      }

      @Override
      public void d(k.u.a.f.f stmt, AutoPrintSwitch value) {
        if (value.getStationUuid() == null) {
          stmt.a.bindNull(1);
        } else {
          stmt.a.bindString(1, value.getStationUuid());
        }
        final int _tmp;
        // Stored as 1 or 0. Readers treat any non-zero value as true.
        _tmp = value.getAutoPrintEnable() ? 1 : 0;
        stmt.a.bindLong(2, _tmp);
      }
    };
    this.__updateAdapterOfAutoPrintSwitch = new k.s.b<AutoPrintSwitch>(__db) {
      @Override
      public String b() {
        return "UPDATE OR ABORT `station_auto_print_switches` SET `station_uuid` = ?,`auto_print_enable` = ? WHERE `station_uuid` = ?";
      }

      @Override
      public void d(k.u.a.f.f stmt, AutoPrintSwitch value) {
        if (value.getStationUuid() == null) {
          stmt.a.bindNull(1);
        } else {
          stmt.a.bindString(1, value.getStationUuid());
        }
        final int _tmp;
        _tmp = value.getAutoPrintEnable() ? 1 : 0;
        stmt.a.bindLong(2, _tmp);
        // station_uuid is bound both as the new value and as the WHERE key, so an update never
        // moves a row to another key.
        if (value.getStationUuid() == null) {
          stmt.a.bindNull(3);
        } else {
          stmt.a.bindString(3, value.getStationUuid());
        }
      }
    };
  }

  @Override
  public long insert(final AutoPrintSwitch autoSwitch) {
    // db.i() is reached only when the insert did not throw; db.e() runs in finally either way.
    db.b();
    db.c();
    long _result;
    try {
      final k.s.c<AutoPrintSwitch> adapter = __insertionAdapterOfAutoPrintSwitch;
      final k.u.a.f.f stmt = adapter.a();
      try {
        adapter.d(stmt, autoSwitch);
        _result = stmt.b.executeInsert();
      } catch (Throwable e) {
        adapter.c(stmt);
        throw e;
      }
      // unlock the adapter's shared statement
      if (stmt == adapter.c) {
        adapter.a.set(false);
      }
      db.i();
    } finally {
      db.e();
    }
    return _result;
  }

  @Override
  public AutoPrintSwitch findByStationUuid(final String stationUuid) {
    final String _sql = "SELECT * FROM station_auto_print_switches WHERE station_uuid = ?";
    final k_2 _statement = k_2.d(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, and station_uuid = NULL matches no row in SQL, so the result is
    // null.
    if (stationUuid == null) {
      _statement.n(_argIndex);
    } else {
      _statement.u(_argIndex, stationUuid);
    }
    db.b();
    final Cursor _cursor = k.s.q.b.a(db, _statement, false, null);
    try {
      final int _cursorIndexOfStationUuid = r.s0(_cursor, "station_uuid");
      final int _cursorIndexOfAutoPrintEnable = r.s0(_cursor, "auto_print_enable");
      final AutoPrintSwitch _result;
      // station_uuid is the primary key, so at most one row comes back. No row gives null.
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
      _statement.w();
    }
  }
}
