/*
 * Answers the confirm dialog that asks to turn Bluetooth on: confirming starts the system
 * enable-Bluetooth request through the held activity, with request code 11 for its result, while
 * cancel and dismiss do nothing.
 */
package app.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.jalvera.fuelcard.verification.ui.MainActivity;

import app.ui.dialog.ConfirmDialog;

/**
 * 开启蓝牙提示框的回调.
 */
public final class BluetoothDialogListener implements ConfirmDialog.ConfirmListener {

  public final MainActivity activity;

  public BluetoothDialogListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onConfirm() {
    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
    // 11: 请求开启蓝牙的请求码
    activity.startActivityForResult(enableBtIntent, 11);
  }

  @Override public void onCancel() {
  }

  @Override public void onDismiss() {
  }
}
