/*
 * Lets the user trace a freehand outline over a photo and cut that region out, then pick a second
 * image to edit. onCreate decodes the image path from the launching intent, caps it at 1028 pixels
 * on the longer side, scales it again to fit the space between the top and bottom bars, and sizes
 * the drawing view to match. cutDrawing merges the drawn paths with the scaled bitmap and shows
 * the result in a dialog. Accepting stores the cut in AppUtils and opens the image picker, and
 * onActivityResult then loads the picked image and hands both to EditActivity.
 */
package laz.cutpastephotoeditor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.FileNotFoundException;
import java.util.ArrayList;

import laz.cutpastephotoeditor.draw.DrawableViewNew;

import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.BitmapUtils;
import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.Theme;
import unnamed.FileUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import me.panavtec.drawableview.DrawableViewConfig;
import unnamed.ShareActivity;
import me.panavtec.drawableview.draw.SerializablePath;

public class DrawActivity extends ShareActivity implements View.OnClickListener, ColorChooserDialog.ColorCallback {
    private DrawableViewNew drawView;//画笔
    private DrawableViewConfig paintConfig = new DrawableViewConfig();
    /**
     * Static reference set in onCreate and cleared in onDestroy so a destroyed activity is not
     * kept reachable.
     */
    private static DrawActivity instance;
    /**
     * sourceBitmap is the decoded image capped at 1028 pixels; scaledBitmap is the copy sized to
     * the screen, and it is the bitmap the drawing is merged with.
     */
    private Bitmap sourceBitmap, scaledBitmap;// 原始图片，缩放图片
    private ImageView cutImageView;
    private ImageView zoomImageView;
    /**
     * Static so getZoomLayout can reach it without an instance; both zoom layouts are set to null
     * in onDestroy.
     */
    private static RelativeLayout zoomTouchLayout;
    private static RelativeLayout zoomLayout;
    private MyApplication app;
    private String outputPath;
    /**
     * Request code for the image picker opened from the cut dialog; onActivityResult matches it
     * with the literal case 101.
     */
    public int pickRequestCode = 101;
    private TextView finishText;
    private LinearLayout bottomLayout;
    private LinearLayout functionLayout;
    private LinearLayout alphaColorLayout;
    private RelativeLayout topDrawLayout;
    private RelativeLayout alphaOverlay;

    public static String uriExtraKey = "uri_main";
    private RelativeLayout drawLayout;
    private RelativeLayout topMenuLayout;
    private ArrayList<SerializablePath> drawnObjects = new ArrayList<SerializablePath>();
    private SeekBar alphaSeekBar;
    /**
     * Last chosen stroke color, passed to the color dialog as its preselected value.
     */
    private int paletteColor = Color.parseColor("#ffffff");
    private AdView adView;
    public Bitmap pickedBitmap;
    Bitmap editBitmap;

    /**
     * Keeps the aspect ratio while setting the longer side to 1028, e.g. 2000x1000 gives 1028x514
     * and 1000x2000 gives 514x1028; a square image takes the first branch and becomes 1028x1028.
     */
    private Bitmap resizeBitmap(Bitmap sourceBitmap){
        int width;
        int height;
        int maxSize = 1028;

        if (sourceBitmap.getWidth() >= sourceBitmap.getHeight()) {
            width = maxSize;
            height = maxSize * sourceBitmap.getHeight() / sourceBitmap.getWidth();
        } else {
            height = maxSize;
            width = maxSize * sourceBitmap.getWidth() / sourceBitmap.getHeight();
        }
        // BitmapUtils.resize receives height before width.
        Bitmap resizedBitmap = BitmapUtils.resize(sourceBitmap, height, width);
        return resizedBitmap;
    }

