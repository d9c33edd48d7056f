package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last list of saved pictures that the my-creations screen read.
 */
public class ImageItemStore {
    private static List<ImageItem> items = new ArrayList<>();

    public static void save(List<ImageItem> imageItems) {
        items = imageItems;
    }
}
