/*
 * Serializable settings for the photo picker dialog's colours, dim amount, rotation, photo path
 * and title, with defaults set in the constructor.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;

/**
 * Serializable so that PhotoPickerDialog.newInstance can put it into the fragment's argument
 * Bundle.
 */
public class DialogSetup implements Serializable {
    private int cardColor;
    private float dimAmount;
    private boolean rotateImage;
    private int buttonColor;
    private String photoPath;
    private String title;
    private int titleColor;

    public DialogSetup() {
        cardColor = Color.WHITE;
        // Window dim amount, from 0 for no dimming to 1 for full black; the default dims to 30%.
        dimAmount = 0.3f;
        rotateImage = false;
        buttonColor = Color.GRAY;
        photoPath = "";
        title = "";
        titleColor = Color.DKGRAY;
    }

    public float getDimAmount() {
        return dimAmount;
    }

    public int getCardColor() {
        return cardColor;
    }

    /**
     * Setters return this, so setup can be built in one chain, e.g. new
     * DialogSetup().setTitle(t).setPhotoPath(p).
     */
    public DialogSetup setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public DialogSetup setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
        return this;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public boolean isRotateImage() {
        return rotateImage;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public DialogSetup setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public int getButtonColor() {
        return buttonColor;
    }
}
