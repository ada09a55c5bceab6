/*
 * Room database implementation over two tables, printed_orders and station_auto_print_switches.
 * createOpenHelper wires a RoomOpenHelper, built around OpenHelperDelegate and the schema hash,
 * into the configured SQLite open helper factory. The three public static helpers hand protected
 * RoomDatabase state to code outside the class. Each DAO accessor creates its implementation on
 * first use, then returns the same instance from a volatile field.
 */
package com.jalvera.fuelcard.verification.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.AutoPrintSwitchDao;
import app.database.AutoPrintSwitchDao_Impl;
import app.database.OpenHelperDelegate;
import app.database.OrderDao;
import app.database.OrderDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile OrderDao recordDao;

  public volatile AutoPrintSwitchDao orderDao;

  /**
   * Static bridges to RoomDatabase's protected callback list, database field and invalidation
   * setup, callable from other packages.
   */
  public static List<RoomDatabase.Callback> getCallbacks(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  public static void internalInitInvalidationTracker(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The schema has no older hash, so the identity hash stands for the legacy one too.
    final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration,
        new OpenHelperDelegate(this, 3), "9dfe7d38aa20922e315205ff8ddde25e", "9dfe7d38aa20922e315205ff8ddde25e");
    final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are registered, so observers can watch only these two tables.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
        "printed_orders", "station_auto_print_switches");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      database.execSQL("DELETE FROM `printed_orders`");
      database.execSQL("DELETE FROM `station_auto_print_switches`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE fails, so the transaction is always ended; the checkpoint and
      // VACUUM below also run in that case.
      super.endTransaction();
      database.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call sat inside an
      // outer transaction that is still open.
      if (!database.inTransaction()) {
        database.execSQL("VACUUM");
      }
    }
  }

  @Override
  public OrderDao orderDao() {
    if (recordDao != null) {
      return recordDao;
    } else {
      // Double-checked locking: the volatile read above skips the lock once the field is set, and
      // the second check stops two threads from each creating a DAO.
      synchronized(this) {
        if(recordDao == null) {
          recordDao = new OrderDao_Impl(this);
        }
        return recordDao;
      }
    }
  }

  @Override
  public AutoPrintSwitchDao printedOrderDao() {
    if (orderDao != null) {
      return orderDao;
    } else {
      synchronized(this) {
        if(orderDao == null) {
          orderDao = new AutoPrintSwitchDao_Impl(this);
        }
        return orderDao;
      }
    }
  }
}
