package laz.cutpastephotoeditor.Splesh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import laz.cutpastephotoeditor.R;
import unnamed.BaseActivity;

/**
 * Asked on back from the home screen: leave the app, or stay.
 */
public class Exit_Activity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.btnExitYes).setOnClickListener(this);
        findViewById(R.id.btnExitNo).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnExitYes) {
            finishAffinity();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        Intent home = new Intent(this, SplashActivity.class);
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(home);
        finish();
    }
}
