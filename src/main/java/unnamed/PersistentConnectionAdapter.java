/*
 * Serves remote persistent-connection calls by forwarding each one to a local
 * PersistentConnection, unwrapping binder-wrapped arguments back into plain objects. It is the
 * receiving counterpart of PersistentConnectionWrapper.
 */
package unnamed;

import com.google.firebase.database.connection.idl.IPersistentConnectionImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PersistentConnectionAdapter extends PersistentConnectionStubBase {

    private PersistentConnection connection;

    public PersistentConnectionAdapter(PersistentConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void connect() {
        this.connection.connect();
    }

    @Override
    public final void setConfig(SessionBinderApi session) {
        // The config arrives wrapped and is cast back to the Map that PersistentConnectionWrapper
        // wrapped on the sending side.
        this.connection.setConfig((Map) ObjectWrapper.unwrap(session));
    }

    @Override
    public final void listen(List<String> path, SessionBinderApi queryDescription, boolean currentHashWasLastSyncHash,
                             long requestId) {
        // The request id is passed through IPersistentConnectionImpl.a before it reaches the
        // connection, just as the sending side does.
        this.connection.listen(path, ObjectWrapper.unwrap(queryDescription), currentHashWasLastSyncHash,
                IPersistentConnectionImpl.a(requestId));
    }

    @Override
    public final void merge(List<String> path, List<QueryPathsParcel> pathsToQueryTags, SessionBinderApi updatedData,
                            long requestId) {
        // Results are rebuilt by position: the value at index i of the unwrapped list pairs with
        // the paths and tags at index i, so both lists need the same length and order. For
        // example, values [r0, r1] with parcels [P0, P1] give results (P0, r0) and (P1, r1).
        List data = (List) ObjectWrapper.unwrap(updatedData);
        List<TaggedResult> result = new ArrayList<TaggedResult>(pathsToQueryTags.size());
        for (int i = 0; i < pathsToQueryTags.size(); i++) {
            result.add(QueryPathsParcel.withResult(pathsToQueryTags.get(i), data.get(i)));
        }

        this.connection.merge(path, result, IPersistentConnectionImpl.a(requestId));
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.connection.setEnabled(enabled);
    }

    @Override
    public final void disconnect() {
        this.connection.disconnect();
    }
}
