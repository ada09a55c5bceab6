/*
 * Handles the upgrade confirm dialog for the main activity: confirming moves on to the activity's
 * storage-permission check, and cancelling closes the activity only when version info exists and
 * marks the upgrade as forced.
 */
package app.fragment;

import com.jalvera.fuelcard.verification.ui.MainActivity;
import com.jalvera.fuelcard.verification.vo.VersionInfo;

import app.ui.dialog.ConfirmDialog;

public final class UpgradeDialogListener implements ConfirmDialog.ConfirmListener {

  public final MainActivity activity;

  public UpgradeDialogListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onConfirm() {
    activity.checkStoragePermission();
  }

  @Override public void onCancel() {
    VersionInfo versionInfo = activity.getVersionInfo();
    if (versionInfo != null && versionInfo.isForceUpgrade()) {
      activity.finish();
    }
  }

  @Override public void onDismiss() {
  }
}
