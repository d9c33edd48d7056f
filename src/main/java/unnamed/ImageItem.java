/*
 * A plain holder for one saved picture's position in a list, its modification time, file path and
 * name; only the path can be read back, the other three are only set.
 */
package unnamed;

/**
 * A saved picture listed in the my-creations grid.
 */
public class ImageItem {
    private int index;
    private long lastModified;
    private String path;
    private String name;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }
}
