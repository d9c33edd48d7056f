/*
 * Runs the cut-and-paste editing screen: a cut-out bitmap is shown in a collage view over a
 * background photo, and a strip of ten tool tabs lets the user replace the photo, erase, filter,
 * crop, flip, rotate, and add emoji or text stickers. onCreate reads screen metrics, sets up ads,
 * computes layout sizes in setupViews, adds a hidden emoji fragment and then loads the incoming
 * bitmaps; each of these steps reads the sizes and views set by the one before it. Each tab
 * selection goes through onToolSelected, which maps the tab index onto the Tool enum. Photo,
 * filter and camera results come back through onActivityResult and are sized by fitToCanvas before
 * they are shown. Saving draws the canvas layout into a bitmap on the UI thread, writes it as a
 * PNG under external storage, publishes the path through static AppUtils fields and then opens the
 * share flow, sometimes after a rewarded ad.
 */
package laz.cutpastephotoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;

import laz.cutpastephotoeditor.Eraser.EraserAvtivity;
import laz.cutpastephotoeditor.Splesh.Share_Activity;
import laz.cutpastephotoeditor.collage.CollageView;
import com.edmodo.cropper.CropImageView;

import unnamed.AdFactory;
import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.AppUtils;
import unnamed.BitmapUtils;
import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.Theme;
import unnamed.EmoticonFragment;
import unnamed.EmptyAreaTouchListener;
import unnamed.ExitDialog;
import unnamed.ExitDialogListener;
import unnamed.FileUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.RewardItem;
import unnamed.RewardedAd;
import unnamed.RewardedAdListener;
import unnamed.ShareActivity;
import unnamed.StickerView;
import unnamed.ViewBitmapPair;

/**
 * Edited state is split between fields here, the MyApplication instance (photo, edited and mask
 * bitmaps) and static AppUtils fields, which other screens read. Stickers live as child views of
 * stickerContainer, and at most one of them is in edit mode at a time.
 */
public class EditActivity extends ShareActivity implements RewardedAdListener, View.OnClickListener, ColorChooserDialog.ColorCallback {

    private static final String logTag = EditActivity.class.getSimpleName();
    private RewardedAd rewardedAd;
    /**
     * The cut-out image shown in the collage view. Flips and rotations replace it with a
     * transformed copy, and the eraser tool hands it to the application before leaving.
     */
    private Bitmap cutBitmap;
    private Typeface fontTypeface;
    private View selectedTextItem;
    private EditText mainEditText;
    private ImageView backButton;
    private LinearLayout bottomAdContainer;
    private RelativeLayout commentsPanel;
    private SeekBar textSizeSlider;
    private EmoticonFragment emojiFragment;
    private StickerView activeSticker;
    public String saveAction;
    private MyApplication app;
    private CollageView collageView;
    private CropImageView cropView;
    AdView adView;
    /**
     * Last background bitmap sized by fitToCanvas; it is sent to the filter screen as that
     * screen's input.
     */
    private Bitmap currentBitmap;
    private ImageView saveButton;
    private LinearLayout fontListPanel;

    private RelativeLayout topLayout;
    /**
     * Layout unit derived from the screen size in setupViews. For example, a 1080x1920 screen
     * gives (960 - 540) / 2 = 210 px, and panel, list item and canvas heights are all computed
     * from this unit.
     */
    private int unitSize;
    /**
     * When non-null, flips and rotations transform this bitmap together with cutBitmap, and the
     * collage shows this one instead of the cut-out.
     */
    private Bitmap previewBitmap;
    private ImageView cancelButton;
    private LinearLayout textListPanel;
    private RelativeLayout canvasLayout;
    private ImageView colorButton;
    private LinearLayout textToolPanel;
    private RelativeLayout stickerContainer;
    private ImageView finishButton;
    private ImageView fontButton;
    private ImageView blurBackground;
    private String dayMonthYearFormat = "dd/MM/yyyy";
    private String longDateFormat = "dd MMMM yyyy";
    private String usDateFormat = "MM/dd/yyyy";
    private String shortMonthFormat = "MMM dd, yyyy";
    private String longMonthFormat = "MMMM dd, yyyy";
    private String weekdayShortFormat = "EEE";
    private String weekdayFormat = "EEEE";
    /**
     * Request code for the filter screen, matched as a case in onActivityResult next to the
     * literal codes 4 (gallery) and 5 (camera).
     */
    public final int filterRequestCode = 245;
    private String timeFormat = "HH:mm";
    private String timeAmFormat = "hh:mm a";
    private String timeSecFormat = "HH:mm:ss";
    /**
     * Set once a save finishes with a file path; the exit dialog uses it to choose between closing
     * and saving first.
     */
    private boolean saved = false;
    private String savedPath = "";
    /**
     * Target file passed to the camera app. It is kept in a field because the captured image is
     * read back from this path, not from the result intent.
     */
    private String cameraPath = "";
    /**
     * Height left for the photo after two tool-row heights and one unit are taken off the screen
     * height; with unitSize 210 on a 1920 px screen it is 1920 - 175 - 210 - 175 = 1360.
     */
    int canvasHeight = 0;
    /**
     * Starts false and is only ever set to true, so after the first EMOJI tool use or
     * hideAllPanels call, hideEmojiFragment always takes its hide() branch.
     */
    private boolean emojiPanelHidden = false;
    /**
     * Chooses the branch in showEmojiFragment: true hides the emoji fragment and false shows its
     * panel. Only the EMOJI tool sets it back to false.
     */
    private boolean emojiPanelActive = false;
    /**
     * Current text colour; it is preselected in the colour picker and replaced by
     * onColorSelection.
     */
    private int textColor = Color.parseColor("#C2185B");

