package unnamed;

import android.view.MenuItem;

/** Stands in for appcompat's MenuItemImpl (final there, so not reused): a menu item of MenuBuilder. */
public abstract class MenuItemImpl implements MenuItem {
}
