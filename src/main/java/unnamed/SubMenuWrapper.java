/*
 * Menu built for one item of a parent menu. Its own items and header live in this MenuBuilder,
 * while callbacks, root lookup, action-view expansion and keyboard modes go to the parent, and
 * icon setters change the owning item.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * Sub menu that forwards most state and callbacks to its parent menu.
 */
public class SubMenuWrapper extends MenuBuilder implements SubMenu
{

    /**
     * Parent menu that receives delegated calls. getMenu returns this parent, not the submenu
     * itself.
     */
    private MenuBuilder   menu;
    /**
     * Item in the parent that opens this submenu. getActionViewStatesKey allows it to be null.
     */
    private MenuItemImpl item;


    public SubMenuWrapper(Context context, MenuBuilder menu, MenuItemImpl item)
    {
        super(context);
        this.menu = menu;
        this.item = item;
    }


    @Override
    public MenuItem getItem()
    {
        return item;
    }


    @Override
    public void setCallback(Callback callback)
    {
        menu.setCallback(callback);
    }


    @Override
    boolean dispatchMenuItemSelected(MenuBuilder menu, MenuItem item)
    {
        // This submenu's own handling is tried first, and the parent gets the event only if that
        // returns false. The parameter menu shadows the field, so this.menu is the parent.
        return super.dispatchMenuItemSelected(menu, item)
                || this.menu.dispatchMenuItemSelected(menu, item);
    }


    @Override
    public boolean collapseItemActionView(MenuItemImpl item)
    {
        return menu.collapseItemActionView(item);
    }


    @Override
    public boolean expandItemActionView(MenuItemImpl item)
    {
        return menu.expandItemActionView(item);
    }


    @Override
    public MenuBuilder getRootMenu()
    {
        return menu.getRootMenu();
    }


    @Override
    public String getActionViewStatesKey()
    {
        // A missing item, or an item id of 0, gives null, so no key is produced.
        int itemId = item != null ? item.getItemId() : 0;
        if (itemId == 0)
            return null;

        // The item id is appended to the base key so submenus with different item ids get
        // different keys. For example, base key K with id 7 gives K:7.
        return super.getActionViewStatesKey() + ":" + itemId;
    }


    @Override
    public boolean isShortcutsVisible()
    {
        return menu.isShortcutsVisible();
    }


    @Override
    public void setQwertyMode(boolean isQwerty)
    {
        menu.setQwertyMode(isQwerty);
    }


    @Override
    public boolean isQwertyMode()
    {
        return menu.isQwertyMode();
    }


    @Override
    public SubMenu setIcon(Drawable icon)
    {
        // Icons are set on the item shown in the parent menu, while the header setters below store
        // state on this submenu through the base class.
        item.setIcon(icon);
        return this;
    }


    @Override
    public SubMenu setHeaderIcon(int iconRes)
    {
        return (SubMenu) super.setHeaderIconInt(iconRes);
    }


    @Override
    public SubMenu setHeaderIcon(Drawable icon)
    {
        return (SubMenu) super.setHeaderIconInt(icon);
    }


    @Override
    public SubMenu setIcon(int iconRes)
    {
        item.setIcon(iconRes);
        return this;
    }


    @Override
    public SubMenu setHeaderTitle(int titleRes)
    {
        return (SubMenu) super.setHeaderTitleInt(titleRes);
    }


    @Override
    public SubMenu setHeaderTitle(CharSequence title)
    {
        return (SubMenu) super.setHeaderTitleInt(title);
    }


    @Override
    public SubMenu setHeaderView(View view)
    {
        return (SubMenu) super.setHeaderViewInt(view);
    }


    public Menu getMenu()
    {
        return menu;
    }
}
