/*
 * Plain holder for one entry of the more-apps list: name, app link, account link and icon, each
 * set through a setter with no checks.
 */
package unnamed;

/**
 * One app of the more-apps feed.
 */
public class AppItem {
    private String name;
    private String appLink;
    private String accountLink;
    /**
     * The icon as a URL string; AppListAdapter downloads it and also tags the row's ImageView with
     * it.
     */
    private String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setAccountLink(String accountLink) {
        this.accountLink = accountLink;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
