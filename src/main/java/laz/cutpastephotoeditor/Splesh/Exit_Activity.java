/*
 * Confirmation screen reached on back from the home screen: Yes closes every activity of the task,
 * while No and the back key return to SplashActivity. It also shows a grid of other apps, opening
 * a tapped app's link when the network is available.
 */
package laz.cutpastephotoeditor.Splesh;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import java.util.ArrayList;

import laz.cutpastephotoeditor.R;
import unnamed.AppItem;
import unnamed.AppListAdapter;
import unnamed.BaseActivity;

/**
 * Asked on back from the home screen: leave the app, or stay. Shows the back list of more apps.
 */
public class Exit_Activity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.btnExitYes).setOnClickListener(this);
        findViewById(R.id.btnExitNo).setOnClickListener(this);
        // Uses the in-memory list from SplashActivity, or the list saved under gridBackPrefKey
        // when the in-memory one is empty.
        final ArrayList<AppItem> apps = SplashActivity.moreAppList.isEmpty()
                ? SplashActivity.readSavedList(this, SplashActivity.gridBackPrefKey) : SplashActivity.moreAppList;
        GridView gridView = (GridView) findViewById(R.id.gridBackApps);
        gridView.setAdapter(new AppListAdapter(this, apps));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no network only a toast is shown. An ActivityNotFoundException, when no app
                // can open the link, is swallowed, so the tap does nothing.
                if (SplashActivity.isNetworkAvailable(Exit_Activity.this)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).getAppLink())));
                    } catch (ActivityNotFoundException e) {
                    }
                } else {
                    Toast.makeText(Exit_Activity.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnExitYes) {
            // finishAffinity finishes this activity and all below it in the same task, which
            // leaves the app.
            finishAffinity();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        Intent home = new Intent(this, SplashActivity.class);
        // CLEAR_TOP with SINGLE_TOP: if a SplashActivity is already in the stack, everything above
        // it is removed and that instance gets the intent instead of a new one being created.
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(home);
        finish();
    }
}
