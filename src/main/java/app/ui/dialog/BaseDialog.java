package app.ui.dialog;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

public class BaseDialog extends DialogFragment {

    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the context handed to onAttach, stored after the superclass has processed it.
        this.context = context;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Show only while not yet added and while the host activity is still alive
        if (!isAdded()) {
            if (manager.isDestroyed()) return;
            Activity activity = hostOf(manager);
            if (activity != null && activity.isFinishing()) return;
            if (activity != null && activity.isDestroyed()) return;
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    private static Activity hostOf(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            Activity activity = fragment.getActivity();
            if (activity != null) return activity;
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView() completes before onCleanup, so subclass cleanup always runs last.
        super.onDestroyView();
        onCleanup();
    }

    /**
     * Empty hook for subclasses to override.
     */
    public void onCleanup() {
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }
}
