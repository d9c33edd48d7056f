/*
 * Caller-side ReconnectionService that turns each lifecycle call into a numbered transaction.
 * Calls with results read the reply parcel and recycle it, while onCreate and onDestroy send
 * through transactNoResult.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

public final class ReconnectionServiceProxy extends RemoteProxyBase implements ReconnectionService {
  ReconnectionServiceProxy(IBinder binder) {
    super(binder, "com.google.android.gms.cast.framework.IReconnectionService");
  }
  
  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    Parcel parcel = obtainRequestParcel();
    // Intent, flags and start id are written in the order the stub reads them for code 2.
    ParcelHelper.writeParcelable(parcel, intent);
    parcel.writeInt(flags);
    parcel.writeInt(startId);
    Parcel reply = transactForResult(2, parcel);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }
  
  @Override
  public final IBinder onBind(Intent intent) {
    Parcel parcel = obtainRequestParcel();
    ParcelHelper.writeParcelable(parcel, intent);
    Parcel reply = transactForResult(3, parcel);
    // The raw binder is returned without conversion, whereas getService wraps its binder via
    // SessionBinderApi.Stub.asInterface.
    IBinder binder = reply.readStrongBinder();
    reply.recycle();
    return binder;
  }
  
  @Override
  public final SessionBinderApi getService() {
    Parcel parcel = transactForResult(5, obtainRequestParcel());
    SessionBinderApi sessionBinderApi = SessionBinderApi.Stub.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return sessionBinderApi;
  }
  
  @Override
  public final void onCreate() {
    transactNoResult(1, obtainRequestParcel());
  }
  
  @Override
  public final void onDestroy() {
    transactNoResult(4, obtainRequestParcel());
  }
}
