/*
 * Client side of the listen-hash interface. Each getter sends an empty request under its own code
 * (1 for hash, 2 for completion, 3 for query spec) and reads the answer from the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ListenHashProviderProxy extends RemoteProxyBase implements ListenHashProvider {

    ListenHashProviderProxy(IBinder target) {
        super(target, "com.google.firebase.database.connection.idl.IListenHashProvider");
    }

    @Override
    public final String getHash() throws RemoteException {
        // The value is read before recycle, because a recycled parcel returns to the pool and its
        // contents can no longer be relied on.
        Parcel parcel = this.transactForResult(1, this.obtainRequestParcel());
        String hash = parcel.readString();
        parcel.recycle();
        return hash;
    }

    @Override
    public final boolean isComplete() throws RemoteException {
        Parcel parcel = this.transactForResult(2, this.obtainRequestParcel());
        boolean complete = ParcelHelper.readBoolean(parcel);
        parcel.recycle();
        return complete;
    }

    @Override
    public final QuerySpecParcel getQuerySpec() throws RemoteException {
        Parcel parcel = this.transactForResult(3, this.obtainRequestParcel());
        // This reads with QuerySpecParcel.CREATOR, so the reply must hold a parcel written by
        // QuerySpecParcel.
        QuerySpecParcel parcelable = ParcelHelper.readParcelable(parcel, QuerySpecParcel.CREATOR);
        parcel.recycle();
        return parcelable;
    }
}
