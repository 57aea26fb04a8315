/*
 * Home screen that prepares video folders and effect files on a background thread, asks for
 * storage and camera permissions, and sends the user to the gallery or the saved-video list,
 * sometimes through an ad. Two ad sources run side by side. The HeliInitAd listener fills a native
 * image and the isAdLoaded flag, which then decide whether the more-themes tile shows the Heli
 * dialog or opens AdViewInterstitialActivity directly. The AdMob interstitial is shown on button
 * taps, and ad_sr, set before show(), tells onAdClosed which screen to open; a fresh ad is
 * requested after each close.
 */
package jalvirio.hotgirl.maker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.heliinteradlib.HeliAdDialog;
import com.example.heliinteradlib.HeliInitAd;
import com.example.heliinteradlib.InterItems;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import jalvirio.hotgirl.maker.gallery.GalleryActivity;
import jalvirio.hotgirl.maker.system.Config;
import jalvirio.hotgirl.maker.util.FileUtil;

import java.util.ArrayList;

public class FirstActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String EXTAR_PHOTO_PATH_LIST = "photo_id_list";
    private LinearLayout mBtnSelectImage;
    private LinearLayout mBtnMyVideo;
    private Activity activity;
    private Context mContext;
    private ProgressDialog progressDialog;
    private Toolbar toolbar;
    private InterstitialAd mInterstitialAd;
    private static final int PERMISSION_REQUEST_CODE = 1;
    private AdView mAdView;
    /**
     * Set to 1 or 2 in onClick before show() and read only in onAdClosed; once set it keeps its
     * value until the next tap.
     */
    private int ad_sr; //0 - finish(back), 1 - make self video, 2 - my video
    /**
     * Becomes true only when the Heli loader returns a non-empty list, and gates both the
     * native-image click and the more-themes dialog.
     */
    private boolean isAdLoaded;
    private ImageView helinative;
    private HeliAdDialog hAdDialog;
    HeliInitAd hAd;
    /**
     * Package of the first Heli item, passed to AdClickNative on a native-image tap; it stays null
     * until a load succeeds.
     */
    private String native_pkg;

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Christmas Video Maker");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Request a new Ad
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        // Called once at creation and again after every close, so a later tap finds a loaded ad if
        // the request succeeded.
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        Config.init(this);

        // Folder creation and effect copying run off the main thread; the same work runs again in
        // onRequestPermissionsResult once storage permission is granted.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileUtil.createVideoFolders();
                FileUtil.copyVideoEffect();
            }
        }).start();

        activity = this;
        // SDK_INT > 21 means only API 22 and up check and request permissions at runtime; lower
        // levels skip the block.
        if (Build.VERSION.SDK_INT > 21) {
            if (!checkPermission()) {
                requestPermission();
            }
        }
        setContentView(R.layout.vid_first_activity);
        isAdLoaded = false;

        helinative = findViewById(R.id.heli_native);

        hAdDialog = new HeliAdDialog(this);
        hAd = new HeliInitAd(this);
        hAd.setHeliInterAdListener(new HeliInitAd.HeliInterAdListener() {
            @Override
            public void onInterAdReady(String msg) {

            }

            @Override
            public void onInterAdError(String msg) {

            }

            @Override
            public void onInterAdLoaded(ArrayList<InterItems> getInterData) {
                // Only the first item is used: its image goes into the native view and its package
                // is kept for clicks. An empty list leaves isAdLoaded false.
                if (!getInterData.isEmpty()) {



                        isAdLoaded = true;

                        Picasso.with(FirstActivity.this).load(getInterData.get(0).getApp_img_native()).into(helinative);

                        native_pkg = getInterData.get(0).getBanner_package();



                    }
            }
        });


        hAd.HeliLoadAd(this, "jalvirio.hotgirl.maker");


        // When the Heli dialog closes, AdViewInterstitialActivity opens and another Heli load
        // starts, so the next tap can find fresh data.
        hAdDialog.setHeliAdDismissListener(new HeliAdDialog.HeliAdDismissListener() {
            @Override
            public void onInterDismiss(String msg) {

                Intent i = new Intent(FirstActivity.this, AdViewInterstitialActivity.class);
                // If AdViewInterstitialActivity is already in the task, the activities above it
                // are cleared and it comes forward instead of being stacked a second time.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                hAd.HeliLoadAd(FirstActivity.this, "jalvirio.hotgirl.maker");
            }
        });

        helinative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdLoaded)
                    hAd.AdClickNative(native_pkg);
            }
        });


        final LinearLayout ll_morethemes = findViewById(R.id.ll_more_themes);
        ll_morethemes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With Heli data the dialog shows and its dismiss listener opens
                // AdViewInterstitialActivity; without data that activity opens at once, so both
                // paths end on the same screen.
                if (isAdLoaded)

                    hAdDialog.showHeliInter();
                else {
                    Intent i = new Intent(FirstActivity.this, AdViewInterstitialActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }


            }
        });


        Typeface font = Typeface.createFromAsset(activity.getAssets(), "font/SweetSensations.ttf");


        TextView txt_title = findViewById(R.id.txttitle);
        TextView txt_title2 = findViewById(R.id.txttitle2);

        txt_title.setTypeface(font);
        txt_title2.setTypeface(font);


        // A default of 0 means that an ad closed before any button tap ends this activity.
        ad_sr = 0;

        mInterstitialAd = new InterstitialAd(this);
        // When AdMob is inactive, the interstitial gets no unit and no request, so isLoaded()
        // stays false and onClick opens screens directly.
        if (creativeConst.isActive_adMob) {
            mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    // For example, tapping My Work sets ad_sr to 2 and show() displays the ad;
                    // closing it lands here and opens MyVideoActivity.
                    if (ad_sr == 0) {
                        finish();
                    } else if (ad_sr == 1) {
                        Intent i = new Intent(FirstActivity.this, GalleryActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else if (ad_sr == 2) {
                        Intent i = new Intent(FirstActivity.this, MyVideoActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                    requestNewInterstitial();
                }
            });
            requestNewInterstitial();
        }

        iniUI();
    }

    private void iniUI() {

        mBtnSelectImage = findViewById(R.id.lin_createvid);
        mBtnMyVideo = findViewById(R.id.lin_mywork);
        mBtnSelectImage.setOnClickListener(this);
        mBtnMyVideo.setOnClickListener(this);
        // A non-cancellable dialog with no title, so once shown it can be closed only from code.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_createvid:
                ad_sr = 1;
                // With no loaded ad, the gallery opens at once and without the clear-top flag that
                // the post-ad path adds.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(FirstActivity.this, GalleryActivity.class));
                }
                break;

            case R.id.lin_mywork:
                ad_sr = 2;
                // Same pattern as the gallery case: a loaded ad is shown first and onAdClosed
                // opens MyVideoActivity, otherwise it opens here directly.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {

                    startActivity(new Intent(FirstActivity.this, MyVideoActivity.class));
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //permission

    private boolean checkPermission() {
        // All three must be granted for this to return true; any single denial makes onCreate
        // request the whole set again.
        int result = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // The answer arrives in onRequestPermissionsResult, with results in this same order.
        ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0], the write-storage result given the request order, decides whether
        // the folder setup runs again. An empty array, as from an interrupted request, skips it.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FileUtil.createVideoFolders();
                    FileUtil.copyVideoEffect();
                }
            }).start();
        }
    }

}
