/*
 * Dialog fragment that lets the user take a photo with the camera or pick one from the gallery,
 * then hands the result to the hosting activity. newInstance stores a DialogSetup in the
 * arguments, and onAttach records each Callbacks interface the host implements. onCreateView
 * inflates the card and then binds views, applies the setup and attaches listeners, in that order
 * because the later two steps use the bound views. A button tap either goes to ActionCallback or
 * starts an activity for result (request 1 is the camera, request 2 the gallery). onActivityResult
 * then dismisses the dialog and delivers the outcome to every listener that is present.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import laz.cutpastephotoeditor.R;

import java.io.File;
import java.io.FileNotFoundException;

public class PhotoPickerDialog extends DialogFragment {
    private String photoPath = "";
    private DialogSetup setup;
    private CardView cardView;
    private Callbacks.StringCallback pathListener;
    private Callbacks.UriCallback uriListener;
    private Callbacks.BitmapCallback bitmapListener;
    private TextView cameraButton;
    private TextView galleryButton;
    private Callbacks.ActionCallback actionListener;
    private TextView cancelButton;
    private TextView titleView;

    /**
     * Shows the dialog through the activity's support fragment manager under the tag "dialog" and
     * returns it so the caller can keep a reference.
     */
    public static PhotoPickerDialog showDialog(BaseActivity context, DialogSetup setup) {
        PhotoPickerDialog dialog = newInstance(setup);
        dialog.show(context.getSupportFragmentManager(), "dialog");
        return dialog;
    }

    /**
     * The setup travels in the arguments Bundle under "SETUP_TAG", which the framework keeps when
     * it re-creates the fragment; applySetup reads it back from there.
     */
    public static PhotoPickerDialog newInstance(DialogSetup setup) {
        PhotoPickerDialog fragment = new PhotoPickerDialog();
        Bundle args = new Bundle();
        args.putSerializable("SETUP_TAG", setup);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs bindViews to have run first, because it writes to cardView, titleView and both
     * buttons. The window feature is requested during view creation, before the dialog gets its
     * content, as Window.requestFeature requires. The transparent background means that only the
     * card is drawn.
     */
    private void applySetup() {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setup = (DialogSetup) getArguments().getSerializable("SETUP_TAG");
        cardView.setCardBackgroundColor(setup.getCardColor());
        titleView.setTextColor(setup.getTitleColor());
        cameraButton.setTextColor(setup.getButtonColor());
        galleryButton.setTextColor(setup.getButtonColor());
        // This path is where the camera is told to write its photo, and it is what request code 1
        // later reports and decodes.
        photoPath = setup.getPhotoPath();
        titleView.setText(setup.getTitle());
        setDimAmount(setup.getDimAmount());
    }

    /**
     * Both branches set the window's dimAmount: directly on API 14 and above, and through a copy
     * of the layout attributes below that.
     */
    private void setDimAmount(float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            getDialog().getWindow().setDimAmount(alpha);
        } else {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.dimAmount = alpha;
            getDialog().getWindow().setAttributes(params);
        }
    }

    private void bindViews() {
        titleView = (TextView) cardView.findViewById(R.id.title);
        cameraButton = (TextView) cardView.findViewById(R.id.camera);
        galleryButton = (TextView) cardView.findViewById(R.id.gallery);
        cancelButton = (TextView) cardView.findViewById(R.id.cancel);
        // The cancel button is hidden as soon as it is bound, even though bindListeners still
        // gives it a dismiss handler.
        cancelButton.setVisibility(View.GONE);
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the host implements ActionCallback it takes over completely: no activity is
                // started and the dialog stays open.
                if (actionListener != null) {
                    actionListener.onCameraSelected();
                    return;
                }
                // The camera app writes the full-size photo to this Uri for photoPath; if no app
                // can handle ACTION_IMAGE_CAPTURE, the tap does nothing.
                Uri photoURI = FileUtils.getUriForFile(new File(photoPath));
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    // Starting the activity from the fragment returns its result to this
                    // fragment's onActivityResult, where code 1 means camera.
                    startActivityForResult(takePictureIntent, 1);
                }
            }
        });
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onGallerySelected();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 2);
            }
        });
    }

    /**
     * Only RESULT_OK is handled; a cancelled camera or gallery screen leaves the dialog open.
     * Listeners are served in turn (path, then bitmap, then Uri), so a host implementing
     * StringCallback and UriCallback receives both photoPath and a Uri for the same camera photo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            dismiss();
            if (pathListener != null) {
                if (requestCode == 1) {
                    pathListener.onPathSelected(photoPath);
                } else if (requestCode == 2) {
                    if (data == null) {
                        // This return leaves the whole method, so for a gallery result without
                        // data the Bitmap and Uri listeners are skipped as well.
                        return;
                    }
                    // FileUtils.getPath turns the picked content Uri into a file path for the
                    // listener.
                    String filePath = FileUtils.getPath(getActivity(), data.getData());
                    pathListener.onPathSelected(filePath);
                }
            }
            Bitmap selectedBitmap = null;
            if (bitmapListener != null) {
                if (requestCode == 1) {
                    try {
                        // the camera was given photoPath as its output, so the photo is there
                        selectedBitmap = BitmapFactory.decodeFile(photoPath);
                        // Rotation is applied only when the setup asks for it, and that flag
                        // defaults to false.
                        if (setup.isRotateImage()) {
                            selectedBitmap = FileUtils.rotateBitmap(selectedBitmap);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (requestCode == 2) {
                    try {
                        selectedBitmap = FileUtils.readBitmapFromUri(data.getData(), getActivity());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // A failed decode or read leaves the bitmap null, and then the listener is not
                // called.
                if (selectedBitmap != null) {
                    bitmapListener.onBitmapSelected(selectedBitmap);
                }
            }
            if (uriListener != null) {
                // For the camera the Uri is rebuilt from photoPath, and for the gallery it is the
                // picked Uri returned in the result Intent.
                uriListener.onUriSelected(requestCode == 1 ? FileUtils.getUriForFile(new File(photoPath)) : data.getData());
            }
        }
    }

    /**
     * Each interface is checked on its own, so a host can implement any subset; listeners it does
     * not implement stay null and are skipped in onActivityResult.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callbacks.StringCallback) {
            pathListener = (Callbacks.StringCallback) context;
        }
        if (context instanceof Callbacks.BitmapCallback) {
            bitmapListener = (Callbacks.BitmapCallback) context;
        }
        if (context instanceof Callbacks.UriCallback) {
            uriListener = (Callbacks.UriCallback) context;
        }
        if (context instanceof Callbacks.ActionCallback) {
            actionListener = (Callbacks.ActionCallback) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the card's root layout parameters are not applied and the
        // dialog window sizes it.
        cardView = (CardView) inflater.inflate(R.layout.dialog, null, false);
        bindViews();
        applySetup();
        bindListeners();
        return cardView;
    }
}
