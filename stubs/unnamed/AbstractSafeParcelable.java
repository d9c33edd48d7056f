package unnamed;

import android.os.Parcelable;

/** Stands in for Google Play services' AbstractSafeParcelable: a Parcelable written in the SafeParcel layout. */
public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
