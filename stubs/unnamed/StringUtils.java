package unnamed;

import java.util.Locale;
import java.util.Objects;

/** Stands in for the Cast SDK's string helpers. */
public final class StringUtils {
    public static String toLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }

    public static boolean isEqual(String a, String b) {
        return Objects.equals(a, b);
    }
}
