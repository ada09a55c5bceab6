package com.jalvera.fuelcard.verification.db;

import app.database.AutoPrintSwitchDao;
import app.database.AutoPrintSwitchDao_Impl;
import app.database.OrderDao;

import java.util.List;

/**
 * Double-checked: the volatile read skips the lock once set; the recheck under the lock keeps
 * creation to one instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
  public volatile OrderDao recordDao;

  public volatile AutoPrintSwitchDao orderDao;

  public static List getCallbacks(AppDatabase_Impl impl) {
    return impl.h;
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
