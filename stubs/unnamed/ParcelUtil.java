package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

/** Stands in for Google Play services' SafeParcelReader: reads the layout SafeParcelWriter writes. */
public final class ParcelUtil {
    /** Reads an object header; returns the position where the object ends. */
    public static int readHeader(Parcel p) {
        // The header's field id and the end's bounds go unchecked here, whereas SafeParcelReader
        // throws ParseException on a bad object header.
        int size = size(p, p.readInt());
        return p.dataPosition() + size;
    }

    private static int size(Parcel p, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? p.readInt() : header >>> 16;
    }

    public static void ensureAtEnd(Parcel p, int end) {
        // This throws IllegalStateException, where SafeParcelReader throws its own ParseException.
        if (p.dataPosition() != end) {
            throw new IllegalStateException("SafeParcel object read to " + p.dataPosition() + ", ends at " + end);
        }
    }

    public static void skipUnknownField(Parcel p, int header) {
        int size = size(p, header);
        p.setDataPosition(p.dataPosition() + size);
    }

    public static int readInt(Parcel p, int header) {
        // The size is read only to step past it here; SafeParcelReader also checks that it matches
        // the type's width and throws otherwise.
        size(p, header);
        return p.readInt();
    }

    public static boolean readBoolean(Parcel p, int header) {
        return readInt(p, header) != 0;
    }

    public static long readLong(Parcel p, int header) {
        size(p, header);
        return p.readLong();
    }

    public static double readDouble(Parcel p, int header) {
        size(p, header);
        return p.readDouble();
    }

    /** A field of variable size: null when empty, else read and stepped over whole. */
    private static <T> T read(Parcel p, int header, Function<Parcel, T> reader) {
        int size = size(p, header);
        if (size == 0) {
            return null;
        }
        int start = p.dataPosition();
        T value = reader.apply(p);
        p.setDataPosition(start + size);
        return value;
    }

    public static String readString(Parcel p, int header) {
        return read(p, header, Parcel::readString);
    }

    public static ArrayList<String> readStringList(Parcel p, int header) {
        return read(p, header, Parcel::createStringArrayList);
    }

    public static String[] createStringArray(Parcel p, int header) {
        return read(p, header, Parcel::createStringArray);
    }

    public static long[] createLongArray(Parcel p, int header) {
        return read(p, header, Parcel::createLongArray);
    }

    public static Bundle readBundle(Parcel p, int header) {
        return read(p, header, Parcel::readBundle);
    }

    public static <T> T readParcelable(Parcel p, int header, Parcelable.Creator<T> creator) {
        return read(p, header, creator::createFromParcel);
    }

    public static <T> ArrayList<T> readParcelableList(Parcel p, int header, Parcelable.Creator<T> creator) {
        return read(p, header, q -> q.createTypedArrayList(creator));
    }
}
