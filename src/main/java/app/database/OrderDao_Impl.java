/*
 * Persists Order rows in printed_orders and reads them back by station. The constructor builds
 * three statement adapters: insert, delete by uuid, and full-row update by uuid. insert, delete
 * and update each wrap their adapter call in their own transaction, and findByStation maps every
 * matching row back to an Order. Dates pass through one TimestampConverter as millisecond values,
 * and canConfirm is stored as 1 or 0.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvera.fuelcard.verification.vo.Order;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Writes and reads printed_orders rows keyed by uuid.
 */
public final class OrderDao_Impl implements OrderDao {
  public final RoomDatabase db;

  public final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  /**
   * The insert and update adapters and findByStation share this converter, so writes and reads use
   * the same Date-to-millisecond mapping.
   */
  public final TimestampConverter __timestampConverter = new TimestampConverter();

  public final EntityDeletionOrUpdateAdapter<Order> __deletionAdapterOfOrder;

  public final EntityDeletionOrUpdateAdapter<Order> __updateAdapterOfOrder;

  public OrderDao_Impl(RoomDatabase __db) {
    this.db = __db;
    new AtomicBoolean(false);
    // INSERT OR IGNORE skips an order whose uuid is already stored and leaves the existing row as
    // it was; only update changes a stored row.
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `printed_orders` (`channel_token`,`print_state`,`uuid`,`gas_station_uuid`,`can_confirm`,`print_time`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        if (value.getChannelToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChannelToken());
        }
        // printState is bound as a long with no null branch, which fits its NOT NULL column.
        stmt.bindLong(2, value.getPrintState());
        if (value.getUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUuid());
        }
        if (value.getStationUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStationUuid());
        }
        final int _tmp;
        _tmp = value.getCanConfirm() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // A null printTime becomes a null Long and is stored as SQL NULL, which the print_time
        // column allows.
        final Long _tmp_1;
        _tmp_1 = __timestampConverter.dateToTimestamp(value.getPrintTime());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
      }
    };
    // A delete matches on uuid alone; every other field of the passed Order is ignored.
    this.__deletionAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `printed_orders` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT fails the statement on a constraint conflict. The exception leaves
        // update before setTransactionSuccessful, so the transaction is rolled back.
        return "UPDATE OR ABORT `printed_orders` SET `channel_token` = ?,`print_state` = ?,`uuid` = ?,`gas_station_uuid` = ?,`can_confirm` = ?,`print_time` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        if (value.getChannelToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChannelToken());
        }
        stmt.bindLong(2, value.getPrintState());
        if (value.getUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUuid());
        }
        if (value.getStationUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStationUuid());
        }
        final int _tmp;
        _tmp = value.getCanConfirm() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final Long _tmp_1;
        _tmp_1 = __timestampConverter.dateToTimestamp(value.getPrintTime());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        // The seventh placeholder repeats the uuid for the WHERE clause, so an Order whose uuid
        // matches no row changes nothing.
        if (value.getUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUuid());
        }
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public void insert(final List<Order> orders) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list goes through one statement. A uuid that is already stored, or repeated
      // within the list, is skipped by OR IGNORE and is not reported.
      __insertionAdapterOfOrder.insert(orders);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(Order... orders) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Every order reuses one statement, which is released even if a bind or execute throws. An
      // empty array deletes nothing but still reaches setTransactionSuccessful().
      __deletionAdapterOfOrder.handleMultiple(orders);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(Order order) {
    int _total = 0;
    db.assertNotSuspendingTransaction();
    // setTransactionSuccessful() runs only when the update did not throw; endTransaction() runs
    // either way.
    db.beginTransaction();
    try {
      // handle returns the number of rows changed: 1 when the uuid exists and 0 otherwise.
      _total += __updateAdapterOfOrder.handle(order);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Order> findByStation(final String stationUuid) {
    final String _sql = "SELECT * FROM printed_orders WHERE gas_station_uuid = ?";
    // acquire borrows a pooled query object, and the finally block releases it after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null station binds NULL, and gas_station_uuid = NULL matches no row, so the list comes
    // back empty.
    if (stationUuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, stationUuid);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfChannelToken = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_token");
      final int _cursorIndexOfPrintState = CursorUtil.getColumnIndexOrThrow(_cursor, "print_state");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfStationUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "gas_station_uuid");
      final int _cursorIndexOfCanConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "can_confirm");
      final int _cursorIndexOfPrintTime = CursorUtil.getColumnIndexOrThrow(_cursor, "print_time");
      // The list is sized from the row count. An empty result gives an empty list, not null.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // isNull is checked before getLong, so a NULL print_time becomes a null Date instead of a
        // number.
        final Long _tmpPrintTime = _cursor.isNull(_cursorIndexOfPrintTime) ? null : _cursor.getLong(_cursorIndexOfPrintTime);
        final Date _printTime = __timestampConverter.fromTimestamp(_tmpPrintTime);
        final Order _item = new Order(_cursor.getString(_cursorIndexOfUuid), _cursor.getString(_cursorIndexOfStationUuid),
            _cursor.getInt(_cursorIndexOfCanConfirm) != 0, _printTime);
        // channelToken and printState are not constructor arguments, so they are set after the
        // Order is built.
        _item.setChannelToken(_cursor.getString(_cursorIndexOfChannelToken));
        _item.setPrintState(_cursor.getInt(_cursorIndexOfPrintState));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
