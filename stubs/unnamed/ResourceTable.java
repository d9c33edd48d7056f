package unnamed;

/** Stands in for appcompat's R as ActionBarBase reads it: appcompat's own styleable ids. */
final class ResourceTable {
    static final class styleable {
        static final int[] ActionBarLayout = android.support.v7.appcompat.R.styleable.ActionBarLayout;
        static final int ActionBarLayout_android_layout_gravity =
                android.support.v7.appcompat.R.styleable.ActionBarLayout_android_layout_gravity;
    }
}
