package unnamed;

import java.util.List;

/** Stands in for Firebase Database's range merge entry: query paths, their tags and the value. */
public final class TaggedResult {
    private final List<String> paths;
    private final List<String> tags;
    private final Object result;

    public TaggedResult(List<String> paths, List<String> tags, Object result) {
        this.paths = paths;
        this.tags = tags;
        this.result = result;
    }

    public List<String> getPaths() {
        return paths;
    }

    public List<String> getTags() {
        return tags;
    }

    public Object getResult() {
        return result;
    }
}
