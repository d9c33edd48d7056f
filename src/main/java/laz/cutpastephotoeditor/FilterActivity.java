/*
 * Shows the application's result bitmap in a GPU-backed view, offers a row of filter previews, and
 * on save stores the filtered image back in the application as the mask bitmap. onCreate loads
 * screen metrics, sets maxSize to the screen width and calls initViews. initViews sizes the
 * panels, scales the image and starts FilterLoadTask. That task builds the filter list on a worker
 * thread, then addFilterItems runs on the main thread and inflates one thumbnail item per filter.
 * Tapping an item moves the white highlight to it and applies the matching filter to the large
 * view.
 */
package laz.cutpastephotoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import laz.cutpastephotoeditor.filter.echo.libs.GPUImageView;

import unnamed.AdManager;
import unnamed.BitmapUtils;
import unnamed.FilterFactory;
import unnamed.ImageFilter;
import unnamed.ShareActivity;

public class FilterActivity extends ShareActivity implements View.OnClickListener {

    private MyApplication app;
    private GPUImageView imageFilterView;

    private ImageView btnSave;
    private ImageView btnBack;

    private Bitmap scaledBitmap;

    private LinearLayout filterListLayout;
    private View selectedItemView;
    private RelativeLayout imageFilterLayout;
    private RelativeLayout actionBarLayout;
    private RelativeLayout filterLayout;
    private Bitmap thumbnail;
    private ArrayList<ImageFilter> filters;
    /**
     * Only the array length is read in this class: loadFilters tries factory indices 0 to 17, one
     * per entry.
     */
    private final int[] filterNameIds = new int[]{R.string.pingping_filter1,
            R.string.pingping_filter2, R.string.pingping_filter3,
            R.string.pingping_filter4, R.string.pingping_filter5,
            R.string.pingping_filter6, R.string.pingping_filter7,
            R.string.pingping_filter8, R.string.pingping_filter9,
            R.string.pingping_filter10, R.string.pingping_filter11,
            R.string.pingping_filter12, R.string.pingping_filter13,
            R.string.pingping_filter14, R.string.pingping_filter15,
            R.string.pingping_filter16, R.string.pingping_filter17,
            R.string.pingping_filter18};
    private int panelSize;

    /**
     * Longest side, in pixels, of the scaled preview; it stays 0 until onCreate sets it to the
     * screen width, so setupImage must not run earlier.
     */
    private int maxSize  =0;

    /**
     * Asks the factory for each index in turn and keeps only non-null results; it runs on the
     * FilterLoadTask worker thread.
     */
    private ArrayList<ImageFilter> loadFilters() {

        ArrayList<ImageFilter> list = new ArrayList<>();

        for (int i =0; i< filterNameIds.length;i++){

            ImageFilter filter = FilterFactory.createFilter(FilterActivity.this, i);
            if (filter!=null)
                list.add(filter);
        }

        return list;

    }

