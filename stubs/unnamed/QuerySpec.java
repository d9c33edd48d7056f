package unnamed;

import java.util.List;

/** Stands in for Firebase Database's query spec (nothing here reads its fields, so they are not kept). */
public final class QuerySpec {
    public QuerySpec(List<List<String>> paths, List<String> tags) {
    }
}
