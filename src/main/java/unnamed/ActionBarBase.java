/*
 * Declares a base action-bar API whose subclasses supply display options, title truncation,
 * home-button and navigation-mode behaviour, while every other member here has a neutral default:
 * no-op setters, false, null or 0 results. Two setters, setElevation and
 * setHideOnContentScrollEnabled, accept only their "off" value and throw
 * UnsupportedOperationException otherwise. LayoutParams adds a gravity field to margin layout
 * params so child views can carry alignment. Tab and OnMenuVisibilityListener are the nested
 * callback and tab contracts that subclasses and callers share.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActionBarBase {
    /**
     * Margin layout params plus a gravity value; how it is set depends on the constructor:
     * explicit, a START|CENTER_VERTICAL default, copied from another instance, read from XML, or
     * left at 0.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity;

        public LayoutParams(int gravity) {
            // Width -2 is ViewGroup.LayoutParams.WRAP_CONTENT and height -1 is MATCH_PARENT, so
            // this gives a full-height, content-width child with the given gravity.
            this(-2, -1, gravity);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
            this.gravity = 0;
            // With only a size given, children default to the start edge and vertical centre.
            this.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }

        public LayoutParams(int width, int height, int gravity) {
            super(width, height);
            this.gravity = 0;
            this.gravity = gravity;
        }

        public LayoutParams(LayoutParams source) {
            // The MarginLayoutParams super constructor copies the source's size and margins;
            // gravity is copied separately because the superclass knows nothing of it.
            super(source);
            this.gravity = 0;
            this.gravity = source.gravity;
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            this.gravity = 0;
            TypedArray array = c.obtainStyledAttributes(attrs, ResourceTable.styleable.ActionBarLayout);
            // If the XML sets no layout_gravity the value falls back to 0. The TypedArray is
            // recycled once read, as the platform requires for arrays it hands out.
            this.gravity = array.getInt(ResourceTable.styleable.ActionBarLayout_android_layout_gravity, 0);
            array.recycle();
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            // A plain ViewGroup.LayoutParams source carries no gravity, so it stays 0 and the
            // margins are not taken from it.
            this.gravity = 0;
        }
    }

    @Deprecated
    public static abstract class Tab {
        public abstract CharSequence getContentDescription();

        public abstract CharSequence getText();

        public abstract void select();

        public abstract View getCustomView();

        public abstract Drawable getIcon();
    }

    public static interface OnMenuVisibilityListener {
        void onMenuVisibilityChanged(boolean isVisible);
    }

    public abstract int getDisplayOptions();

    public abstract boolean isTitleTruncated();

    public abstract void setHomeButtonEnabled(boolean enabled);

    public abstract void setNavigationMode(int mode);

    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        return false;
    }

    public void setElevation(float elevation) {
        // Only an exact zero passes: 0.0f and -0.0f compare equal to zero and are ignored, while
        // any other value, NaN included, throws.
        if (elevation != 0.0f) {
            throw new UnsupportedOperationException("Setting a non-zero elevation is not supported in this action bar configuration.");
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void setTitleResource(int resId) {
    }

    /**
     * Returns null unless a subclass overrides it, so callers must cope with a missing themed
     * context.
     */
    public Context getThemedContext() {
        return null;
    }

    public void setBackgroundVisible(boolean visible) {
    }

    void onDestroyActionMode() {
    }

    public boolean collapseActionView() {
        return false;
    }

    public ActionModeHandle startActionMode(ActionModeHandle.Callback callback) {
        return null;
    }

    public int getHeight() {
        return 0;
    }

    public void setShowHideAnimationEnabled(boolean enabled) {
    }

    public void setSplitBackgroundVisible(boolean visible) {
    }

    public void setHideOnContentScrollEnabled(boolean hideOnContentScroll) {
        // Passing false is accepted as a no-op; true always throws.
        if (hideOnContentScroll) {
            throw new UnsupportedOperationException("Hide on content scroll is not supported in this action bar configuration.");
        }
    }

    public void setWindowTitle(CharSequence title) {
    }

    public boolean isShowing() {
        return false;
    }

    boolean hasIcon() {
        return false;
    }

    public void setHomeAsUpIndicatorEnabled(boolean showHomeAsUp) {
    }
}
