/*
 * Runnable that saves an auto-print switch for a petrol station through the view model's DAO. Kind
 * 0 inserts the switch, and kind 1 updates it inside a transaction. The fields are held as Object
 * and cast in run. A wrong type or a null status therefore fails inside the try and is only
 * printed.
 */
package unnamed;

import app.database.AutoPrintSwitchDao;
import app.database.AutoPrintSwitchDao_Impl;
import app.verification.viewmodel.AutoPrintViewModel;

import com.jalvera.fuelcard.verification.vo.AutoPrintSwitch;
import com.jalvera.fuelcard.verification.vo.PetrolStation;

public final class AutoPrintUpdater implements Runnable {

  public final int kind;
  public final Object station;
  public final Object observer;
  public final Object status;

  public AutoPrintUpdater(int kind, Object station, Object observer, Object status) {
    this.kind = kind;
    this.station = station;
    this.observer = observer;
    this.status = status;
  }

  @Override
  public final void run() {
    // Checked before the try, so a kind other than 0 or 1 escapes run as a NullPointerException
    // instead of being caught and printed.
    if (kind != 0 && kind != 1) {
      throw null;
    }
    try {
      AutoPrintViewModel observer = (AutoPrintViewModel) this.observer;
      AutoPrintSwitchDao autoPrintSwitchDao = observer.autoPrintSwitchDao;
      PetrolStation petrolStation = (PetrolStation) station;
      String uuid = petrolStation.getUuid();
      Boolean status = (Boolean) this.status;
      // Unboxing a null status throws here, before any database call is made.
      AutoPrintSwitch autoPrintSwitch = new AutoPrintSwitch(uuid, status.booleanValue());
      AutoPrintSwitchDao_Impl daoImpl = (AutoPrintSwitchDao_Impl) autoPrintSwitchDao;
      if (kind == 0) {
        daoImpl.insert(autoPrintSwitch);
      } else {
        // Writes the switch through the DAO's adapter, with the database calls around it.
        daoImpl.db.assertNotSuspendingTransaction();
        daoImpl.db.beginTransaction();
        try {
          daoImpl.__updateAdapterOfAutoPrintSwitch.handle(autoPrintSwitch);
          daoImpl.db.setTransactionSuccessful();
        } finally {
          // Runs in finally, so the transaction ends even if handle throws. Without
          // setTransactionSuccessful the update is not committed.
          daoImpl.db.endTransaction();
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

}
