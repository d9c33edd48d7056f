/*
 * Adapter for the more-apps grid. getView reuses or inflates item_app, sets the name and starts a
 * thread that downloads and decodes the icon URL. The result is posted to the UI thread and shown
 * only if the ImageView's tag still equals that URL. The context must be an Activity because
 * runOnUiThread is called on it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import laz.cutpastephotoeditor.R;

/**
 * The more-apps grid: each app's icon (fetched from its URL) and name.
 */
public class AppListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<AppItem> apps;

    public AppListAdapter(Context context, ArrayList<AppItem> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid then asks for no rows.
        return apps == null ? 0 : apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_app, null);
        }
        AppItem app = apps.get(position);
        ((TextView) convertView.findViewById(R.id.tvAppName)).setText(app.getName());
        final ImageView icon = (ImageView) convertView.findViewById(R.id.ivAppIcon);
        // The tag is set before the download starts. If this recycled view is bound to another app
        // meanwhile, the older download no longer matches and is dropped.
        icon.setTag(app.getIcon());
        loadIcon(icon, app.getIcon());
        return convertView;
    }

    private void loadIcon(final ImageView icon, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Network reading must not run on the main thread, hence the separate thread.
                    InputStream in = new URL(url).openStream();
                    // decodeStream returns null for data it cannot decode, and the icon is then
                    // cleared.
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Shows the bitmap only when the view still belongs to this URL.
                            if (url.equals(icon.getTag())) {
                                icon.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any failure, such as a bad URL or a read error, is logged, and the icon is
                    // left as it was.
                    Logger.logError("AppListAdapter", String.valueOf(e.getMessage()));
                }
            }
        }).start();
    }
}
