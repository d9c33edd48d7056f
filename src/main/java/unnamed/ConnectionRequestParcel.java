/*
 * Immutable value that packs a connection request for binder transport. writeToParcel tags each
 * field with a number from 2 to 7, and ConnectionRequestParcelCreator rebuilds the object by
 * matching those numbers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ConnectionRequestParcel extends AbstractSafeParcelable {

    /**
     * Android looks up this static field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ConnectionRequestParcel> CREATOR = new ConnectionRequestParcelCreator();

    public final TokenParcel token;

    public final int requestId;

    public final List<String> paths;

    public final boolean fromCache;

    public final String hash;

    public final String namespace;

    public ConnectionRequestParcel(TokenParcel token,
                                   int requestId,
                                   List<String> paths,
                                   boolean fromCache,
                                   String hash,
                                   String namespace) {
        this.token = token;
        this.requestId = requestId;
        this.paths = paths;
        this.fromCache = fromCache;
        this.hash = hash;
        this.namespace = namespace;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned position is handed to finishObjectHeader to close this object once every
        // field has been written between the two calls.
        int dataPosition = SafeParcelWriter.beginObjectHeader(out);
        // Field numbers are part of the wire format. Changing one here without changing the
        // creator's matching case makes that field unreadable.
        SafeParcelWriter.writeParcelable(out, 2, token, flags, false);
        SafeParcelWriter.writeInt(out, 3, requestId);
        SafeParcelWriter.writeStringList(out, 4, paths, false);
        SafeParcelWriter.writeBoolean(out, 5, fromCache);
        SafeParcelWriter.writeString(out, 6, hash, false);
        SafeParcelWriter.writeString(out, 7, namespace, false);
        SafeParcelWriter.finishObjectHeader(out, dataPosition);
    }
}
