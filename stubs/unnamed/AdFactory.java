// Stand-in for Google Mobile Ads' entry point for the rewarded video ad (not available here).
package unnamed;

import android.content.Context;

public class AdFactory {
    public static RewardedAd create(Context context) {
        return new RewardedAd();
    }
}
