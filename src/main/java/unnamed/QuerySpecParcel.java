/*
 * Carries a query spec's path and tag lists across binder and converts the received form into a
 * QuerySpec. ListenHashProviderProxy reads replies with CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Each path travels as a single string and is split back into its segments by toQuerySpec.
 */
final class QuerySpecParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<QuerySpecParcel> CREATOR = new QuerySpecParcelCreator();

    private List<String> paths;

    private List<String> tags;

    public QuerySpecParcel(List<String> paths,
                           List<String> tags) {
        this.paths = paths;
        this.tags = tags;
    }

    /**
     * This requires a non-null path list, but the creator leaves it null when field 2 is missing.
     * Tags pass through unchanged, and the result holds one segment list per path, in the same
     * order.
     */
    public static QuerySpec toQuerySpec(QuerySpecParcel parcel) {
        List<List<String>> paths = new ArrayList<List<String>>(parcel.paths.size());
        for (String path : parcel.paths) {
            paths.add(PathUtils.splitPath(path));
        }

        return new QuerySpec(paths, parcel.tags);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int dataPosition = SafeParcelWriter.beginObjectHeader(out);
        // Field numbers 2 and 3 are the ones QuerySpecParcelCreator switches on.
        SafeParcelWriter.writeStringList(out, 2, paths, false);
        SafeParcelWriter.writeStringList(out, 3, tags, false);
        SafeParcelWriter.finishObjectHeader(out, dataPosition);
    }
}
