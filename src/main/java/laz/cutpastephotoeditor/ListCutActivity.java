/*
 * Shows the images found in a temporary image directory as a two-column grid and starts pasting
 * from a chosen one. loadImages scans the directory on a background thread, builds one ImageItem
 * per file, saves the list through ImageItemStore and posts message 100 or 101 to loadHandler. On
 * the main thread, loadHandler then either sets up the grid or shows the empty view. A grid tap
 * stores the item's path in selectedPath and opens a photo picker dialog. When onPathSelected
 * receives the second path, both paths are passed to EditActivity.
 */
package laz.cutpastephotoeditor;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;

import unnamed.AdManager;
import unnamed.Callbacks;
import unnamed.DialogSetup;
import unnamed.ImageAdapter;
import unnamed.ImageItem;
import unnamed.ImageItemStore;
import unnamed.Logger;
import unnamed.PhotoPickerDialog;
import unnamed.RecyclerItemClick;
import unnamed.ShareActivity;
import unnamed.StoragePaths;

public class ListCutActivity extends ShareActivity implements Callbacks.StringCallback {

    private static final String TAG = ListCutActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private MyApplication app;
    private ArrayList<ImageItem> imageItems;
    /**
     * Created during field initialisation on the main thread, so its messages are handled there:
     * 100 builds the grid from imageItems, and 101 hides the list and shows tvEmpty.
     */
    private Handler loadHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100: {
                    setupRecycler();
                }
                break;
                case 101: {
                    recyclerView.setVisibility(View.GONE);
                    findViewById(R.id.tvEmpty).setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    };

    /**
     * Path of the last tapped grid item; it stays empty until a tap and is read by onPathSelected.
     */
    private String selectedPath = "";

    /**
     * Converts density-independent pixels to rounded pixels; for example, 5 dp at density 3.0
     * gives 15 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    private void loadImages() {

        // Reads the directory off the main thread and reports back only through loadHandler.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File imgDir = new File(StoragePaths.getTmpImagePath());
                    if (imgDir.isDirectory()) {
                        // Each scan replaces the list, and the main thread only gets it through
                        // the handler message sent once the list is complete.
                        imageItems = new ArrayList<>();
                        String[] fileNames = imgDir.list();
                        // A file whose entry throws is logged and skipped, so the stored index is
                        // its position in the directory listing and can leave gaps. File.list
                        // gives no guaranteed order.
                        for (int i = 0; i < fileNames.length; i++) {
                            try {
                                File f = new File(imgDir, fileNames[i]);
                                ImageItem imageItem = new ImageItem();
                                imageItem.setIndex(i);

                                long lastModified = f.lastModified();

                                imageItem.setLastModified(lastModified);
                                imageItem.setPath(f.getAbsolutePath());
                                imageItem.setName(f.getName());

                                imageItems.add(imageItem);

                            } catch (Exception ex) {
                                Logger.logError(TAG, ex.getMessage());
                            }
                        }

                        // The list is saved even when it is empty, before the handler is told
                        // which view to show.
                        ImageItemStore.save(imageItems);

                        if (imageItems.size() > 0) {
                            loadHandler.sendEmptyMessage(100);
                        } else
                            loadHandler.sendEmptyMessage(101);

                    } else {
                        loadHandler.sendEmptyMessage(101);
                    }
                } catch (Exception ex) {
                    Logger.logError(TAG, ex.getMessage());
                    loadHandler.sendEmptyMessage(101);
                }
            }
        });
        t.start();
    }

    private void setupRecycler() {
        ImageAdapter adapter = new ImageAdapter(ListCutActivity.this, imageItems, false);

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(ListCutActivity.this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        // Two columns with 5 dp spacing that includes the outer edges; see
        // GridSpacingItemDecoration.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(5), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        RecyclerItemClick.of(recyclerView).setOnItemClickListener(new RecyclerItemClick.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, int position, View v) {
                // The main image is remembered now because the paste image arrives later through
                // onPathSelected.
                selectedPath = imageItems.get(position).getPath();
                // show photo picker
                String photoPath = StoragePaths.getCameraPath() + "/." + AdManager.cutPastePingFolderName + System.currentTimeMillis() + ".png";

                DialogSetup setup = new DialogSetup();
                setup.setTitle("Pick image to paste");
                setup.setPhotoPath(photoPath);
                setup.setTitleColor(ContextCompat.getColor(ListCutActivity.this, R.color.colorPrimary));
                PhotoPickerDialog.showDialog(ListCutActivity.this, setup);

            }
        });
    }


    @Override
    public void onPathSelected(String path) {
        Intent intent = new Intent(ListCutActivity.this, EditActivity.class);
        // The main image from the grid and the paste image from the picker travel under the two
        // AdManager keys.
        intent.putExtra(AdManager.filePathMainKey, selectedPath);
        intent.putExtra(AdManager.filePathPasteKey, path);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AdManager.loadScreenMetrics(this);
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, and the order here keeps that.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_listcut);
        app = (MyApplication) getApplicationContext();
        if (getSupportActionBar() != null) {
            // setDisplayOptions(int) replaces every option, so home-as-up must be enabled after this call.
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_edit);
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.bottom_ads);

        loadImages();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // Home acts like the back button; the call then still falls through to the
                // superclass.
                onBackPressed();
            }
            break;
            default: {

            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Splits the spacing between columns so that every gap, inner and outer, is equal. With 2
     * columns, 15 px and includeEdge, column 0 gets left 15 and right 7, and column 1 gets left 8
     * and right 15, so the middle gap is 7 + 8 = 15. Only the first row gets a top margin, and
     * every item gets a bottom one.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer sides get nothing: column 0 gets left 0 and right 8, and
                // column 1 gets left 7 and right 0, still 15 between them. Only rows after the
                // first get a top margin.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
