// Stand-in for Google Mobile Ads' rewarded video ad (not available here): there is never an ad, so
// a load reports "no fill" and isLoaded stays false.
package unnamed;

import android.content.Context;

public class RewardedAd {
    public static final int ERROR_CODE_NO_FILL = 3;
    private RewardedAdListener listener;

    public void setListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        if (listener != null) {
            listener.onRewardedAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    public void show() {
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }
}
