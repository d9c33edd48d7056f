// Stand-in for Google Mobile Ads' rewarded video listener (not available here).
package unnamed;

public interface RewardedAdListener {
    void onRewardedAdLoaded();

    void onRewardedAdFailedToLoad(int errorCode);

    void onRewarded(RewardItem reward);

    void onRewardedAdOpened();

    void onRewardedAdStarted();

    void onRewardedAdClosed();

    void onRewardedAdLeftApplication();
}
