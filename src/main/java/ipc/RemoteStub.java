/*
 * Binder base class that registers itself as the local implementation of an interface descriptor
 * and routes incoming transactions to dispatchRequest. Subclasses override dispatchRequest to
 * handle their codes; the default reports every code as unhandled.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStub extends Binder implements IInterface {

    public final int variant;

    /**
     * attachInterface makes queryLocalInterface with this descriptor return this object within the
     * same process.
     */
    public RemoteStub(String descriptor, int variant) {
        this.variant = variant;
        switch (variant) {
            case 0:
                attachInterface(this, descriptor);
                return;
            default:
                attachInterface(this, descriptor);
                return;
        }
    }

    public boolean dispatchRequest(int code, Parcel data, Parcel reply) {
        return false;
    }

    // Codes above 0xFFFFFF go to Binder first; all others must carry this interface's descriptor.
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        int variant = this.variant;
        boolean handled = true;
        switch (variant) {
            case 0:
                if (code > 16777215) {
                    // 16777215 is Binder.LAST_CALL_TRANSACTION; a higher code that Binder's own
                    // handling rejects still reaches dispatchRequest, without a descriptor check.
                    if (super.onTransact(code, data, reply, flags)) {
                        return handled;
                    }
                } else {
                    // enforceInterface throws SecurityException when the caller's interface token
                    // differs from this descriptor.
                    data.enforceInterface(getInterfaceDescriptor());
                }
                handled = dispatchRequest(code, data, reply);
                return handled;
            default:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return handled;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                handled = dispatchRequest(code, data, reply);
                return handled;
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
