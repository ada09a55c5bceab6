package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvera.fuelcard.verification.R;

public final class LoadingDialog extends BaseDialog {


    @Override
    public void S(Bundle savedInstanceState) {
        super.S(savedInstanceState);
        // Both values are set after super.S. The theme is the platform DeviceDefault dialog
        // without an action bar.
        this.f0 = 1;
        this.g0 = android.R.style.Theme_DeviceDefault_Dialog_NoActionBar;
    }

    @Override
    public View W(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the caller attaches the returned view.
        return inflater.inflate(R.layout.dialog_loading, container, false);
    }

    @Override
    public void onCleanup() {

    }

    @Override
    public void Y() {
        super.Y();
    }

}
