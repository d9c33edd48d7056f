/*
 * Holds bitmaps shared between activities, which reach it by casting getApplicationContext, plus
 * the font file names found in the assets at startup. Setters return this so calls can be chained.
 */
package laz.cutpastephotoeditor;

import android.app.Application;
import android.graphics.Bitmap;

import java.io.IOException;
import java.util.ArrayList;

public class MyApplication extends Application {

    public Bitmap photoBitmap;
    public Bitmap maskBitmap;
    public Bitmap resultBitmap;
    public Bitmap editedBitmap;
    private ArrayList<String> fontNames = new ArrayList<>();

    public Bitmap getMaskBitmap() {
        return maskBitmap;
    }

    public ArrayList<String> getFontNames() {
        return fontNames;
    }

    public MyApplication setMaskBitmap(Bitmap maskBitmap) {
        this.maskBitmap = maskBitmap;
        return this;
    }

    /**
     * Lists the file names under the asset folder font; on an IOException the trace is printed and
     * null is returned.
     */
    public String[] listFontAssets() {

        String fontFileNames[] = null;

        try {
            fontFileNames = getAssets().list("font");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fontFileNames;
    }


    public Bitmap getResultBitmap() {
        return resultBitmap;
    }

    public MyApplication setResultBitmap(Bitmap resultBitmap) {
        this.resultBitmap = resultBitmap;
        return this;
    }

    public MyApplication setEditedBitmap(Bitmap editedBitmap) {
        this.editedBitmap = editedBitmap;
        return this;
    }

    public MyApplication setPhotoBitmap(Bitmap photoBitmap) {
        this.photoBitmap = photoBitmap;
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills fontNames once per process, before any activity is created.
        for (String s : listFontAssets()) {
            fontNames.add(s);
        }
    }


}
