/*
 * Holds a launch request's settings, namely whether to relaunch an application that is already
 * running and a language tag, as a Parcelable value. Equality, hashing and the text form all use
 * both fields. writeToParcel writes them as numbered fields inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Locale;

public class LaunchOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LaunchOptions> CREATOR = new BooleanStringCreator();
    private boolean relaunchIfRunning;
    private String language;

    public LaunchOptions() {
        // By default nothing is relaunched, and the language is taken from the device's default
        // locale when the object is constructed.
        this(false, StringUtils.toLanguageTag(Locale.getDefault()));
    }

    LaunchOptions(boolean relaunchIfRunning, String language) {
        this.relaunchIfRunning = relaunchIfRunning;
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public boolean getRelaunchIfRunning() {
        return relaunchIfRunning;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = true;
        if (o == this) {
            // do nothing, equal is true;
        } else if (!(o instanceof LaunchOptions)) {
            equal = false;
        } else {
            LaunchOptions launchOptions = (LaunchOptions) o;
            if (!(relaunchIfRunning == launchOptions.relaunchIfRunning
                    && StringUtils.isEqual(language, launchOptions.language))) {
                equal = false;
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // This hashes the same two fields that equals compares, so equal objects get equal hashes.
        // Arrays.hashCode treats a null language as 0.
        return Arrays.hashCode(new Object[]{relaunchIfRunning, language});
    }

    @Override
    public String toString() {
        return String.format("LaunchOptions(relaunchIfRunning=%b, language=%s)",
                relaunchIfRunning,
                language);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The returned position must be passed to finishObjectHeader after all fields are written,
        // so that the header can record the object's length.
        int dataPosition = SafeParcelWriter.beginObjectHeader(out);
        // Fields are identified by the ids 2 and 3, and the reader locates each value by these
        // numbers.
        SafeParcelWriter.writeBoolean(out, 2, getRelaunchIfRunning());
        SafeParcelWriter.writeString(out, 3, getLanguage(), false);
        SafeParcelWriter.finishObjectHeader(out, dataPosition);
    }
}
