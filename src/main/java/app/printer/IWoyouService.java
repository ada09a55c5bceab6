/*
 * Wraps the printer service's binder as a typed interface. Every proxy call follows the same
 * steps: take two pooled parcels, write the interface token and then the arguments in a fixed
 * order, transact, and check the reply for a remote exception before reading any result. Callbacks
 * travel as strong binders, so the printer process can call back into this one. Stub supplies only
 * the binder lookup; the methods are left to subclasses.
 */
package app.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The built-in receipt printer's service (package woyou.aidlservice.jiuiv5), in the form the AIDL
 * compiler gives: asInterface hands back a binder of this process as it is, and reaches the
 * printer's own process through the proxy, whose transaction codes are that service's.
 */
public interface IWoyouService extends IInterface {

    /**
     * Written first into every request. It is also the key under which Stub registers itself and
     * asInterface looks for a local object.
     */
    String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";

    /**
     * Resets the printer's logic; data already sent is still printed.
     */
    void init(PrintCallback callback) throws RemoteException;

    /**
     * 1 ready, 2 updating; other values are faults (3 no answer, 4 out of paper, 5 overheated,
     * 6 cover open, 7 cutter fault, 505 no printer).
     */
    int printerStatus() throws RemoteException;

    /**
     * Prints raw ESC/POS data.
     */
    void printTextWithCallback(byte[] data, PrintCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IWoyouService {
        /**
         * A proxy call is identified only by this offset from FIRST_CALL_TRANSACTION. Changing a
         * value sends the same parcel to a different remote method.
         */
        static final int TRANSACTION_init = FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_printTextWithCallback = FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_printerStatus = FIRST_CALL_TRANSACTION + 32;

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface on this binder return the
            // object itself, which asInterface relies on.
            attachInterface(this, DESCRIPTOR);
        }

        public static IWoyouService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // This yields an object only for a binder in this process registered under the same
            // descriptor; any other binder falls through to a Proxy.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IWoyouService) {
                return (IWoyouService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static final class Proxy implements IWoyouService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void init(PrintCallback callback) throws RemoteException {
                // Both parcels come from the platform pool and are recycled in the finally block,
                // so they go back even when transact throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(callback);
                    remote.transact(TRANSACTION_init, data, reply, 0);
                    // Rethrows an exception the service wrote into the reply, so a remote failure
                    // surfaces here as an exception.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int printerStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_printerStatus, data, reply, 0);
                    reply.readException();
                    // Read only after readException, because the reply starts with the exception
                    // header. The value is one of the status codes listed on printerStatus.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void printTextWithCallback(byte[] bytes, PrintCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The bytes are written before the callback. The service reads them in that
                    // order.
                    data.writeByteArray(bytes);
                    data.writeStrongBinder(callback);
                    // Flags 0 makes this a two-way call, so the calling thread waits until the
                    // service replies.
                    remote.transact(TRANSACTION_printTextWithCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
