package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;

/** Base of the Cast SDK stand-ins whose fields nothing here reads: each travels as an empty SafeParcel object. */
public abstract class EmptySafeParcelable extends AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcelWriter.finishObjectHeader(out, SafeParcelWriter.beginObjectHeader(out));
    }

    /** Reads past a SafeParcel object and makes a new instance of type. */
    static <T> Parcelable.Creator<T> creator(final Class<T> type) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                in.setDataPosition(ParcelUtil.readHeader(in));
                try {
                    return type.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                return (T[]) Array.newInstance(type, size);
            }
        };
    }
}
