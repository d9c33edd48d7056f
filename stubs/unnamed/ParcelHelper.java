package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Stands in for Google Play services' Binder parcel codec: booleans as ints, parcelables behind a present flag, interfaces as binders. */
public final class ParcelHelper {
    public static void writeBoolean(Parcel p, boolean value) {
        p.writeInt(value ? 1 : 0);
    }

    public static boolean readBoolean(Parcel p) {
        return p.readInt() != 0;
    }

    public static void writeParcelable(Parcel p, Parcelable value) {
        write(p, value, 0);
    }

    public static void writeReturnValue(Parcel p, Parcelable value) {
        write(p, value, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }

    private static void write(Parcel p, Parcelable value, int flags) {
        p.writeInt(value == null ? 0 : 1);
        if (value != null) {
            value.writeToParcel(p, flags);
        }
    }

    public static <T> T readParcelable(Parcel p, Parcelable.Creator<T> creator) {
        return p.readInt() == 0 ? null : creator.createFromParcel(p);
    }

    public static void writeStrongInterface(Parcel p, IInterface value) {
        p.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
