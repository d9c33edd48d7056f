package unnamed;

import java.util.List;
import java.util.Map;

/** Stands in for Firebase Database's PersistentConnection (the calls the wrapper and adapter pass on). */
public interface PersistentConnection {
    void connect();

    void listen(List<String> path, Object queryDescription, boolean currentHashWasLastSyncHash, Long requestId);

    void merge(List<String> path, List<TaggedResult> pathsToQueryTags, Long requestId);

    void setConfig(Map<String, Object> config);

    void setEnabled(boolean enabled);

    void disconnect();
}
