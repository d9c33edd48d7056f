package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.function.BiConsumer;

/**
 * Stands in for Google Play services' SafeParcelWriter. Each field is a header int, (size << 16) | id,
 * or 0xFFFF0000 | id followed by the size, then its value; an object is field 20293 around its fields.
 */
public final class SafeParcelWriter {
    public static int beginObjectHeader(Parcel p) {
        return begin(p, 20293);
    }

    private static int begin(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    /** Writes the size of what followed begin. */
    public static void finishObjectHeader(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    public static void writeInt(Parcel p, int id, int value) {
        p.writeInt(4 << 16 | id);
        p.writeInt(value);
    }

    public static void writeBoolean(Parcel p, int id, boolean value) {
        writeInt(p, id, value ? 1 : 0);
    }

    private static <T> void write(Parcel p, int id, T value, boolean writeNull, BiConsumer<Parcel, T> writer) {
        if (value == null) {
            if (writeNull) {
                p.writeInt(id);
            }
            return;
        }
        int start = begin(p, id);
        writer.accept(p, value);
        finishObjectHeader(p, start);
    }

    public static void writeString(Parcel p, int id, String value, boolean writeNull) {
        write(p, id, value, writeNull, Parcel::writeString);
    }

    public static void writeStringList(Parcel p, int id, List<String> value, boolean writeNull) {
        write(p, id, value, writeNull, Parcel::writeStringList);
    }

    public static void writeParcelable(Parcel p, int id, Parcelable value, int flags, boolean writeNull) {
        write(p, id, value, writeNull, (q, v) -> v.writeToParcel(q, flags));
    }
}
