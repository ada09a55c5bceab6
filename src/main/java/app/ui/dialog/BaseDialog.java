package app.ui.dialog;

import android.app.Activity;
import android.content.Context;

import k.l.d.a0;
import k.l.d.r;

public class BaseDialog extends k.l.d.c {

    public Context context;

    @Override
    public void P(Context context) {
        super.P(context);
        // Keeps the context handed to P, stored after the superclass has processed it.
        this.context = context;
    }

    @Override
    public void Q0(r manager, String tag) {
        // Show only while not yet added and while the host activity is still alive
        if (!H()) {
            Activity activity = o();
            if (activity != null && activity.isFinishing()) return;
            Activity hostActivity = o();
            if (hostActivity != null && hostActivity.isDestroyed()) return;
            a0 ft = new k.l.d.a(manager);
            ft.g(0, this, tag, 1);
            ft.f();
        }
    }

    @Override
    public void Y() {
        // super.Y() completes before onCleanup, so subclass cleanup always runs last.
        super.Y();
        onCleanup();
    }

    /**
     * Empty hook for subclasses to override.
     */
    public void onCleanup() {
    }

    @Override
    public void K0() {
        L0(true, false);
    }
}
