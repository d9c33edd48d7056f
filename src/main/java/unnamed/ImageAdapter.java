/*
 * RecyclerView adapter for the grid of saved pictures. Each row inflates item_image and shows the
 * file at the item's path, decoded at reduced size.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import laz.cutpastephotoeditor.R;

/**
 * The my-creations grid: a thumbnail of each saved picture.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
    private final Context context;
    private final ArrayList<ImageItem> items;

    public ImageAdapter(Context context, ArrayList<ImageItem> items, boolean selectable) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes every 4th pixel on each axis, so a 4000x3000 picture becomes 1000x750, a
        // sixteenth of the memory. A missing file decodes to null and clears the cell.
        options.inSampleSize = 4;
        holder.image.setImageBitmap(BitmapFactory.decodeFile(items.get(position).getPath(), options));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's ImageView so it is looked up once per row, not on every bind.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.ivImage);
        }
    }
}