    private void launchCamera() {
        // Builds a unique .png path from the current time under the app folder, then gives the
        // camera a URI for that file from FileUtils as the output target.
        cameraPath = Environment.getExternalStorageDirectory() + AdManager.storageRoot + AdManager.appFolderName + "/" + AdManager.filePrefix + System.currentTimeMillis() + ".png";
        Uri cameraUri = FileUtils.getUriForFile(new File(cameraPath));
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // Request code 5 routes the result to the camera branch of onActivityResult.
        startActivityForResult(intent, 5);
    }

    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 4 routes the picked image URI to the gallery branch of onActivityResult.
        startActivityForResult(intent, 4);
    }

    private void showShareOrAd() {
        // The rewarded ad is shown only when one is already loaded, and onRewardedAdClosed then
        // opens the share screen. Otherwise the share screen opens directly, so it is reached
        // either way.
        if (rewardedAd.isLoaded()) {
            rewardedAd.show();
        } else {
            startActivity(new Intent(this, Share_Activity.class));
        }
    }

    private void loadInterstitialAd() {
        // Skips the request while an ad is already loaded, so calls from both onCreate and
        // onRewardedAdClosed do not stack requests.
        if (!rewardedAd.isLoaded()) {
            rewardedAd.loadAd(
                    "ca-app-pub-0000000000000000/0000000000",
                    new AdRequest.Builder().build()
            );
        }
    }

    private void rotateBitmaps(float angle) {
        // Rotates by angle degrees (90 or -90 from the tool tabs). With a preview present, both
        // bitmaps turn together so they stay aligned; otherwise only the cut-out turns, and with
        // neither set nothing happens.
        if (previewBitmap != null) {
            cutBitmap = AdManager.rotate(cutBitmap, angle);
            previewBitmap = AdManager.rotate(previewBitmap, angle);
            collageView.setImageBitmap(previewBitmap);
        } else if (cutBitmap != null) {
            cutBitmap = AdManager.rotate(cutBitmap, angle);
            collageView.setImageBitmap(cutBitmap);
        }
    }

    private void setEditedBitmap(Bitmap original, Bitmap preview) {
        // original is the cut-out and goes to the application and the collage view. preview is the
        // background and goes through showImage, which sizes the canvas and sets currentBitmap.
        app.setEditedBitmap(original);
        collageView.setImageBitmap(original);
        showImage(preview);
        cutBitmap = original;
    }

    private void setActiveSticker(StickerView sticker) {
        // Keeps at most one sticker in edit mode: the previous one is switched off before the new
        // one is switched on.
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        activeSticker = sticker;
        sticker.setInEdit(true);
    }

    private String[] buildTextSamples() {
        // One timestamp feeds every format, so all samples describe the same instant. The array
        // holds a fixed word followed by ten time and date renderings, in the order the format
        // fields are listed.
        long currentTime = System.currentTimeMillis();
        return new String[]{
                "Happy",
                DateFormat.format(timeFormat, new Date(currentTime)).toString(),
                DateFormat.format(timeAmFormat, new Date(currentTime)).toString(),
                DateFormat.format(timeSecFormat, new Date(currentTime)).toString(),
                DateFormat.format(dayMonthYearFormat, new Date(currentTime)).toString(),
                DateFormat.format(usDateFormat, new Date(currentTime)).toString(),
                DateFormat.format(shortMonthFormat, new Date(currentTime)).toString(),
                DateFormat.format(longMonthFormat, new Date(currentTime)).toString(),
                DateFormat.format(longDateFormat, new Date(currentTime)).toString(),
                DateFormat.format(weekdayShortFormat, new Date(currentTime)).toString(),
                DateFormat.format(weekdayFormat, new Date(currentTime)).toString()
        };
    }

    // Limits the longer side of the bitmap to 1028 pixels, keeping its aspect ratio.
    private Bitmap scaleToMaxDimension(Bitmap bitmap) {
        int targetWidth = 1028;
        int targetHeight = 1028;
        // Worked example: a 2000x1000 image keeps width 1028 and gets height 1028 * 1000 / 2000 =
        // 514, while a 1000x2000 image gets width 514 and height 1028. Square images take the
        // first branch and become 1028 on each side.
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            targetHeight = (targetWidth * bitmap.getHeight()) / bitmap.getWidth();
        } else {
            targetWidth = (targetHeight * bitmap.getWidth()) / bitmap.getHeight();
        }
        return BitmapUtils.resize(bitmap, targetHeight, targetWidth);
    }

    private void saveBitmapToFile(Bitmap bitmap) {
        try {
            // The bitmap here, and the file path and URI below, are stored in static AppUtils
            // fields that SaveTask and other screens read after this method returns.
            AppUtils.savedBitmap = bitmap;
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File dir = new File(extStorageDirectory + "/" + AppUtils.saveFolderName);
            dir.mkdirs();
            // The millisecond timestamp makes each file name unique per save, so the delete below
            // only matters if two saves happen in the same millisecond.
            File file = new File(dir, "CutPast_" + System.currentTimeMillis() + ".png");
            AppUtils.savedFilePath = file.getPath();
            if (file.exists()) {
                file.delete();
            }
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(file);
                // PNG is lossless, so Bitmap.compress ignores the quality argument for this
                // format.
                AppUtils.savedBitmap.compress(Bitmap.CompressFormat.PNG, 10, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Not saved", Toast.LENGTH_SHORT).show();
                // A null path tells onSaveComplete that the write failed, so it stops before
                // marking the image saved or opening the share flow.
                AppUtils.savedFilePath = null;
                return;
            }
            // Broadcasting a media scan makes the new file visible to gallery apps.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(new File(AppUtils.savedFilePath));
            AppUtils.savedUri = contentUri;
            mediaScanIntent.setData(contentUri);
            this.sendBroadcast(mediaScanIntent);
            Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
            AppUtils.isSaving = false;
        } catch (OutOfMemoryError e) {
            Toast.makeText(getApplicationContext(), "Out Of Memory", Toast.LENGTH_SHORT).show();
        }
    }

    private void onToolSelected(int position) {
        // Sticker edit mode is cleared first so the edit frame is not left on while another tool
        // runs.
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        // The tab position indexes Tool directly, so the tab order in buildToolItems must match
        // the order of the enum constants; position 3, for example, picks CROP.
        Tool selectedTool = Tool.values()[position];
        // Without a cut-out bitmap, every tool is ignored.
        if (cutBitmap != null) {
            switch (selectedTool) {
                case PHOTO:
                    showPhotoSourceDialog();
                    break;
                case ERASER:
                    app.setEditedBitmap(cutBitmap);
                    // The eraser screen reads the bitmap from the application, so it is stored
                    // before launching. This activity then finishes instead of waiting for a
                    // result.
                    AppUtils.prepareForEraser(this);
                    startActivity(new Intent(this, EraserAvtivity.class));
                    finish();
                    break;
                case FILTER:
                    openFilterScreen();
                    resetEmojiMode();
                    break;
                case CROP:
                    openCropDialog();
                    break;
                case EMOJI:
                    // With active false and hidden true, hideEmojiFragment calls hide() and
                    // showEmojiFragment then shows the panel. The net effect is an open emoji
                    // panel with the text panel closed.
                    emojiPanelActive = false;
                    emojiPanelHidden = true;
                    hideEmojiFragment();
                    showEmojiFragment();
                    hideTextPanel();
                    break;
                case TEXT:
                    setTextPanelVisibility(View.VISIBLE);
                    resetEmojiMode();
                    break;
                case FLIPH:
                    flipHorizontal();
                    hideAllPanels();
                    break;
                case FLIPV:
                    flipVertical();
                    hideAllPanels();
                    break;
                case ROTATE_R:
                    rotateBitmaps(90);
                    hideAllPanels();
                    break;
                case ROTATE_L:
                    rotateBitmaps(-90);
                    hideAllPanels();
                    break;
            }
        }
    }

    private void startSaving(String action) {
        // saveAction decides what onSaveComplete does next: "SAVE" opens the share flow, and any
        // other value calls shareToInstagram with the saved path.
        notifyEmpty("Saving photo ... ");
        saveAction = action;
        savedPath = Environment.getExternalStorageDirectory()
                + AdManager.storageRoot + AdManager.appFolderName + "/" + AdManager.filePrefix + System.currentTimeMillis() + ".png";
        // Edit mode is switched off before capture so the sticker frame and controls are not drawn
        // into the saved image.
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        // Runs from the main thread; SaveTask explains how capture and completion are ordered.
        new SaveTask().execute(new Void[0]);
    }

    private void setupViews() {
        // unitSize is half the difference between half the screen height and half its width; for
        // example, 1920x1080 gives 210. It needs AdManager.loadScreenMetrics to have run first,
        // which onCreate ensures.
        unitSize = (((AdManager.screenHeight / 2) - (AdManager.screenWidth / 2)) / 2);
        topLayout = (RelativeLayout) findViewById(R.id.layoutTop);
        bottomAdContainer = (LinearLayout) findViewById(R.id.llBottomAds);
        blurBackground = (ImageView) findViewById(R.id.ivBackgroundBlur);
        collageView = (CollageView) findViewById(R.id.mCollageView);
        // Touching an empty area of the collage deselects the active sticker and closes all
        // panels. If no sticker has ever been selected, the touch does nothing here.
        collageView.setOnTouchListener(new EmptyAreaTouchListener(new EmptyAreaTouchListener.Callback() {
            @Override
            public void onEmptyAreaTouched() {
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                    hideAllPanels();
                }
            }
        }));
        commentsPanel = (RelativeLayout) findViewById(R.id.layoutComments);
        // The text panel is four units tall. The tool row and list items are five sixths of a
        // unit, with the integer division done first, so 210 gives 35 * 5 = 175.
        commentsPanel.getLayoutParams().height = (unitSize * 4);
        textToolPanel = (LinearLayout) findViewById(R.id.lltooltext);
        textToolPanel.getLayoutParams().height = ((unitSize / 6) * 5);
        textListPanel = (LinearLayout) commentsPanel.findViewById(R.id.llListText);
        mainEditText = (EditText) findViewById(R.id.edtMain);
        fontTypeface = Typeface.createFromAsset(getAssets(), "font/ERASBD.TTF");
        mainEditText.setTypeface(fontTypeface);
        textSizeSlider = (SeekBar) findViewById(R.id.sliderAlphaText);
        textSizeSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The slider value is used directly as a size in pixels.
                mainEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Starts the slider at the EditText's current size in pixels, so the first drag does not
        // jump.
        textSizeSlider.setProgress((int) mainEditText.getTextSize());
        fontButton = (ImageView) findViewById(R.id.imgSetFont);
        colorButton = (ImageView) findViewById(R.id.imgSetColor);
        finishButton = (ImageView) findViewById(R.id.imgSetFinish);
        cancelButton = (ImageView) findViewById(R.id.imgSetCancel);
        fontButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        saveButton = (ImageView) findViewById(R.id.btnSave);
        saveButton.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.btnBackMain);
        backButton.setOnClickListener(this);
        blurBackground.setVisibility(View.GONE);
        // Subtracts two five-sixths-unit strips and one full unit from the screen height.
        // fitToCanvas and the vertical centring in showImage both depend on this value.
        canvasHeight = AdManager.screenHeight - (unitSize / 6) * 5 - unitSize - ((unitSize / 6) * 5);
        // The tool tabs and both lists need unitSize and fontTypeface, which are set above.
        // populateFontList also needs app, which onCreate assigns before calling this method.
        setupToolTabs();
        populateTextList();
        populateFontList();
    }

    private void loadIncomingBitmap() {
        // When the intent carries a main path, both images are decoded from files and stored in
        // static AppUtils fields, with the paste image capped at 1028 px by scaleToMaxDimension.
        // Without that path, whatever AppUtils already holds is shown.
        String mainPath = getIntent().getStringExtra(AdManager.filePathMainKey);
        if (mainPath != null) {
            AppUtils.editBitmap = BitmapFactory.decodeFile(mainPath);
            AppUtils.cutBitmap = scaleToMaxDimension(BitmapFactory.decodeFile(getIntent().getStringExtra(AdManager.filePathPasteKey)));
        }
        // Needs canvasHeight and canvasLayout from setupViews, because showImage sizes the canvas
        // from them.
        setEditedBitmap(AppUtils.cutBitmap, AppUtils.editBitmap);
    }

    private void finishWithResult() {
        // Returns RESULT_OK with an empty intent to the activity that started this one.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    private void openCropDialog() {
        View dialogView = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title(R.string.strCrop)
                .titleColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .customView(R.layout.layout_cropview, false)
                .negativeText(R.string.cancel)
                .positiveText(R.string.ok)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        // The cropped region replaces the application's photo bitmap and is fitted
                        // to the canvas again by showImage.
                        app.setPhotoBitmap(cropView.getCroppedImage());
                        showImage(cropView.getCroppedImage());
                    }
                })
                .show()
                .getCustomView();
        // cropView can only be looked up after show() inflates the custom layout. It starts from
        // the application's current photo bitmap, which showImage keeps up to date.
        if (dialogView != null) {
            cropView = (CropImageView) dialogView.findViewById(R.id.cropImageView);
            cropView.setImageBitmap(app.photoBitmap);
        }
    }

    private void flipHorizontal() {
        // Same branching as rotateBitmaps: both bitmaps flip together when a preview exists,
        // otherwise only the cut-out flips.
        if (previewBitmap != null) {
            cutBitmap = AdManager.flipHorizontal(cutBitmap);
            previewBitmap = AdManager.flipHorizontal(previewBitmap);
            collageView.setImageBitmap(previewBitmap);
        } else if (cutBitmap != null) {
            cutBitmap = AdManager.flipHorizontal(cutBitmap);
            collageView.setImageBitmap(cutBitmap);
        }
    }

    private void flipVertical() {
        if (previewBitmap != null) {
            cutBitmap = AdManager.flipVertical(cutBitmap);
            previewBitmap = AdManager.flipVertical(previewBitmap);
            collageView.setImageBitmap(previewBitmap);
        } else if (cutBitmap != null) {
            cutBitmap = AdManager.flipVertical(cutBitmap);
            collageView.setImageBitmap(cutBitmap);
        }
    }

    private void populateTextList() {
        // Each sample becomes a tappable row whose height matches the tool row. Tapping a row
        // copies its text into the EditText with the current font.
        final String[] textExamples = buildTextSamples();
        for (int i = 0; i < textExamples.length; i++) {
            final int index = i;
            final View itemView = View.inflate(this, R.layout.item_text, null);
            ImageView backgroundView = (ImageView) itemView.findViewById(R.id.imgBg);
            backgroundView.getLayoutParams().height = ((unitSize / 6) * 5);
            TextView textView = (TextView) itemView.findViewById(R.id.txtNumber);
            textView.getLayoutParams().height = ((unitSize / 6) * 5);
            textView.setText(textExamples[index]);
            textView.setTypeface(fontTypeface);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On the first tap there is no previous selection, so the tapped row is
                    // painted dark and then at once repainted as selected. Tapping the already
                    // selected row returns early and leaves the text unchanged.
                    if (selectedTextItem == null) {
                        selectedTextItem = itemView;
                    } else if (selectedTextItem == itemView) {
                        return;
                    }
                    ((ImageView) selectedTextItem.findViewById(R.id.imgBg))
                            .setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    selectedTextItem = itemView;
                    ((ImageView) selectedTextItem.findViewById(R.id.imgBg))
                            .setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    mainEditText.setText(textExamples[index]);
                    mainEditText.setTypeface(fontTypeface);
                }
            });
            textListPanel.addView(itemView);
        }
    }

    private void populateFontList() {
        // Font names come from the application and are loaded from the font/ asset folder.
        // fontListPanel is only assigned here, so hideFontPanel and setFontPanelVisibility need
        // setupViews to have run.
        ArrayList<String> fontFiles = app.getFontNames();
        fontListPanel = (LinearLayout) commentsPanel.findViewById(R.id.llListFont);
        fontListPanel.getLayoutParams().height = ((unitSize / 6) * 5);
        for (int i = 0; i < fontFiles.size(); i++) {
            final int index = i;
            final View itemView = View.inflate(this, R.layout.row_typeface, null);
            // Each Typeface is created once per row and captured by the click listener. The
            // listener closes the font panel and applies the font to the EditText and to text
            // samples tapped later.
            final Typeface typeface = Typeface.createFromAsset(getAssets(), "font/" + fontFiles.get(index));
            TextView textView = (TextView) itemView.findViewById(R.id.txt_name);
            textView.setTypeface(typeface);
            textView.getLayoutParams().height = ((unitSize * 5) / 6);
            textView.getLayoutParams().width = ((unitSize * 5) / 6);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideFontPanel();
                    fontTypeface = typeface;
                    mainEditText.setTypeface(typeface);
                }
            });
            fontListPanel.addView(itemView);
        }
    }

    private void openFilterScreen() {
        // The filter screen receives the current background through the application. It returns
        // its output as the mask bitmap, which the filterRequestCode branch of onActivityResult
        // reads.
        Intent intent = new Intent(this, FilterActivity.class);
        app.setResultBitmap(currentBitmap);
        startActivityForResult(intent, filterRequestCode);
    }

    private void showPhotoSourceDialog() {
        // The positive button opens the camera and the negative button opens the gallery. Both
        // results come back to onActivityResult and are loaded through loadImageFromPath.
        new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.from))
                .negativeText(R.string.STR_BTN_AlBUM)
                .positiveText(R.string.STR_BTN_CAM)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        launchCamera();
                        materialDialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        materialDialog.dismiss();
                        pickFromGallery();
                    }
                })
                .show();
    }

    // Scales the bitmap to fit the canvas area while keeping its aspect ratio.
    public Bitmap fitToCanvas(Bitmap bitmap) {
        // Portrait images first match canvasHeight and shrink further if too wide; for example,
        // 1000x2000 with canvasHeight 1360 gives 680x1360 on a 1080 px wide screen. Landscape
        // images first match the screen width, so 2000x1000 gives 1080x540. Square images take
        // screenWidth for both sides.
        int newWidth = 0;
        int newHeight = 0;
        if (bitmap.getHeight() > bitmap.getWidth()) {
            newHeight = canvasHeight;
            int scaledWidth = (bitmap.getWidth() * canvasHeight) / bitmap.getHeight();
            if (scaledWidth > AdManager.screenWidth) {
                newWidth = AdManager.screenWidth;
                // When the height-matched width overflows the screen, the height is scaled by the
                // same ratio; for example, scaledWidth 1200 on a 1080 px screen turns height 1360
                // into 1360 * 1080 / 1200 = 1224.
                newHeight = (newHeight * newWidth) / scaledWidth;
            } else {
                newWidth = scaledWidth;
            }
        } else if (bitmap.getHeight() < bitmap.getWidth()) {
            newWidth = AdManager.screenWidth;
            int scaledHeight = (bitmap.getHeight() * AdManager.screenWidth) / bitmap.getWidth();
            if (scaledHeight > canvasHeight) {
                newHeight = canvasHeight;
                newWidth = (newWidth * newHeight) / scaledHeight;
            } else {
                newHeight = scaledHeight;
            }
        } else {
            newWidth = AdManager.screenWidth;
            newHeight = AdManager.screenWidth;
        }
        // Passing false for filter turns off bilinear filtering while scaling.
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
    }

    @Override
    public void onRewardedAdLoaded() {
    }

    @Override
    public void onRewardedAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Only reports the reward type and amount in a toast; no reward state is stored.
        Toast.makeText(
                this,
                String.format(
                        " onRewarded! currency: %s amount: %d",
                        reward.getType(),
                        reward.getAmount()
                ),
                Toast.LENGTH_SHORT
        ).show();
    }

    @Override
    public void onRewardedAdOpened() {
    }

    @Override
    public void onRewardedAdStarted() {
    }

    @Override
    public void onRewardedAdClosed() {
        // Closing the ad continues to the share screen that showShareOrAd put off, then requests
        // the next ad.
        startActivity(new Intent(this, Share_Activity.class));
        loadInterstitialAd();
    }

    @Override
    public void onRewardedAdLeftApplication() {
    }

    public void setupEmojiFragment() {
        // Adds the fragment hidden under the tag "Emoji". showEmojiFragment and hideEmojiFragment
        // look it up by that tag, so this must run before either of them.
        emojiFragment = new EmoticonFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fgEdit, emojiFragment, "Emoji");
        transaction.hide(emojiFragment);
        transaction.commit();
    }

    public void setTextPanelVisibility(int visibility) {
        commentsPanel.setVisibility(visibility);
    }
    public void setFontPanelVisibility(int visibility) {
        fontListPanel.setVisibility(visibility);
    }

    public void showEmojiFragment() {
        // When emojiPanelActive is true the fragment is hidden. Otherwise the keyboard is closed
        // before the panel opens, so the two are not on screen together.
        if (emojiPanelActive) {
            emojiFragment.hide();
        } else {
            emojiFragment = (EmoticonFragment) getSupportFragmentManager().findFragmentByTag("Emoji");
            AppUtils.closeKeyboard(this);
            emojiFragment.showPanel(true);
        }
    }

    public void hideEmojiFragment() {
        // When emojiPanelHidden is true, hide() is called; otherwise the panel is closed through
        // showPanel(false).
        if (emojiPanelHidden) {
            emojiFragment.hide();
        } else {
            emojiFragment = (EmoticonFragment) getSupportFragmentManager().findFragmentByTag("Emoji");
            emojiFragment.showPanel(false);
        }
    }

    public void addStickerFromAsset(String dir, int position) {
        final StickerView stickerView = new StickerView(this);
        try {
            // The asset name is the prefix, the folder name and the 1-based position, so position
            // 0 in folder dir ends in dir1.png.
            Drawable drawable = AdManager.loadDrawable(this, AdManager.STICKER_ASSET_PREFIX + dir + (position + 1) + ".png");
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            bitmap = BitmapUtils.scaleTo(bitmap, Math.max(AdManager.screenHeight, AdManager.screenHeight));
            stickerView.setBitmap(bitmap);
            // Every sticker fills the container and is added last, so it draws above earlier
            // stickers.
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            stickerContainer.addView(stickerView, params);
            final ViewBitmapPair pair = new ViewBitmapPair(stickerView, bitmap);
            setActiveSticker(stickerView);
            // Each listener closes open panels first. Delete removes this sticker's view, select
            // moves edit mode to the tapped sticker, and restack removes and re-adds the sticker
            // so it moves to the top of the drawing order.
            stickerView.setOperationListener(new StickerView.OperationListener() {
                @Override
                public void onDelete() {
                    hideAllPanels();
                    stickerContainer.removeView(pair.view);
                }
                @Override
                public void onSelected(StickerView sticker) {
                    hideAllPanels();
                    activeSticker.setInEdit(false);
                    activeSticker = sticker;
                    activeSticker.setInEdit(true);
                }
                @Override
                public void onRestacked(StickerView sticker) {
                    hideAllPanels();
                    stickerContainer.removeView(pair.view);
                    stickerContainer.addView(sticker, params);
                }
            });
        } catch (Exception e) {
            // If loading or scaling throws before addView, no sticker is added and only a debug
            // log records it.
            Log.d(logTag, "-- error resize bitmap  in addStickerView function");
        }
    }

    public void openColorPicker() {
        // Opens a palette preselected with the current text colour; the choice arrives in
        // onColorSelection.
        new ColorChooserDialog.Builder(this, R.string.color_palette)
                .titleSub(R.string.colors)
                .preselect(textColor)
                .allowUserColorInput(false)
                .show(this);
    }

    @Override
    public void onColorChooserDismissed(ColorChooserDialog dialog) {
    }

    @Override
    public void onColorSelection(ColorChooserDialog dialog, int color) {
        // The colour applies to the EditText now and to text stickers made from it later, because
        // commitTextSticker draws the EditText as it looks.
        textColor = color;
        mainEditText.setTextColor(textColor);
    }

    public void setupToolTabs() {
        TabLayout tabs = (TabLayout) findViewById(R.id.tabsToolsMenu);
        tabs.setTabTextColors(
                ContextCompat.getColor(this, R.color.app_white),
                ContextCompat.getColor(this, R.color.app_white)
        );
        tabs.setSelectedTabIndicatorHeight(0);
        // Tabs are added in buildToolItems order, which onToolSelected maps to Tool by index.
        for (ToolItem entry : new ToolItem().buildToolItems()) {
            tabs.addTab(
                    tabs.newTab()
                            .setText(entry.getTitle())
                            .setIcon(entry.getIconRes())
            );
        }
        // The first tab is selected before the listener is attached, so opening the screen does
        // not trigger the photo tool.
        tabs.getTabAt(0).select();
        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onToolSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab runs its tool again, so flip and rotate can be repeated
                // without switching tabs.
                onToolSelected(tab.getPosition());
            }
        });
    }

    public void resetEmojiMode() {
        // Sets emojiPanelActive so that showEmojiFragment takes its hide() branch.
        emojiPanelActive = true;
        showEmojiFragment();
    }

    public void hideAllPanels() {
        // With both flags true, hideEmojiFragment and showEmojiFragment each call hide(), so the
        // emoji fragment ends hidden along with the text and font panels.
        emojiPanelActive = true;
        emojiPanelHidden = true;
        hideEmojiFragment();
        showEmojiFragment();
        hideTextPanel();
        hideFontPanel();
    }

    public void hideTextPanel() {
        // Changes visibility only when the panel is currently visible.
        if (commentsPanel.getVisibility() == View.VISIBLE) {
            setTextPanelVisibility(View.GONE);
        }
    }

    public void hideFontPanel() {
        if (fontListPanel.getVisibility() == View.VISIBLE) {
            setFontPanelVisibility(View.GONE);
        }
    }

    public void commitTextSticker() {
        // Empty text creates nothing. Otherwise the EditText's edit decorations (background,
        // cursor, selection, error and composing text) are cleared first so they are not drawn
        // into the sticker bitmap.
        if (mainEditText.getText().toString().length() != 0) {
            mainEditText.setBackgroundColor(getResources().getColor(R.color.app_tranparent));
            mainEditText.setCursorVisible(false);
            mainEditText.setSelectAllOnFocus(false);
            mainEditText.setError(null);
            mainEditText.setSelected(false);
            mainEditText.clearComposingText();

            // The bitmap takes the EditText's current size, so the view must already be laid out
            // with non-zero width and height.
            Bitmap bitmap = Bitmap.createBitmap(mainEditText.getWidth(), mainEditText.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            mainEditText.layout(0, 0, mainEditText.getWidth(), mainEditText.getHeight());
            mainEditText.draw(canvas);
            final StickerView stickerView = new StickerView(this);
            stickerView.setBitmap(bitmap);
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            stickerContainer.addView(stickerView, params);
            final ViewBitmapPair pair = new ViewBitmapPair(stickerView, bitmap);
            setActiveSticker(stickerView);
            // Same listener roles as for asset stickers, except these listeners do not close the
            // panels.
            stickerView.setOperationListener(new StickerView.OperationListener() {
                @Override
                public void onDelete() {
                    stickerContainer.removeView(pair.view);
                }
                @Override
                public void onSelected(StickerView sticker) {
                    activeSticker.setInEdit(false);
                    activeSticker = sticker;
                    activeSticker.setInEdit(true);
                }
                @Override
                public void onRestacked(StickerView sticker) {
                    stickerContainer.removeView(pair.view);
                    stickerContainer.addView(sticker, params);
                }
            });
        }
    }

    /**
     * Cancelled results skip every branch. Gallery results without an intent return early without
     * calling super. The camera branch reads the file at cameraPath set by launchCamera, and the
     * filter branch shows the mask bitmap the filter screen stored in the application.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4:
                    if (data != null) {
                        loadImageFromPath(FileUtils.getPath(this, data.getData()));
                        break;
                    }
                    return;
                case 5:
                    loadImageFromPath(cameraPath);
                    break;
                case filterRequestCode:
                    showImage(app.getMaskBitmap());
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The exit dialog is built with the saved flag. Its positive action closes the screen if
     * already saved or starts a save otherwise; its negative action closes with RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        ExitDialogListener listener = new ExitDialogListener() {
            @Override
            public void onPositive() {
                if (saved) {
                    finish();
                } else {
                    startSaving("SAVE");
                }
            }

            @Override
            public void onNegative() {
                finishWithResult();
            }
        };
        ExitDialog exitDialog;
        if (saved) {
            exitDialog = new ExitDialog(this, true);
        } else {
            exitDialog = new ExitDialog(this, false);
        }
        exitDialog.setListener(listener);
        exitDialog.show();
    }

    /**
     * The save button always uses the "SAVE" action. The finish button turns the typed text into a
     * sticker before closing the panels.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBackMain:
                onBackPressed();
                break;
            case R.id.btnSave:
                startSaving("SAVE");
                break;
            case R.id.imgSetCancel:
                hideAllPanels();
                break;
            case R.id.imgSetColor:
                openColorPicker();
                break;
            case R.id.imgSetFinish:
                commitTextSticker();
                hideAllPanels();
                break;
            case R.id.imgSetFont:
                setFontPanelVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Screen metrics are loaded before anything else, because setupViews, the canvasLayout
        // width and fitToCanvas all read AdManager.screenWidth and screenHeight.
        AdManager.loadScreenMetrics(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        // The banner is created only when AppUtils allows ads; otherwise adView stays null, which
        // onDestroy checks.
        if (AppUtils.areAdsEnabled(this)) {
            adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(AppUtils.bannerAdUnitId);
            ((RelativeLayout) findViewById(R.id.adView)).addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
        // The rewarded ad is created and requested here, so it may already be loaded by the first
        // save.
        rewardedAd = AdFactory.create(this);
        rewardedAd.setListener(this);
        loadInterstitialAd();
        // app must be set before setupViews, whose font list reads font names from it.
        app = (MyApplication) getApplicationContext();
        canvasLayout = (RelativeLayout) findViewById(R.id.rlMainALl);
        canvasLayout.getLayoutParams().width = AdManager.screenWidth;
        stickerContainer = (RelativeLayout) findViewById(R.id.rlMain);
        // Order matters: views and sizes first, then the hidden emoji fragment, then the incoming
        // bitmaps, which need canvasHeight and canvasLayout.
        setupViews();
        setupEmojiFragment();
        loadIncomingBitmap();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are passed on to the rewarded ad so it follows the activity lifecycle.
        rewardedAd.pause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        rewardedAd.resume(this);
    }

    public void showImage(Bitmap bitmap) {
        // A null bitmap only shows an error toast. Otherwise the canvas layout is resized to the
        // fitted bitmap, centred horizontally and placed below a top margin of dpToPx(50).
        // Landscape and square images also get half the unused canvas height added; for example,
        // canvasHeight 1360 and height 540 add 680 - 270 = 410 px.
        if (bitmap != null) {
            Bitmap fittedBitmap = fitToCanvas(bitmap);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            params.height = fittedBitmap.getHeight();
            params.width = fittedBitmap.getWidth();
            if (fittedBitmap.getWidth() < fittedBitmap.getHeight()) {
                params.setMargins(0, dpToPx(50), 0, 0);
            } else {
                params.setMargins(0, dpToPx(50) + (canvasHeight / 2 - (fittedBitmap.getHeight() / 2)), 0, 0);
            }
            // The fitted bitmap becomes the application's photo bitmap (the crop source) and
            // currentBitmap (the filter input), and is also shown in the background image view.
            app.setPhotoBitmap(fittedBitmap);
            currentBitmap = fittedBitmap;
            canvasLayout.setLayoutParams(params);
            blurBackground.setVisibility(View.VISIBLE);
            blurBackground.setImageBitmap(fittedBitmap);
        } else {
            Toast.makeText(this, "Images error", Toast.LENGTH_SHORT).show();
        }
    }

    public void loadImageFromPath(String path) {
        // BitmapFactory.decodeFile returns null when the path cannot be decoded, which leads to
        // the error toast. A decoded image is capped at 1028 px and then placed exactly as in
        // showImage.
        Bitmap decodedBitmap = BitmapFactory.decodeFile(path);
        Bitmap loadedBitmap = decodedBitmap != null ? scaleToMaxDimension(decodedBitmap) : null;
        if (loadedBitmap != null) {
            Bitmap fittedBitmap = fitToCanvas(loadedBitmap);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            params.height = fittedBitmap.getHeight();
            params.width = fittedBitmap.getWidth();
            if (fittedBitmap.getWidth() < fittedBitmap.getHeight()) {
                params.setMargins(0, dpToPx(50), 0, 0);
            } else {
                params.setMargins(0, dpToPx(50) + (canvasHeight / 2 - (fittedBitmap.getHeight() / 2)), 0, 0);
            }
            app.setPhotoBitmap(fittedBitmap);
            currentBitmap = fittedBitmap;
            canvasLayout.setLayoutParams(params);
            blurBackground.setVisibility(View.VISIBLE);
            blurBackground.setImageBitmap(fittedBitmap);
        } else {
            Toast.makeText(this, "Images error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Constants are in tab order, and each code equals its ordinal. onToolSelected indexes
     * values() and does not read code.
     */
    public enum Tool {
        PHOTO(0),
        ERASER(1),
        FILTER(2),
        CROP(3),
        EMOJI(4),
        TEXT(5),
        FLIPH(6),
        FLIPV(7),
        ROTATE_R(8),
        ROTATE_L(9);
        public int code;

        Tool(int code) {
            this.code = code;
        }
    }

    /**
     * An inner (non-static) class, so buildToolItems can call the activity's getString.
     * setupToolTabs uses the no-argument constructor only to call buildToolItems.
     */
    class ToolItem {
        int iconRes = -1;
        String title = "";

        ToolItem() {
        }

        ToolItem(String strTitle, int iconRes) {
            this.title = strTitle;
            this.iconRes = iconRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Ten items in the same order as Tool; adding, removing or reordering one needs the same
         * change in the enum.
         */
        ArrayList<ToolItem> buildToolItems() {
            ArrayList<ToolItem> items = new ArrayList<>();
            items.add(new ToolItem(getString(R.string.pasteto), R.drawable.ic_paste));
            items.add(new ToolItem(getString(R.string.eraser), R.drawable.ic_emojee));
            items.add(new ToolItem(getString(R.string.filter), R.drawable.ic_filter));
            items.add(new ToolItem(getString(R.string.strCrop), R.drawable.ic_crop_white));
            items.add(new ToolItem(getString(R.string.emoji), R.drawable.ic_emoj));
            items.add(new ToolItem(getString(R.string.text_input), R.drawable.ic_text_new));
            items.add(new ToolItem(getString(R.string.flipH), R.drawable.ic_flip_h));
            items.add(new ToolItem(getString(R.string.flipV), R.drawable.ic_flip_v_white));
            items.add(new ToolItem(getString(R.string.rotateR), R.drawable.ic_rotate));
            items.add(new ToolItem(getString(R.string.rotateL), R.drawable.ic_rotate_left_white));
            return items;
        }
    }

    /**
     * doInBackground hands the capture to the UI thread, where views are drawn, and returns at
     * once. The runnable is queued on the main looper before the task posts its result there, so
     * saveBitmapToFile has set or cleared AppUtils.savedFilePath by the time onSaveComplete runs.
     */
    public class SaveTask extends AsyncTask {
        protected Void captureAndSave(Void... params) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The width comes from the sticker container and the height from the canvas
                    // layout. Drawing canvasLayout renders it together with its child views.
                    Bitmap bitmap = Bitmap.createBitmap(stickerContainer.getWidth(), canvasLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    canvasLayout.draw(canvas);
                    saveBitmapToFile(bitmap);
                }
            });
            return null;
        }

        protected void onSaveComplete(Void param) {
            super.onPostExecute(param);
            // A null path means the write failed, so nothing is marked saved and no share flow
            // starts.
            if (AppUtils.savedFilePath == null) {
                return;
            }
            saved = true;
            scanMedia(AppUtils.savedFilePath);
            postEmptyCallback();
            // saveAction is set by startSaving before the task runs.
            if (saveAction.equals("SAVE")) {
                showShareOrAd();
            } else {
                shareToInstagram(AppUtils.savedFilePath, AdManager.FILE_PROVIDER_PREFIX + getPackageName());
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // execute is called with a Void[], so this cast succeeds.
            return captureAndSave((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object param) {
            onSaveComplete((Void) param);
        }
    }
}
