package app.database;

import com.jalvera.fuelcard.verification.vo.Order;

import java.util.concurrent.atomic.AtomicBoolean;

import k.s.i_2;

/**
 * Writes printed_orders rows keyed by uuid.
 */
public final class OrderDao_Impl implements OrderDao {
  public final i_2 db;

  public final k.s.c<Order> __insertionAdapterOfOrder;

  public final TimestampConverter __timestampConverter = new TimestampConverter();

  public final k.s.b<Order> __deletionAdapterOfOrder;

  public final k.s.b<Order> __updateAdapterOfOrder;

  public OrderDao_Impl(i_2 __db) {
    this.db = __db;
    new AtomicBoolean(false);
    this.__insertionAdapterOfOrder = new k.s.c<Order>(__db) {
      @Override
      public String b() {
        // OR IGNORE: an order whose uuid is already stored is dropped, and the stored row is kept
        // rather than replaced.
        return "INSERT OR IGNORE INTO `printed_orders` (`channel_token`,`print_state`,`uuid`,`gas_station_uuid`,`can_confirm`,`print_time`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void d(k.u.a.f.f stmt, Order value) {
        if (value.getChannelToken() == null) {
          stmt.a.bindNull(1);
        } else {
          stmt.a.bindString(1, value.getChannelToken());
        }
        stmt.a.bindLong(2, value.getPrintState());
        if (value.getUuid() == null) {
          stmt.a.bindNull(3);
        } else {
          stmt.a.bindString(3, value.getUuid());
        }
        if (value.getStationUuid() == null) {
          stmt.a.bindNull(4);
        } else {
          stmt.a.bindString(4, value.getStationUuid());
        }
        final int _tmp;
        _tmp = value.getCanConfirm() ? 1 : 0;
        stmt.a.bindLong(5, _tmp);
        final Long _tmp_1;
        // A null print time is bound as NULL, which the nullable print_time column allows.
        _tmp_1 = __timestampConverter.dateToTimestamp(value.getPrintTime());
        if (_tmp_1 == null) {
          stmt.a.bindNull(6);
        } else {
          stmt.a.bindLong(6, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfOrder = new k.s.b<Order>(__db) {
      @Override
      public String b() {
        return "DELETE FROM `printed_orders` WHERE `uuid` = ?";
      }

      @Override
      public void d(k.u.a.f.f stmt, Order value) {
        if (value.getUuid() == null) {
          stmt.a.bindNull(1);
        } else {
          stmt.a.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfOrder = new k.s.b<Order>(__db) {
      @Override
      public String b() {
        // uuid appears both in SET and as the WHERE key at position 7, so the row keeps its key.
        return "UPDATE OR ABORT `printed_orders` SET `channel_token` = ?,`print_state` = ?,`uuid` = ?,`gas_station_uuid` = ?,`can_confirm` = ?,`print_time` = ? WHERE `uuid` = ?";
      }

      @Override
      public void d(k.u.a.f.f stmt, Order value) {
        if (value.getChannelToken() == null) {
          stmt.a.bindNull(1);
        } else {
          stmt.a.bindString(1, value.getChannelToken());
        }
        stmt.a.bindLong(2, value.getPrintState());
        if (value.getUuid() == null) {
          stmt.a.bindNull(3);
        } else {
          stmt.a.bindString(3, value.getUuid());
        }
        if (value.getStationUuid() == null) {
          stmt.a.bindNull(4);
        } else {
          stmt.a.bindString(4, value.getStationUuid());
        }
        final int _tmp;
        _tmp = value.getCanConfirm() ? 1 : 0;
        stmt.a.bindLong(5, _tmp);
        final Long _tmp_1;
        _tmp_1 = __timestampConverter.dateToTimestamp(value.getPrintTime());
        if (_tmp_1 == null) {
          stmt.a.bindNull(6);
        } else {
          stmt.a.bindLong(6, _tmp_1);
        }
        if (value.getUuid() == null) {
          stmt.a.bindNull(7);
        } else {
          stmt.a.bindString(7, value.getUuid());
        }
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public void delete(Order... orders) {
    db.b();
    db.c();
    try {
      // Every order reuses this one statement, and adapter.c runs in finally even if a bind or
      // execute throws. An empty array deletes nothing but still reaches db.i().
      final k.s.b<Order> adapter = __deletionAdapterOfOrder;
      final k.u.a.f.f stmt = adapter.a();
      try {
        for (Order order : orders) {
          adapter.d(stmt, order);
          stmt.b();
        }
      } finally {
        adapter.c(stmt);
      }
      db.i();
    } finally {
      db.e();
    }
  }

  @Override
  public int update(Order order) {
    int _total = 0;
    db.b();
    // db.i() runs only when the update did not throw; db.e() runs either way.
    db.c();
    try {
      _total += __updateAdapterOfOrder.e(order);
      db.i();
      return _total;
    } finally {
      db.e();
    }
  }
}
