package unnamed;

import java.util.List;

/**
 * One tab of the emoji panel: its icon, its asset name prefix and its sticker drawables.
 */
public class EmoticonGroup {
    private final int iconResId;
    private final String name;
    private final List<Integer> stickerIds;

    public EmoticonGroup(int iconResId, String name, List<Integer> stickerIds) {
        this.iconResId = iconResId;
        this.name = name;
        this.stickerIds = stickerIds;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getName() {
        return name;
    }

    public List<Integer> getStickerIds() {
        return stickerIds;
    }
}
