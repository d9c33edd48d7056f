/*
 * Shows AppUtils.savedBitmap after a save and offers three actions. It can share AppUtils.savedUri
 * through the system chooser, hand AppUtils.savedFilePath to the inherited shareToInstagram, or go
 * back to the home screen.
 */
package laz.cutpastephotoeditor.Splesh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import laz.cutpastephotoeditor.R;
import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.ShareActivity;

/**
 * Opens after a save: shows the saved picture and shares it.
 */
public class Share_Activity extends ShareActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.ivSavedImage)).setImageBitmap(AppUtils.savedBitmap);
        findViewById(R.id.btnShare).setOnClickListener(this);
        findViewById(R.id.btnInstagram).setOnClickListener(this);
        findViewById(R.id.btnHome).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnShare:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, AppUtils.savedUri);
                startActivity(Intent.createChooser(share, "Share via"));
                break;
            case R.id.btnInstagram:
                shareToInstagram(AppUtils.savedFilePath, AdManager.FILE_PROVIDER_PREFIX + getPackageName());
                break;
            case R.id.btnHome:
                Intent home = new Intent(this, SplashActivity.class);
                // Reuses an existing SplashActivity, clearing the screens above it, instead of
                // stacking a new one; this screen then finishes.
                home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(home);
                finish();
                break;
        }
    }
}
