/*
 * List adapter that shows sticker drawables, given as resource ids, each in a StickerView sized to
 * one sixth of AdManager.screenWidth. Rows are recycled by storing the StickerView in the row's
 * tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import laz.cutpastephotoeditor.R;
import laz.cutpastephotoeditor.ui.edit.widget.StickerView;

public class StickerAdapter extends BaseAdapter {

    public static final String TAG = StickerAdapter.class.getSimpleName();
    private Context context;
    private List<Integer> stickers = new ArrayList<>();

    public StickerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference; an attached list view redraws only after notifyDataSetChanged
     * is called, as BaseAdapter requires.
     */
    public void setStickers(List<Integer> stickers) {
        this.stickers = stickers;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as no rows, so setStickers(null) is tolerated.
        if (stickers == null || stickers.isEmpty()) {
            return 0;
        }
        return stickers.size();
    }

    @Override
    public Object getItem(int position) {
        if (stickers == null || stickers.isEmpty()) {
            return null;
        }
        // Returns the boxed resource id; a position outside the list throws, as List.get does.
        return stickers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StickerView ivSticker;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_list_sticker, parent, false);
            ivSticker = (StickerView) convertView.findViewById(R.id.ivSticker);
            // The tag holds the StickerView itself, so recycled rows skip findViewById.
            convertView.setTag(ivSticker);
        } else {
            ivSticker = (StickerView) convertView.getTag();
        }
        // For example, with a screenWidth of 1080 each sticker is 180x180 px; this is reapplied on
        // every bind, including for recycled rows.
        ivSticker.getLayoutParams().width = AdManager.screenWidth / 6;
        ivSticker.getLayoutParams().height = AdManager.screenWidth / 6;

        // isEnabled is not overridden here, so BaseAdapter's default decides.
        if (isEnabled(position)) {
            ivSticker.setImageResource(stickers.get(position));
        }
        return convertView;
    }
}
