/*
 * Gives a Binder client for a remote service that returns a Bundle for a Bundle request.
 * asInterface returns the local implementation when the binder is in this process. Otherwise it
 * wraps the binder in a Proxy that marshals each call into a Parcel transaction tagged with the
 * interface descriptor.
 */
package installreferrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends Binder implements InstallReferrerService {

        private static class Proxy implements InstallReferrerService {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                // Both parcels are recycled in finally, so they go back to the pool even when
                // transact or readException throws.
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Bundle result = null;
                try {
                    parcel.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    // A leading int marks presence: 1 followed by the Bundle, or 0 for null. The
                    // reply uses the same scheme, so a 0 there returns null.
                    if(bundle != null){
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    // Transaction code 1 with flags 0 is a blocking call; readException then
                    // rethrows any exception the service wrote into the reply.
                    remote.transact(1, parcel, reply, 0);
                    reply.readException();
                    if(reply.readInt() != 0){
                        result = Bundle.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }

        /**
         * Returns null for a null binder rather than throwing.
         */
        public static InstallReferrerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface anInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if (anInterface != null && anInterface instanceof InstallReferrerService) {
                return (InstallReferrerService) anInterface;
            }
            return new Proxy(binder);
        }
    }
}