    private void applyFilter(GPUImageView imageView, int index) {
        try {

            // Builds a fresh filter from the factory by item position instead of reusing the
            // instance shown on the thumbnail. A null result leaves the current filter in place,
            // and any throwable is only printed.
            ImageFilter filter = FilterFactory.createFilter(FilterActivity.this, index);
            if (filter != null)
                imageView.setFilter(filter);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void setupImage() {
        scaledBitmap = app.getResultBitmap();

        if (scaledBitmap != null) {

            int newHeight = 0;
            int newWidth = 0;

            // Fits the longer side to maxSize and keeps the aspect ratio. With maxSize 1080, a
            // 1080x720 bitmap stays 1080x720, and a 720x1280 one becomes 607x1080 because
            // 1080*720/1280 = 607.5 is truncated. Multiplying before dividing keeps integer
            // precision.
            if (scaledBitmap.getWidth() >= scaledBitmap.getHeight()) {
                newWidth = maxSize;
                newHeight = (maxSize * scaledBitmap.getHeight() / scaledBitmap.getWidth());
            } else {
                newHeight = maxSize;
                newWidth = (maxSize * scaledBitmap.getWidth() / scaledBitmap.getHeight());
            }

            scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, newWidth, newHeight, true);
            // The view's layout params take the scaled size, so the GPU view is sized to the
            // bitmap it shows.
            imageFilterView.getLayoutParams().width = newWidth;
            imageFilterView.getLayoutParams().height = newHeight;
            imageFilterView.setImage(scaledBitmap);
        }

        // Every filter item's thumbnail is made from the scaled bitmap and sized against a fifth
        // of the screen width, the same unit that sets the filter strip height in initViews.
        thumbnail = scaleBitmap(BitmapUtils.resize(scaledBitmap), AdManager.screenWidth/5);

    }

    private void initViews() {
        // Example on a 1080x1920 screen: panelSize = (960 - 540) / 2 = 210, so the action bar gets
        // (210 / 6) * 5 = 175 px and the filter strip gets 1080 / 5 + 20 = 236 px.
        panelSize = (AdManager.screenHeight / 2 - AdManager.screenWidth / 2) / 2;

        actionBarLayout = (RelativeLayout) findViewById(R.id.llActionbar);
        actionBarLayout.getLayoutParams().height = (panelSize / 6) * 5;

        filterLayout = (RelativeLayout) findViewById(R.id.layoutFilter);
        filterLayout.getLayoutParams().height = (AdManager.screenWidth / 5) + 20;

        filterListLayout = (LinearLayout) findViewById(R.id.llListFilter);

        imageFilterLayout = (RelativeLayout) findViewById(R.id.rlImgFilter);
        imageFilterView = (GPUImageView) imageFilterLayout.findViewById(R.id.imageFilter);

        btnBack = (ImageView) findViewById(R.id.btnBackMain);
        btnBack.setOnClickListener(this);
        btnSave = (ImageView) findViewById(R.id.btnSaveFilterMain);
        btnSave.setOnClickListener(this);

        // setupImage must come after imageFilterView is looked up, because it changes that view's
        // layout params. It must also come before the task starts, because addFilterItems reads
        // the thumbnail it creates.
        setupImage();
        notifyEmpty("Adding filter..");
        new FilterLoadTask().execute();
    }

    private void addFilterItems() {

        int thumbWidth = thumbnail.getWidth();
        int thumbHeight = thumbnail.getHeight();

        for (int i = 0; i <filters.size(); i++) {
            final int index = i;

            View itemView = View.inflate(FilterActivity.this, R.layout.item_style, null);

            ImageView imgBg = (ImageView) itemView.findViewById(R.id.imgBg);
            // The background image is 10 px larger than the thumbnail in each dimension, so its
            // colour shows as a frame: white for the selected item, colorPrimary for the others.
            imgBg.getLayoutParams().width = thumbWidth + 10;
            imgBg.getLayoutParams().height = thumbHeight + 10;
            GPUImageView imgStyle = (GPUImageView) itemView.findViewById(R.id.imgStyle);
            imgStyle.setImage(thumbnail);
            imgStyle.setFilter(filters.get(index));
            imgStyle.getLayoutParams().width = thumbWidth;
            imgStyle.getLayoutParams().height = thumbHeight;


            TextView txtNumber = (TextView) itemView.findViewById(R.id.txtNumber);
            txtNumber.getLayoutParams().width = thumbWidth;
            txtNumber.getLayoutParams().height = thumbHeight;
            txtNumber.setTextColor(Color.WHITE);


            // The first item starts as the selection, so the click handler normally finds
            // selectedItemView already set.
            if (i == 0) {
                selectedItemView = itemView;
                selectedItemView.findViewById(R.id.imgBg).setBackgroundColor(getResources().getColor(R.color.colorWhite));
            }

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A tap on the item that is already selected returns early, so the filter is
                    // not rebuilt; otherwise the old frame is reset before the new one turns
                    // white.
                    if (selectedItemView == null)
                        selectedItemView = itemView;
                    else if (selectedItemView == itemView)
                        return;

                    selectedItemView.findViewById(R.id.imgBg).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    selectedItemView = itemView;
                    selectedItemView.findViewById(R.id.imgBg).setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    applyFilter(imageFilterView, index);
                }
            });
            filterListLayout.addView(itemView);
        }


    }

    private void saveAndFinish() {
        try{
            // If capturing the filtered bitmap fails, the exception is only printed. The activity
            // still finishes with RESULT_OK and the application keeps its previous mask bitmap.
            app.setMaskBitmap(imageFilterView.getBitmapWithFilterApplied());
        }catch (Exception e){
            e.printStackTrace();
        }
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id){
            case R.id.btnBackMain:
                onBackPressed();
                break;
            case R.id.btnSaveFilterMain:
                saveAndFinish();
                break;
        }

    }

    /**
     * doInBackground and onPostExecute only delegate to loadFilterList and onFilterLoaded. filters
     * is written on the worker thread and read only after onPostExecute runs on the main thread.
     */
    public class FilterLoadTask extends AsyncTask<Void,Void,Void>{
        protected Void loadFilterList(Void... params) {

            filters = loadFilters();
            return null;

        }

        protected void onFilterLoaded(Void aVoid) {

            super.onPostExecute(aVoid);
            addFilterItems();
            // The notifyEmpty call in initViews and this call bracket the filter load.
            postEmptyCallback();

        }

        @Override
        protected Void doInBackground(Void... params) {
            return loadFilterList(params);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onFilterLoaded(aVoid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Screen metrics load first because maxSize and the panel sizes in initViews are computed
        // from them.
        AdManager.loadScreenMetrics(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filter);
        app = (MyApplication) getApplicationContext();

        maxSize = AdManager.screenWidth ;
        initViews();
    }
}
