/*
 * Caller-side CastSessionCallbacks that packs each call's arguments into a request parcel and
 * sends it with transactNoResult, so no method reads a reply. Each method's code and write order
 * must match CastSessionStub.onTransact.
 */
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
    Parcel parcel = obtainRequestParcel();
    parcel.writeInt(errorCode);
    transactNoResult(2, parcel);
  }
  
  @Override
  public final void connectToDevice(ReceiverAppInfo appInfo, String first, String second, boolean flag) {
    Parcel parcel = obtainRequestParcel();
    // App info, both strings and the flag are written in the order the stub reads them for code 4;
    // reordering them would shift every later read.
    ParcelHelper.writeParcelable(parcel, appInfo);
    parcel.writeString(first);
    parcel.writeString(second);
    ParcelHelper.writeBoolean(parcel, flag);
    transactNoResult(4, parcel);
  }
  
  @Override
  public final void onMetadataUpdated(SessionState state) {
    Parcel parcel = obtainRequestParcel();
    ParcelHelper.writeParcelable(parcel, state);
    transactNoResult(3, parcel);
  }
  
  @Override
  public final void onOptionsChanged(Bundle options) {
    Parcel parcel = obtainRequestParcel();
    ParcelHelper.writeParcelable(parcel, options);
    transactNoResult(1, parcel);
  }
  
  @Override
  public final void onStatusChanged(boolean flag, int value) {
    Parcel parcel = obtainRequestParcel();
    // The boolean comes before the int, matching the stub's read order for code 6.
    ParcelHelper.writeBoolean(parcel, flag);
    parcel.writeInt(value);
    transactNoResult(6, parcel);
  }
  
  @Override
  public final void onDisconnected(int reason) {
    Parcel parcel = obtainRequestParcel();
    parcel.writeInt(reason);
    transactNoResult(5, parcel);
  }
}
