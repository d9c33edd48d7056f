package unnamed;

import android.os.RemoteException;

/** Stands in for the Cast SDK's client of the Cast service. */
public interface CastClient extends Api.Client {
    void removeMessageReceiver(String namespace) throws RemoteException;

    void setMessageReceiver(String namespace, CastApi.MessageReceiver receiver) throws RemoteException;
}
