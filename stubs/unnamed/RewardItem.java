// Stand-in for Google Mobile Ads' reward (not available here).
package unnamed;

public interface RewardItem {
    String getType();

    int getAmount();
}
