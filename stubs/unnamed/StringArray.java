package unnamed;

import android.os.Parcelable;

/** Stands in for the Cast SDK's value read by StringArrayCreator (the values are not kept: nothing here reads them). */
public class StringArray {
    public static final Parcelable.Creator<StringArray> CREATOR = new StringArrayCreator();

    StringArray(long first, String text, long second, boolean flag, String[] values) {
    }
}
