// Stand-in for Google Mobile Ads' banner sizes (not available here).
package unnamed;

public enum AdSize {
    SMART_BANNER
}
