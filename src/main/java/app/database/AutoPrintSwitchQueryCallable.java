/*
 * Runs an already-bound station_auto_print_switches query against the DAO's database and maps the
 * first row to an AutoPrintSwitch, or to null when there is no row. The row mapping is the same as
 * in AutoPrintSwitchDao_Impl.findByStationUuid. Each call closes only its own cursor, so the same
 * statement can be run by repeated calls; the statement is released only in finalize.
 */
package app.database;

import android.database.Cursor;

import com.jalvera.fuelcard.verification.vo.AutoPrintSwitch;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class AutoPrintSwitchQueryCallable implements Callable {
  public final RoomSQLiteQuery statement;

  public final AutoPrintSwitchDao_Impl dao;

  public AutoPrintSwitchQueryCallable(AutoPrintSwitchDao_Impl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public Object call() {
    final AutoPrintSwitch _result;
    // The DAO's shared db field is used, so the query sees the same database as the DAO's own
    // methods.
    final Cursor cursor = DBUtil.query(dao.db, statement, false, null);
    try {
      final int stationUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "station_uuid");
      final int autoPrintEnableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_print_enable");
      if(cursor.moveToFirst()) {
        final String __key;
        final boolean __autoPrintEnable;
        __key = cursor.getString(stationUuidIndex);
        final int tmp;
        tmp = cursor.getInt(autoPrintEnableIndex);
        __autoPrintEnable = tmp != 0;
        _result = new AutoPrintSwitch(__key,__autoPrintEnable);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  /**
   * The statement goes back to Room's pool only when this object is collected.
   */
  @Override
  public void finalize() {
    statement.release();
  }
}