    /**
     * Returns a 100x100 square centred on (x, y) for the zoom preview. The source is first drawn
     * into a copy with a 100-pixel transparent border on every side, so a point on or just outside
     * the edge still yields a full square. For example, (0, 0) maps to a window starting at (50,
     * 50) of the padded copy.
     */
    public static Bitmap cropAroundPoint(Bitmap bitmap,float x, float y) {
        int padding = 100;
        Bitmap input = Bitmap.createBitmap(bitmap.getWidth() + 2*padding, bitmap.getHeight() + 2*padding, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(input);
        cv.drawBitmap(bitmap, padding, padding, null);
        int cropWidth = 100;
        int cropHeight = 100;
        // Shifts the point into padded coordinates and backs off half the window so the point
        // lands at the centre.
        int xPos = (int) x + padding - cropWidth/2;
        int yPos = (int) y + padding - cropHeight/2;
        if (xPos < 0) {
            xPos = 0;
        }
        if (yPos < 0) {
            yPos = 0;
        } else if (xPos < 0 && yPos < 0) {
            xPos = 0;
            yPos = 0;
        }

        // Clamps the window so it stays inside the padded bitmap; this only takes effect when the
        // point lies more than 50 pixels past the right or bottom edge.
        if (xPos + cropWidth > input.getWidth()) {
            xPos = input.getWidth() - cropWidth;
        }
        if (yPos + cropHeight > input.getHeight()) {
            yPos = input.getHeight() - cropHeight;
        } else if (xPos + cropWidth > input.getWidth() && yPos + cropHeight > input.getHeight()) {
            xPos = input.getWidth() - cropWidth;
            yPos = input.getHeight() - cropHeight;
        }
        Bitmap output = Bitmap.createBitmap(input, xPos , yPos, cropWidth, cropHeight);
        return output;
    }

    public static RelativeLayout getZoomLayout(){
        return zoomLayout;
    }

    /**
     *
     * @param result cut bitmap
     */
    private void showCutDialog(final Bitmap result, boolean bRotate) {
        ImageView showImageView = new ImageView(this);
        showImageView.setImageBitmap(result);
        // Dismissing the dialog in any way clears the drawing, so the next cut starts from an
        // empty canvas.
        new MaterialDialog.Builder(this).theme(Theme.LIGHT).title(getResources().getString(R.string.cut) + "!")
                .customView(showImageView, bRotate)
                .positiveText(R.string.dialog_next)
                .dismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        drawView.clear();
                    }
                }).negativeText(R.string.retry)
                .onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        // Keeps the cut in a field and in the shared AppUtils.cutBitmap, where it
                        // stays available while the picker runs and after this activity finishes.
                        pickedBitmap = result;
                        AppUtils.cutBitmap = result;
                        // Opens the image picker; its result comes back to onActivityResult under
                        // pickRequestCode.
                        Intent it = new Intent(Intent.ACTION_PICK);
                        it.setType("image/*");
                        startActivityForResult(it, pickRequestCode);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        drawView.clear();
                        Toast.makeText(app, "Cancle", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                }).show();
    }

    // 启动EditActivity
    private void openEditor(String path) {
        Intent intent = new Intent(DrawActivity.this, EditActivity.class);

        intent.putExtra(uriExtraKey, String.valueOf(path));
        startActivity(intent);
    }

    public void updateZoomPreview(float x, float y){
        // Renders the whole touch layout to a bitmap and then crops the square around the touch
        // point, so the preview shows what is currently drawn on screen.
        zoomImageView.setImageBitmap(cropAroundPoint(AdManager.captureLayout(zoomTouchLayout), x, y));
    }

    public void setAlphaOverlayVisibility(int visibility) {
        alphaOverlay.setVisibility(visibility);
    }

    @Override
    public void onColorChooserDismissed(ColorChooserDialog dialog) {

    }

    @Override
    public void onColorSelection(ColorChooserDialog dialog, int color) {
        paintConfig.setStrokeColor(color);
        // Applies the color to the pen and remembers it for the next time the palette opens.
        paletteColor = color;
    }

    public void hideAlphaOverlay() {
        if (alphaOverlay.getVisibility() == View.VISIBLE) {
            alphaOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the stroke-width overlay if it is GONE and hides it otherwise; returns true only when
     * the call made it visible.
     */
    public boolean toggleAlphaOverlay() {
        boolean visible = false;
        if (alphaOverlay.getVisibility() == View.GONE) {
            alphaOverlay.setVisibility(View.VISIBLE);
            visible = true;
        } else {
            setAlphaOverlayVisibility(View.GONE);
            visible = false;
        }
        return visible;
    }

    //cut overlay批注区域
    public void cutDrawing() {
        // Keeps the paths in drawnObjects and merges them with scaledBitmap, whose size matches
        // the drawing canvas.
        drawnObjects = drawView.getDrawnPaths();
        Bitmap result = AdManager.mergeDrawing(scaledBitmap, drawnObjects);
        // When mergeDrawing returns null, the user is shown a message instead of the dialog.
        if (result != null) {
            showCutDialog(result, true);
        } else {
            AdManager.showMessage(this, "Are you sure you drew?");
        }
    }

    //show颜色选择框
    public void showColorPalette() {
        new ColorChooserDialog.Builder(this, R.string.color_palette)
                .titleSub(R.string.colors).preselect(paletteColor)
                .allowUserColorInput(false).show(DrawActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Uri photoUri;
            // Only RESULT_OK results are handled here; all other results go straight to super.
            switch (requestCode) {
                // With no data, returns without calling super; otherwise opens the editor with the
                // file path resolved from the returned URI.
                case 4:
                    if (data != null) {
                        photoUri = data.getData();
                        openEditor(FileUtils.getPath(this, photoUri));
                        break;
                    }
                    return;
                // Result of the picker opened after a cut; the picked image becomes
                // AppUtils.editBitmap alongside the stored cut.
                case 101:
                    try {
                        editBitmap = FileUtils.readBitmapFromUri(data.getData(), DrawActivity.this);
                        AppUtils.editBitmap = editBitmap;
                        startActivity(new Intent(DrawActivity.this, EditActivity.class));
                        finish();
                        // On success this activity finishes and returns before super is called.
                        return;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // On a read failure the activity stays open, so the user can pick again or
                        // retry the cut.
                        Toast.makeText(this, "Images error", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // textView1 closes the screen, btnPlus toggles the stroke-width overlay, and btnColor
        // opens the palette and hides that overlay.
        switch (v.getId()) {
            case R.id.textView1:
                finish();
                break;
            case R.id.btnPlus:
                toggleAlphaOverlay();
                break;
            case R.id.btnColor:
                showColorPalette();
                hideAlphaOverlay();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_draw);
        // Banner ad added to banner_container; it is destroyed in onDestroy.
        adView = new AdView(this, AppUtils.adPlacementId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        adView.loadAd();

        instance = this;

        app = (MyApplication) getApplicationContext();

        Intent intent = getIntent();
        if (intent != null) {
            outputPath = intent.getStringExtra(AppUtils.pathExtraKey);
            // A missing extra or a file that cannot be decoded both end the activity with a toast,
            // before any view setup that needs sourceBitmap.
            Bitmap bitmap = outputPath != null ? BitmapFactory.decodeFile(outputPath) : null;
            if (bitmap != null) {
                sourceBitmap = resizeBitmap(bitmap);
            } else {
                Toast.makeText(this, "Images error", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }

        zoomTouchLayout = (RelativeLayout) findViewById(R.id.rlGetZoom);
        zoomImageView = (ImageView) findViewById(R.id.imgZoom);
        // The zoom preview is a square half the screen width on each side.
        zoomImageView.getLayoutParams().height = AdManager.screenWidth / 2;
        zoomImageView.getLayoutParams().width = AdManager.screenWidth / 2;
        zoomLayout = (RelativeLayout) findViewById(R.id.rlImgZoom);
        zoomLayout.setVisibility(View.GONE);
        float intK = 2.0f;
        // Float form of (screenHeight/2 - screenWidth/2)/2, used for the top menu; e.g. 1920x1080
        // gives 210.
        float mTopHeightRatio = (AdManager.screenHeight / intK - AdManager.screenWidth / intK) / intK;
        // Integer bar height used for the top draw bar, bottom bar and function bar; the same
        // 1920x1080 screen gives 210.
        int mTopHeight = (AdManager.screenHeight / 2 - AdManager.screenWidth / 2) / 2;
        int space = AdManager.screenWidth / 100 * 10;
        topMenuLayout = (RelativeLayout) findViewById(R.id.rlTopMenu);
        topMenuLayout.getLayoutParams().height = (int) mTopHeightRatio;
        topDrawLayout = (RelativeLayout) findViewById(R.id.rlTopDraw);
        bottomLayout = (LinearLayout) findViewById(R.id.rlBottomDrawFunc);
        functionLayout = (LinearLayout) findViewById(R.id.llFunction);
        alphaColorLayout = (LinearLayout) findViewById(R.id.llAlphaColor);
        topDrawLayout.getLayoutParams().height = mTopHeight;
        bottomLayout.getLayoutParams().height = mTopHeight;
        functionLayout.getLayoutParams().height = mTopHeight;
        // Height left for the image between the two bars, e.g. 1920 - 2*210 = 1500.
        int availableHeight = AdManager.screenHeight - mTopHeight * 2;
        drawLayout = (RelativeLayout) findViewById(R.id.rlDraw);
        cutImageView = (ImageView) findViewById(R.id.imgCut);
        int scaledWidth;
        int scaledHeight;
        // Portrait image: fit to the available height first, and if the width then exceeds the
        // screen, fit to the screen width instead. For example, 514x1028 with 1500 available and a
        // 1080 screen gives fitWidth 750, so it becomes 750x1500.
        if (sourceBitmap.getHeight() > sourceBitmap.getWidth()) {
            int fitWidth = sourceBitmap.getWidth() * availableHeight / sourceBitmap.getHeight();
            if (fitWidth > AdManager.screenWidth) {
                scaledWidth = AdManager.screenWidth;
                scaledHeight = availableHeight * scaledWidth / fitWidth;
            } else {
                scaledWidth = fitWidth;
                scaledHeight = availableHeight;
            }
        } else if (sourceBitmap.getHeight() < sourceBitmap.getWidth()) {
            scaledWidth = AdManager.screenWidth;
            scaledHeight = sourceBitmap.getHeight() * scaledWidth / sourceBitmap.getWidth();
            if (scaledHeight > availableHeight) {
                scaledWidth = scaledWidth * availableHeight / scaledHeight;
                scaledHeight = availableHeight;
            }
        } else {
            // A square image is set to the screen width on both sides.
            scaledWidth = AdManager.screenWidth;
            scaledHeight = AdManager.screenWidth;
        }
        Log.e("", "widthItem = " + scaledWidth + ",heightItem=  " + scaledHeight);
        // Filter is false, so the scaling uses nearest-neighbour sampling.
        scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, scaledWidth,
                scaledHeight, false);
        cutImageView.setImageBitmap(scaledBitmap);
        drawView = (DrawableViewNew) drawLayout.findViewById(R.id.paintView);
        ImageView btnAlphaPlus = (ImageView) findViewById(R.id.btnPlus);
        ImageView btnColor = (ImageView) findViewById(R.id.btnColor);
        finishText = (TextView) findViewById(R.id.textView1);
        finishText.setOnClickListener(this);
        btnAlphaPlus.setOnClickListener(this);
        btnColor.setOnClickListener(this);

        // The later white setStrokeColor replaces the black one, so the pen starts white; zoom is
        // fixed at 1.0.
        paintConfig.setStrokeColor(getResources().getColor(android.R.color.black));
        paintConfig.setShowCanvasBounds(true);
        paintConfig.setStrokeWidth(10f);
        paintConfig.setMinZoom(1.0f);
        paintConfig.setStrokeColor(Color.parseColor("#ffffff"));
        paintConfig.setMaxZoom(1.0f);
        // The canvas and the view's layout size both equal scaledBitmap, so the drawing view
        // covers exactly the image shown in cutImageView.
        paintConfig.setCanvasHeight(scaledBitmap.getHeight());
        paintConfig.setCanvasWidth(scaledBitmap.getWidth());
        drawView.setConfig(paintConfig);
        RelativeLayout.LayoutParams myParams = (RelativeLayout.LayoutParams) drawView
                .getLayoutParams();
        myParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        myParams.height = scaledBitmap.getHeight();
        myParams.width = scaledBitmap.getWidth();
        drawView.setLayoutParams(myParams);

        // Consumes every touch on the zoom layout and only logs its x coordinate.
        zoomTouchLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("", "event = " + event.getX());
                return true;
            }
        });

        int mWidthShift = mTopHeight * 2 / 3;
        alphaOverlay = (RelativeLayout) this.findViewById(R.id.layoutAlphaOverlay);
        alphaSeekBar = (SeekBar) alphaOverlay.findViewById(R.id.seekBarAlphaOverlay);
        // Starts at 10, matching the initial stroke width. It is set before the listener is
        // attached, so it does not trigger onProgressChanged.
        alphaSeekBar.setProgress(10);
        alphaSeekBar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        // The seek bar progress is used directly as the stroke width.
                        paintConfig.setStrokeWidth((float) progress);
                    }
                });
        // outputPath is replaced here: from this point on it holds a new PNG path under external
        // storage with a timestamp file name, not the input path.
        outputPath = new StringBuilder().append(
                Environment.getExternalStorageDirectory()).append(AdManager.storageRoot)
                .append(AdManager.appFolderName).append("/").append(AdManager.filePrefix)
                .append(System.currentTimeMillis()).append(".png").toString();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Clears the static references so the destroyed activity and its views can be collected.
        instance = null;
        zoomTouchLayout = null;
        zoomLayout = null;
        super.onDestroy();
    }

}
