package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class CastSessionProxy extends RemoteProxyBase implements CastSessionCallbacks {
  CastSessionProxy(IBinder binder) {
    super(binder, "com.google.android.gms.cast.framework.ICastSession");
  }
  
  @Override
  public final void onSessionError(int errorCode) {
    Parcel parcel = obtainRequest();
    parcel.writeInt(errorCode);
    transactVoid(2, parcel);
  }
  
  @Override
  public final void connectToDevice(ReceiverAppInfo appInfo, String first, String second, boolean flag) {
    Parcel parcel = obtainRequest();
    ParcelHelper.writeParcelable(parcel, appInfo);
    parcel.writeString(first);
    parcel.writeString(second);
    ParcelHelper.writeBoolean(parcel, flag);
    transactVoid(4, parcel);
  }
  
  @Override
  public final void onMetadataUpdated(SessionState state) {
    Parcel parcel = obtainRequest();
    ParcelHelper.writeParcelable(parcel, state);
    transactVoid(3, parcel);
  }
  
  @Override
  public final void onOptionsChanged(Bundle options) {
    Parcel parcel = obtainRequest();
    ParcelHelper.writeParcelable(parcel, options);
    transactVoid(1, parcel);
  }
  
  @Override
  public final void onStatusChanged(boolean flag, int value) {
    Parcel parcel = obtainRequest();
    ParcelHelper.writeBoolean(parcel, flag);
    parcel.writeInt(value);
    transactVoid(6, parcel);
  }
  
  @Override
  public final void onDisconnected(int reason) {
    Parcel parcel = obtainRequest();
    parcel.writeInt(reason);
    transactVoid(5, parcel);
  }
}
