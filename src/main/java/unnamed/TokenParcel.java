/*
 * Parcelable holding a token string, a provider string and a cache flag, converted to TokenData on
 * the receiving side. ConnectionRequestParcel embeds it as field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<TokenParcel> CREATOR = new TokenParcelCreator();

    private String token;

    private String provider;

    private boolean fromCache;

    public TokenParcel(String token,
                       String provider,
                       boolean fromCache) {
        this.token = token;
        this.provider = provider;
        this.fromCache = fromCache;
    }

    /**
     * Copies all three values into a TokenData in the same order.
     */
    public static TokenData toTokenData(TokenParcel token) {
        return new TokenData(token.token, token.provider, token.fromCache);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int dataPosition = SafeParcelWriter.beginObjectHeader(out);
        // Numbers 2, 3 and 4 are the cases TokenParcelCreator switches on, so they must stay in
        // step.
        SafeParcelWriter.writeString(out, 2, token, false);
        SafeParcelWriter.writeString(out, 3, provider, false);
        SafeParcelWriter.writeBoolean(out, 4, fromCache);
        SafeParcelWriter.finishObjectHeader(out, dataPosition);
    }
}
