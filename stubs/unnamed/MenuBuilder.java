package unnamed;

import android.content.Context;
import android.view.MenuItem;

/**
 * Stands in for appcompat's MenuBuilder as SubMenuWrapper sees it: appcompat's own MenuBuilder, plus the
 * members it reaches only inside its package (item dispatch to the callback, the qwerty flag) and the
 * action-view calls on this package's MenuItemImpl.
 */
public class MenuBuilder extends android.support.v7.view.menu.MenuBuilder {
    private Callback callback;
    private boolean qwertyMode;

    public MenuBuilder(Context context) {
        super(context);
        // appcompat's item action calls only its own callback: that one hands on to dispatchMenuItemSelected.
        super.setCallback(new Callback() {
            @Override
            public boolean onMenuItemSelected(android.support.v7.view.menu.MenuBuilder menu, MenuItem item) {
                return dispatchMenuItemSelected(MenuBuilder.this, item);
            }

            @Override
            public void onMenuModeChange(android.support.v7.view.menu.MenuBuilder menu) {
                if (callback != null) callback.onMenuModeChange(menu);
            }
        });
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    boolean dispatchMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return callback != null && callback.onMenuItemSelected(menu, item);
    }

    @Override
    public void setQwertyMode(boolean qwertyMode) {
        super.setQwertyMode(qwertyMode);
        this.qwertyMode = qwertyMode;
    }

    public boolean isQwertyMode() {
        return qwertyMode;
    }

    @Override
    public MenuBuilder getRootMenu() {
        return this;
    }

    public boolean expandItemActionView(MenuItemImpl item) {
        return false;
    }

    public boolean collapseItemActionView(MenuItemImpl item) {
        return false;
    }
}
