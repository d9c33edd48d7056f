/*
 * Parcelable pair of path and tag lists that carries the metadata half of a TaggedResult across
 * binder. withResult joins it back to its value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class QueryPathsParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<QueryPathsParcel> CREATOR = new QueryPathsParcelCreator();

    private List<String> paths;

    private List<String> tags;

    public QueryPathsParcel(List<String> paths,
                            List<String> tags) {
        this.paths = paths;
        this.tags = tags;
    }

    public static TaggedResult withResult(QueryPathsParcel parcel, Object result) {
        return new TaggedResult(parcel.paths, parcel.tags, result);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int dataPosition = SafeParcelWriter.beginObjectHeader(out);
        // Field numbers 2 and 3 must match the cases in QueryPathsParcelCreator.
        SafeParcelWriter.writeStringList(out, 2, paths, false);
        SafeParcelWriter.writeStringList(out, 3, tags, false);
        SafeParcelWriter.finishObjectHeader(out, dataPosition);
    }
}
