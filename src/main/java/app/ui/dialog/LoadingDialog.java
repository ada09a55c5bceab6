package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvera.fuelcard.verification.R;

public final class LoadingDialog extends BaseDialog {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are set after super.onCreate. The theme is the platform DeviceDefault dialog
        // without an action bar.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the caller attaches the returned view.
        return inflater.inflate(R.layout.dialog_loading, container, false);
    }

    @Override
    public void onCleanup() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
