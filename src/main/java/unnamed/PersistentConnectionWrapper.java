/*
 * Presents a remote persistent-connection binder as a local PersistentConnection. Each call wraps
 * its object arguments for binder transport, forwards them to the stub and rethrows binder
 * failures unchecked, and PersistentConnectionAdapter on the other end undoes the wrapping.
 */
package unnamed;

import android.os.RemoteException;

import com.google.firebase.database.connection.idl.IPersistentConnectionImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PersistentConnectionWrapper implements PersistentConnection {

    private PersistentConnectionApi stub;

    public PersistentConnectionWrapper(PersistentConnectionApi stub) {
        this.stub = stub;
    }

    @Override
    public final void connect() {
        try {
            this.stub.connect();
        } catch (RemoteException ex) {
            // PersistentConnection methods declare no checked exception, so binder failures are
            // rethrown as RuntimeException with the cause kept.
            throw new RuntimeException(ex);
        }
    }

    @Override
    public final void listen(List<String> path, Object queryDescription, boolean currentHashWasLastSyncHash, Long requestId) {
        try {
            // The query description is wrapped through ObjectWrapper and the request id passed
            // through IPersistentConnectionImpl.a, which matches what the adapter's listen
            // receives.
            this.stub.listen(path, ObjectWrapper.wrap(queryDescription), currentHashWasLastSyncHash,
                    IPersistentConnectionImpl.a(requestId));
        } catch (RemoteException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public final void merge(List<String> path, List<TaggedResult> pathsToQueryTags, Long requestId) {
        // Each TaggedResult is split in two: its paths and tags go into a QueryPathsParcel, and
        // its result goes into a parallel list at the same index, sent as one wrapped object. For
        // example, (p0,t0,r0) and (p1,t1,r1) become parcels [P(p0,t0), P(p1,t1)] and values [r0,
        // r1], and the adapter pairs them back by index.
        List<QueryPathsParcel> paths = new ArrayList<QueryPathsParcel>(pathsToQueryTags.size());
        List<Object> values = new ArrayList<Object>(pathsToQueryTags.size());
        for (TaggedResult result : pathsToQueryTags) {
            paths.add(new QueryPathsParcel(result.getPaths(), result.getTags()));
            values.add(result.getResult());
        }

        try {
            this.stub.merge(path, paths, ObjectWrapper.wrap(values), IPersistentConnectionImpl.a(requestId));
        } catch (RemoteException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public final void setConfig(Map<String, Object> config) {
        try {
            this.stub.setConfig(ObjectWrapper.wrap(config));
        } catch (RemoteException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        try {
            this.stub.setEnabled(enabled);
        } catch (RemoteException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public final void disconnect() {
        try {
            this.stub.disconnect();
        } catch (RemoteException ex) {
            throw new RuntimeException(ex);
        }
    }
}
