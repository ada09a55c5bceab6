package app.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback of one printer call. It is a binder, so the printer's process can call it back; the
 * calls arrive on a binder thread.
 */
public abstract class PrintCallback extends Binder implements IInterface {

    static final String DESCRIPTOR = "woyou.aidlservice.jiuiv5.ICallback";

    public PrintCallback() {
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * Whether the call was carried out.
     */
    public abstract void onPrinted(boolean success);

    /**
     * A text the call answers with.
     */
    public abstract void onOutput(String message);

    /**
     * The call failed.
     */
    public abstract void onFailure(int code, String message);

    /**
     * The printer's result for the data sent.
     */
    public abstract void onStatus(int code, String message);

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case FIRST_CALL_TRANSACTION:
                data.enforceInterface(DESCRIPTOR);
                onPrinted(data.readInt() != 0);
                return true;
            case FIRST_CALL_TRANSACTION + 1:
                data.enforceInterface(DESCRIPTOR);
                onOutput(data.readString());
                return true;
            case FIRST_CALL_TRANSACTION + 2:
                data.enforceInterface(DESCRIPTOR);
                onFailure(data.readInt(), data.readString());
                return true;
            case FIRST_CALL_TRANSACTION + 3:
                data.enforceInterface(DESCRIPTOR);
                onStatus(data.readInt(), data.readString());
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
