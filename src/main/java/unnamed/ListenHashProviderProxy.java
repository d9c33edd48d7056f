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
        Parcel parcel = this.transactWithResult(1, this.obtainParcel());
        String hash = parcel.readString();
        parcel.recycle();
        return hash;
    }

    @Override
    public final boolean isComplete() throws RemoteException {
        Parcel parcel = this.transactWithResult(2, this.obtainParcel());
        boolean complete = ParcelHelper.readBoolean(parcel);
        parcel.recycle();
        return complete;
    }

    @Override
    public final QuerySpecParcel getQuerySpec() throws RemoteException {
        Parcel parcel = this.transactWithResult(3, this.obtainParcel());
        QuerySpecParcel parcelable = ParcelHelper.readParcelable(parcel, QuerySpecParcel.CREATOR);
        parcel.recycle();
        return parcelable;
    }
}
