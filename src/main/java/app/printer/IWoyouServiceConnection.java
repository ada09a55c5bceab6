package app.printer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Connection to the built-in printer's service; hands on the service, or null when the binder
 * is null.
 */
public abstract class IWoyouServiceConnection implements ServiceConnection {

    public abstract void onConnected(IWoyouService service);

    public abstract void onDisconnected();

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        onConnected(IWoyouService.Stub.asInterface(service));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        onDisconnected();
    }
}
