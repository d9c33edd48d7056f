package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Firebase Database's path helper: "/a/b" to its segments [a, b]. */
public final class PathUtils {
    public static List<String> splitPath(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return segments;
    }
}
