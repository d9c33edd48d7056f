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
    Parcel parcel = obtainRequest();
    ParcelHelper.writeParcelable(parcel, intent);
    parcel.writeInt(flags);
    parcel.writeInt(startId);
    Parcel reply = transactForReply(2, parcel);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }
  
  @Override
  public final IBinder onBind(Intent intent) {
    Parcel parcel = obtainRequest();
    ParcelHelper.writeParcelable(parcel, intent);
    Parcel reply = transactForReply(3, parcel);
    IBinder binder = reply.readStrongBinder();
    reply.recycle();
    return binder;
  }
  
  @Override
  public final SessionBinderApi getService() {
    Parcel parcel = transactForReply(5, obtainRequest());
    SessionBinderApi sessionBinderApi = SessionBinderApi.Stub.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return sessionBinderApi;
  }
  
  @Override
  public final void onCreate() {
    transactVoid(1, obtainRequest());
  }
  
  @Override
  public final void onDestroy() {
    transactVoid(4, obtainRequest());
  }
}
