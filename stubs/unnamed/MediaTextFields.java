package unnamed;

import android.os.Parcelable;

/** Stands in for the Cast SDK's value read by MediaTextFieldsCreator (the values are not kept: nothing here reads them). */
public class MediaTextFields {
    public static final Parcelable.Creator<MediaTextFields> CREATOR = new MediaTextFieldsCreator();

    MediaTextFields(String a, String b, long time, String c, String d, String e, String f) {
    }
}
