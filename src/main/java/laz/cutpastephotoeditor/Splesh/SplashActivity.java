/*
 * Runs the app's home screen: buttons for picking a gallery image, taking a photo, opening saved
 * creations and rating the app, plus a grid of promoted apps loaded from a JSON feed. onCreate
 * shows the static in-memory list if it already has items, fetches the feed with LoadAppsTask when
 * online, or falls back to the copy saved in SharedPreferences. NetworkReceiver reacts to
 * connectivity broadcasts by calling loadAppsDelayed, which fetches four seconds later unless
 * dataLoaded shows a response already arrived. Picked or captured images reach DrawActivity
 * through onActivityResult using request codes 100 and 101.
 */
package laz.cutpastephotoeditor.Splesh;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.ads.InterstitialAd;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import laz.cutpastephotoeditor.DrawActivity;
import laz.cutpastephotoeditor.ListCutActivity;
import laz.cutpastephotoeditor.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.AppItem;
import unnamed.AppListAdapter;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.FileUtils;
import com.google.gson.Gson;
import unnamed.JsonFetcher;
import com.google.gson.reflect.TypeToken;

public class SplashActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Preference key for the main grid's list, stored as Gson JSON by saveAppList and read back by
     * readSavedList when onCreate finds no network.
     */
    public static String appListPrefKey="applistmain";
    public static String gridBackPrefKey="appgridback";
    /**
     * Static, so items added by an earlier instance of this activity remain; onCreate and
     * loadAppsDelayed skip the fetch and just rebind when it is non-empty.
     */
    public static ArrayList<AppItem> appList = new ArrayList<>();
    public static ArrayList<AppItem> moreAppList = new ArrayList<>();
    /**
     * Field names parseApps reads: the top-level array under dataKey, and four string fields
     * inside each entry of that array.
     */
    static String dataKey= "data";
    static String nameKey="name";
    static String appLinkKey="app_link";
    static String iconKey="icon";
    static String accountLinkKey="account_link";
    /**
     * Set true in onCreate and on the receiver's first broadcast, and reset to false whenever the
     * receiver schedules a delayed load.
     */
    boolean adLoaded=false;
    /**
     * Set true by parseApps as soon as any non-null response arrives; loadAppsDelayed checks it to
     * avoid a second fetch.
     */
    boolean dataLoaded = false;
    int retryCount=0;
    int requestCount = 0;

	String permissionMessage="Storage Permission required for this app";
	String logTag="SampleCropImage";

	private ImageView galleryButton, cameraButton, creationButton,rateButton;
	private static InterstitialAd interstitialAd;
	private AppListAdapter appAdapter;
	NativeExpressAdView adView;
	BroadcastReceiver networkReceiver;
	private File tempPhotoFile;
	private GridView gridView;
	/**
	 * With nothing stored, getString returns null and Gson's fromJson returns null for null input,
	 * so callers get null rather than an empty list; onCreate checks for this.
	 */
	public static ArrayList<AppItem> readSavedList(Context context, String key){
		SharedPreferences appSharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
		String json = appSharedPrefs.getString(key, null);
		Gson j = new Gson();
		ArrayList<AppItem> apps = j.fromJson(json, new TypeToken<ArrayList<AppItem>>(){}.getType());
		return apps;
	}

	/**
	 * Items are opened through ACTION_VIEW on their app link only when a network is available; an
	 * exception from parsing the link or starting the activity is caught and ignored, leaving the
	 * screen as it was.
	 */
	private void initGridView(){
		gridView = (GridView)findViewById(R.id.gridview11);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(isNetworkAvailable(SplashActivity.this)) {
					try {
						Uri uri = Uri.parse(((AppItem) parent.getItemAtPosition(position)).getAppLink());
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
					}catch (Exception e){}
				}else{
					Toast.makeText(SplashActivity.this,"Start Internet Connection",Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Request code 1 is the case handled in onRequestPermissionsResult, and the array order puts
	 * storage at grantResults[0] and camera at grantResults[1].
	 */
	private void requestPermissions(){
		ActivityCompat.requestPermissions(this,
				new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.CAMERA}, 1);
	}

	/**
	 * A new adapter is built over the shared static list on each call, so the grid shows whatever
	 * parseApps has added up to that point.
	 */
	void showAppList(Context context){
		appAdapter = new AppListAdapter(context,appList);
		gridView.setAdapter(appAdapter);
	}
	/**
	 * commit writes synchronously; parseApps calls this on the main thread once for every parsed
	 * item.
	 */
	void saveAppList(Context context,ArrayList<AppItem> objects, String key){
		SharedPreferences appSharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
		Gson j = new Gson();
		String json = j.toJson(objects);
		prefsEditor.putString(key, json);
		prefsEditor.commit();
	}


	@Override
	protected void onActivityResult(int requestCode,
								   	int resultCode,
								   	Intent imageReturnedIntent) {


		// Code 100 is the gallery pick and 101 the camera capture, both started in onClick.
		if (resultCode == RESULT_OK){
			if(requestCode==100)
			{
				if(imageReturnedIntent.getData()!=null)
				{
					Uri uri = imageReturnedIntent.getData();
					String pp = FileUtils.getPath(this,uri);
					openDrawActivity(pp);
				}
				else
				{
					Toast.makeText(this,"Cannot Retrieve Selected Image",Toast.LENGTH_SHORT).show();
				}
			}
			else if(requestCode==101)
			{
				// The camera returns no data URI because EXTRA_OUTPUT told it to write to
				// tempPhotoFile, so that file's path is passed on directly.
				openDrawActivity(tempPhotoFile.getPath());
			}

		}
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
	}

	public void openDrawActivity(String path) {
		Intent intent = new Intent(this, DrawActivity.class);
		intent.putExtra(AppUtils.pathExtraKey,path);
		AppUtils.trackScreen(this);
		startActivity(intent);

	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so back opens Exit_Activity with CLEAR_TOP instead of
		// finishing this activity.
		Intent home = new Intent(this, Exit_Activity.class);
		home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(home);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// A network still connecting counts as available here.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

    /**
     * The feed URL comes from the constructor and the execute arguments are ignored; fetching runs
     * on a background thread and parsing in onPostExecute on the main thread.
     */
    class LoadAppsTask extends AsyncTask<String,Void,JSONObject> {
        JSONArray apps= new JSONArray();
        String url;
        Context context;
        LoadAppsTask(String url, Context context){
            this.url = url;
            this.context = context;
        }
        @Override
        protected JSONObject doInBackground(String... voids) {
			JsonFetcher jf = new JsonFetcher();
			JSONObject appData = jf.fetchJson(this.url);
			return appData;
        }
        @Override
        protected void onPostExecute(JSONObject prog){
            parseApps(prog);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Both lists are cleared before fetching so a repeat fetch does not append duplicates
            // to the static lists.
            appList.clear();
            moreAppList.clear();
        }
        protected void parseApps(JSONObject appData){
			// A null response leaves dataLoaded false, and showAppList still runs below, binding
			// the list just cleared in onPreExecute.
			if(appData!=null){
				// Set before parsing, so even a response without a valid array counts as loaded
				// and stops later delayed fetches.
				dataLoaded = true;
				try {
					apps = appData.getJSONArray(dataKey);
					for(int i=0;i<apps.length();i++){
						AppItem app = new AppItem();
						JSONObject appRaw = apps.getJSONObject(i);
						// getString throws JSONException when a field is missing; the catch sits
						// outside the loop, so parsing stops at that entry and earlier entries
						// stay in the lists.
						String appName = appRaw.getString(nameKey);
						String appLink = appRaw.getString(appLinkKey);
						String accountLink = appRaw.getString(accountLinkKey);
						String icon = appRaw.getString(iconKey);
						app.setName(appName);
						app.setAppLink(appLink);
						app.setAccountLink(accountLink);
						app.setIcon(icon);
						// The first eight apps fill the main grid, the rest go to the back list
						if(i<8) {

							appList.add(app);
							// Each add reshuffles and resaves the whole list. Indices 0 to 7 go to
							// appList and 8 onward to moreAppList, so a feed of 12 entries gives 8
							// and 4 items with 8 and 4 saves.
							Collections.shuffle(appList);
							saveAppList(context, appList, appListPrefKey);
						}
						else if(i>7){
							moreAppList.add(app);
							Collections.shuffle(moreAppList);
							saveAppList(context, moreAppList, gridBackPrefKey);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			showAppList(context);
        }


    }

    public class NetworkReceiver extends BroadcastReceiver {
    	/**
    	 * Cleared after the first broadcast received after registration, so only that one sets
    	 * adLoaded true.
    	 */
    	boolean firstReceive = true;

		@Override
		public void onReceive(final Context context, Intent intent) {
			Log.d("Network Available ","Flag No 11");
			if(firstReceive){
				firstReceive=false;
				SplashActivity.this.adLoaded=true;
				Log.d("Network Available ","Flag No 22");
			}
			ConnectivityManager conMgr = (ConnectivityManager) context
					.getSystemService(context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiNetwork = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobileNetwork = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

			// A Wi-Fi or mobile network must be reported available and an active network must be
			// connected or connecting before a load is scheduled.
			if ((wifiNetwork != null && wifiNetwork.isAvailable()) || (mobileNetwork != null && mobileNetwork.isAvailable())) {
				Log.d("Network Available ","Flag No 1");
				if(isNetworkAvailable(context)){
					Log.d("Network Available ","Flag No 2");
					loadAppsDelayed(context);
					// dataLoaded is reset right after scheduling, so the run four seconds later
					// fetches unless a parse sets it true in between; each qualifying broadcast
					// schedules another run.
					SplashActivity.this.adLoaded = false;
					SplashActivity.this.dataLoaded = false;
				}
			}
		}
	}
	void showSavedApps(Context context){
    	// Only the main grid's saved list is read; onCreate checks it is non-null before calling
    	// this.
    	ArrayList<AppItem> savedApps = readSavedList(SplashActivity.this,appListPrefKey);

		AppListAdapter savedAdapter = new AppListAdapter(context,savedApps);
		gridView.setAdapter(savedAdapter);
	}

	public boolean hasStoragePermissions(){
		int readStorahePremission = ContextCompat.checkSelfPermission(getApplicationContext(),
				Manifest.permission.READ_EXTERNAL_STORAGE);
		int readCameraPermission = ContextCompat.checkSelfPermission(getApplicationContext(),
				Manifest.permission.CAMERA);
		// Both storage read and camera must be granted; either one missing triggers the request in
		// onCreate.
		return readStorahePremission == PackageManager.PERMISSION_GRANTED &&
				readCameraPermission==PackageManager.PERMISSION_GRANTED;
	}
	public void loadAppsDelayed(final Context context){
		System.out.println("SA-okok");
		// The Handler is tied to the calling thread's looper, so the task is created and executed
		// on that thread after 4000 ms.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
			if (!dataLoaded) {
				if (isNetworkAvailable(context)) {
					try {
						// The fetch happens only while the shared list is empty; otherwise the
						// existing items are rebound.
						if (appList.size() == 0) {
							new LoadAppsTask(AppUtils.appListUrl,context).execute();
						} else {
							showAppList(context);
						}
					}catch (Exception e){}
				}
			}
			}
		},4000);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                	// Indices follow the permission order in requestPermissions; a denial simply
                	// shows no toast.
                	boolean storageAccepted = grantResults[0]==PackageManager.PERMISSION_GRANTED;
                	boolean cameraAccepted = grantResults[1]==PackageManager.PERMISSION_GRANTED;
                    if (storageAccepted && cameraAccepted) {
                        Toast.makeText(SplashActivity.this, "Permission Granted", Toast.LENGTH_LONG).show();
                    }
                }
                return;
            }
        }
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_gal:

			Intent galleryIntent = new Intent(
					Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(galleryIntent, 100);

			break;

		case R.id.img_cam:
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// tempPhotoFile is assigned at the end of onCreate, and onActivityResult later reads
			// the same file's path for request 101.
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(tempPhotoFile));
			startActivityForResult(cameraIntent, 101);
			break;

		case R.id.img_mycreation:
			AppUtils.openCreations(this);
			Intent i = new Intent(SplashActivity.this,
					ListCutActivity.class);
			startActivity(i);
			break;
			case R.id.img_rate:
				if (isNetworkAvailable(SplashActivity.this)) {
					// The market scheme needs a store app to handle it; ActivityNotFoundException
					// is caught when none does.
					Uri uri = Uri.parse("market://details?id=" + getPackageName());
					Intent it = new Intent(Intent.ACTION_VIEW);
					it.setData(uri);
					try {
						startActivity(it);
					}

					catch (ActivityNotFoundException e) {
						Toast.makeText(getApplicationContext(),
								" unable to find market app", Toast.LENGTH_SHORT).show();
					}

				} else
					Toast.makeText(getApplicationContext(),
							"No Internet Connection Available", Toast.LENGTH_SHORT).show();

			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splesh);

		FacebookSdk.sdkInitialize(getApplicationContext());
		AppEventsLogger.activateApp(this);

		LinearLayout admobLayout =(LinearLayout) findViewById(R.id.adviewer);
		if(isNetworkAvailable(SplashActivity.this)){
			admobLayout.setVisibility(View.VISIBLE);

			adView = (NativeExpressAdView) findViewById(R.id.adView1);
			adView.loadAd(new AdRequest.Builder().build());

		}
		LinearLayout fbLayout =(LinearLayout) findViewById(R.id.native_ad_container);
		// Online shows the AdMob container and hides the Facebook one; offline does the reverse.
		if(isNetworkAvailable(SplashActivity.this)){
			admobLayout.setVisibility(View.VISIBLE);
			fbLayout.setVisibility(View.GONE);
		}
		else {
			admobLayout.setVisibility(View.GONE);
			fbLayout.setVisibility(View.VISIBLE);
		}

		AdManager.loadScreenMetrics(this);

		galleryButton = (ImageView) findViewById(R.id.img_gal);

		cameraButton = (ImageView) findViewById(R.id.img_cam);
		creationButton =(ImageView)findViewById(R.id.img_mycreation);
		rateButton= (ImageView) findViewById(R.id.img_rate);

		galleryButton.setOnClickListener(this);

		cameraButton.setOnClickListener(this);
		creationButton.setOnClickListener(this);
		rateButton.setOnClickListener(this);
	 if (!hasStoragePermissions()) {
            requestPermissions();
        }
		SpannableString spanString = new SpannableString("Privacy Policy");
		spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);

		adLoaded = true;
			initGridView();

		// A non-empty static list is shown directly; an empty one is fetched when online, or
		// replaced by the saved copy when offline, with dataLoaded false so the receiver's delayed
		// load can fetch once the network returns.
		if(appList.size()==0){
			if(isNetworkAvailable(SplashActivity.this)){
				new LoadAppsTask(AppUtils.appListUrl ,SplashActivity.this).execute();
			}else{
				dataLoaded = false;
				if(readSavedList(SplashActivity.this,appListPrefKey)!=null) {
					System.out.println("DD-"+readSavedList(SplashActivity.this,appListPrefKey));
					showSavedApps(SplashActivity.this);
				}
			}
		}else{
			showAppList(SplashActivity.this);
		}
		// Registered here and unregistered in onDestroy; the pair must stay matched or the
		// receiver leaks or unregisterReceiver throws.
		networkReceiver = new NetworkReceiver();
		IntentFilter filter = new IntentFilter();
	    filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
	    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
	    registerReceiver(networkReceiver,filter);

		// External storage is used when mounted, otherwise the app's internal files directory, so
		// the camera output path depends on storage state at creation.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
		} else {
			tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
		}
	}

	@Override
	protected void onDestroy() {
		// interstitialAd is static, so it is destroyed here only if something has set it.
		if (interstitialAd !=null) {
			interstitialAd.destroy();
		}

		if (adView!=null) {
			adView.destroy();
		}

		unregisterReceiver(networkReceiver);
		super.onDestroy();
	}

}
