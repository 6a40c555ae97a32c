/*
 * Runs the launch screen: on creation it checks connectivity and downloads a JSON config for this
 * package into AdConfig's static fields, posts the device ID and package name to a stats endpoint,
 * and after 4000 ms requests an AdMob interstitial. AdConfig is the shared state: fetchAdConfig
 * writes it, and both interstitial loaders read their unit IDs from it. A failed AdMob load falls
 * back to a Facebook interstitial, and closing either ad, or a Facebook error, starts
 * ixdarel_Custome_AD_Activity and finishes this screen. adLayout is shown while an ad is requested
 * and hidden by the ad callbacks.
 */
package com.ixdarel.mpl.pro;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import c.a.f.p;
import c.b.a.d_2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ixdarel_Splash_Screen extends AppCompatActivity {
    /**
     * The view with id showingAd. It is set in onCreate after setContentView, and it must be set
     * before any ad callback calls hideAdLayout.
     */
    LinearLayout adLayout;
    /**
     * The view with id rl. It is only touched inside the branch guarded by showAdLayout's return
     * value.
     */
    RelativeLayout relativeLayout;


    /**
     * Replaced with a new instance on each call of loadAdmobInterstitial. The listener callbacks
     * read this field rather than a local, so they act on the most recently created ad.
     */
    com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Created only on the AdMob failure path, so it stays null whenever AdMob loads successfully.
     */
    InterstitialAd facebookInterstitial;

    /**
     * First step of the ad chain. Its callbacks either show the ad, hide the placeholder, hand
     * over to the Facebook loader, or leave the splash.
     */
    private void loadAdmobInterstitial(){
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        // Reads AdConfig.gInter at call time, so the unit ID is whatever fetchAdConfig had stored
        // by then, or AdConfig's earlier value.
        admobInterstitial.setAdUnitId(AdConfig.gInter);


        //Requesting Ad
        admobInterstitial.loadAd(new AdRequest.Builder().build());
        //Interstitial Add Listner
        admobInterstitial.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // show() is called only when isLoaded() returns true.
                if (admobInterstitial.isLoaded()){
                    // The ad appears as soon as it loads. Opening it fires onAdOpened, which hides
                    // adLayout.
                    admobInterstitial.show();
                    Log.e("Splash","admob inter show thai");
                }
            }
            // Like the Facebook path, this starts ixdarel_Custome_AD_Activity and closes the splash.
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Hides the placeholder before navigating, so it is not left visible if the
                // activity lingers during the transition.
                hideAdLayout();
                Intent i = new Intent(ixdarel_Splash_Screen.this,ixdarel_Custome_AD_Activity.class);
                startActivity(i);
                finish();
                Log.e("Splash","admob ad bandh thai");


            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.e("splash","admob ad load no thai have fb");
                // This is the only route to the Facebook interstitial, so Facebook is tried only
                // after AdMob reports a load failure.
                loadFacebookInterstitial();

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // Once the full-screen ad is open, the placeholder is no longer needed underneath
                // it.
                hideAdLayout();

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();

               // Also hides the placeholder when a click takes the user out of the app, in case
               // onAdOpened did not fire first.
               hideAdLayout();
            }
        });
    }
    /**
     * Its outcome never affects the ad flow. A failure only shows a toast, and a success response
     * is parsed and logged.
     */
    private void sendDownloadCount(){
        JSONObject data = new JSONObject();

        try {
            // ANDROID_ID comes from Settings.Secure. If either put throws, the exception is only
            // printed, and the request is still built with whatever fields were added.
            data.put("device_id",Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID));
            data.put("package_name",getPackageName());
        }catch (JSONException e){
            e.printStackTrace();
        }

        c.a.b.a_2.j request = c.a.a_2.a("https://stats.example/app/api/App_Ads.php");
        request.s(data);
        request.u(c.a.b.e_2.HIGH);

        request.t().p(new p() {
            @Override
            public void b(String result) {
                Log.e("onResponse", result);
                try {
                    // A body that is not JSON, or that lacks a boolean "success", lands in the
                    // catch and is only logged.
                    JSONObject json = new JSONObject(result);
                    if (json.getBoolean("success")){
                        json.getJSONObject("data"); }
                } catch (JSONException je) {
                    je.printStackTrace();
                    Log.e("Splash SCreen", "data nathi aavya");
                }
            }
            @Override
            public void a(c.a.d.a_2 error) {
                Toast.makeText(ixdarel_Splash_Screen.this, "Download COunt Fail", Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * Each Retry tap calls this method again, so connectivity is re-tested every time. The result
     * is either a config fetch or a new dialog, repeated until AdConfig.isConnected returns true.
     */
    private void checkConnectionOrRetry() {
        if (AdConfig.isConnected(this)) {
            fetchAdConfig();
        } else {
            // Builds the offline dialog with a title, a message, a Retry label and a colour
            // string. The d_2 callback below re-enters this method.
            c.b.a.c_2.b_2 builder = new c.b.a.c_2.b_2(this);
            builder.q("Something went wrong");
            builder.n("Something goes wrong please try again");
            builder.p("Retry");
            builder.o("#05336e");

            builder.m(false);
            builder.a(new d_2() {
                @Override
                public void a() {
                    checkConnectionOrRetry();
                }
            });
            builder.l();
        }

    }
    /**
     * Fills AdConfig from the response. Nothing here starts an ad; the delayed runnable in
     * onCreate reads whatever these fields hold when it fires.
     */
    private void fetchAdConfig() {
        JSONObject data = new JSONObject();
        // The path ends in the package name plus .json. For example, a package name of
        // com.ixdarel.mpl.pro requests com.ixdarel.mpl.pro.json.
        c.a.b.a_2.j request = c.a.a_2.a("https://adconfig.example/apps/api/" + getPackageName() +".json");
        request.s(data);
        request.u(c.a.b.e_2.HIGH);

        request.t().p(new p() {
            @Override
            public void b(String result) {
                Log.e("onResponse", result);
                try {
                    JSONObject json = new JSONObject(result);
                    // If "success" is false, no field is assigned and nothing is logged, so
                    // AdConfig keeps its previous values.
                    if (json.getBoolean("success")){
                        JSONObject jsonObject = json.getJSONObject("data");
                        // Every getString throws JSONException when its key is missing. The
                        // assignments run in order, so with "tt3" absent, gInter through tt2 take
                        // new values while tt3 onward keep their old ones.
                        AdConfig.gInter = jsonObject.getString("G_Inter");
                        AdConfig.gNative = jsonObject.getString("G_Native");
                        AdConfig.gBanner = jsonObject.getString("G_banner");
                        AdConfig.fbInter = jsonObject.getString("FB_Inter");
                        AdConfig.fbNative = jsonObject.getString("FB_Native");
                        AdConfig.fbNativeBanner = jsonObject.getString("FB_NB");
                        AdConfig.fbBanner = jsonObject.getString("FB_Banner");

                        AdConfig.gamezop = jsonObject.getString("gamezop");
                        AdConfig.qureka = jsonObject.getString("Qreka");
                        AdConfig.switchAd = jsonObject.getString("switch_ad");
                        AdConfig.tt1 = jsonObject.getString("tt1");
                        AdConfig.tt2 = jsonObject.getString("tt2");
                        AdConfig.tt3 = jsonObject.getString("tt3");
                        AdConfig.tt4 = jsonObject.getString("tt4");
                        AdConfig.tt5 = jsonObject.getString("tt5");
                        AdConfig.tt6 = jsonObject.getString("tt6");
                        AdConfig.tt7 = jsonObject.getString("tt7");
                        AdConfig.bt1 = jsonObject.getString("bt1");
                        AdConfig.bt2 = jsonObject.getString("bt2");
                        AdConfig.bt3 = jsonObject.getString("bt3");
                        AdConfig.bt4 = jsonObject.getString("bt4");
                        AdConfig.bt5 = jsonObject.getString("bt5");
                        AdConfig.bt6 = jsonObject.getString("bt6");
                        AdConfig.bt7 = jsonObject.getString("bt7");

                        Log.e("Ads_project", "------  data aavi gaya ------");
                        Log.e("G_Inter  " ,AdConfig.gInter);
                        Log.e("G_Native " ,AdConfig.gNative);
                        Log.e("G_banner " ,AdConfig.gBanner);
                        Log.e("FB_Inter " ,AdConfig.fbInter);
                        Log.e("FB_Native",AdConfig.fbNative);
                        Log.e("FB_NB    ",AdConfig.fbNativeBanner);
                        Log.e("FB_Banner",AdConfig.fbBanner);
                        Log.e("gamezop  ",AdConfig.gamezop);
                        Log.e("qureka   ",AdConfig.qureka);
                        Log.e("switch_ad",AdConfig.switchAd);

                        Log.e("tt1    ",AdConfig.tt1);
                        Log.e("tt2    ",AdConfig.tt2);
                        Log.e("tt3    ",AdConfig.tt3);
                        Log.e("tt4    ",AdConfig.tt4);
                        Log.e("tt5    ",AdConfig.tt5);
                        Log.e("tt6    ",AdConfig.tt6);
                        Log.e("tt7    ",AdConfig.tt7);

                        Log.e("bt1    ",AdConfig.bt1);
                        Log.e("bt2    ",AdConfig.bt2);
                        Log.e("bt3    ",AdConfig.bt3);
                        Log.e("bt4    ",AdConfig.bt4);
                        Log.e("bt5    ",AdConfig.bt5);
                        Log.e("bt6    ",AdConfig.bt6);
                        Log.e("bt7    ",AdConfig.bt7);
                    } }catch (JSONException je){
                        je.printStackTrace();

                        Log.e("Ads_project", "data nathi aavi gaya");
                    // Logs the current AdConfig values after a parse failure, which may be a mix
                    // of newly fetched and earlier values.
                    Log.e("G_Inter  " ,AdConfig.gInter);
                    Log.e("G_Native " ,AdConfig.gNative);
                    Log.e("G_banner " ,AdConfig.gBanner);
                    Log.e("FB_Inter " ,AdConfig.fbInter);
                    Log.e("FB_Native",AdConfig.fbNative);
                    Log.e("FB_NB    ",AdConfig.fbNativeBanner);
                    Log.e("FB_Banner",AdConfig.fbBanner);
                    Log.e("gamezop  ",AdConfig.gamezop);
                    Log.e("qureka   ",AdConfig.qureka);
                    Log.e("switch_ad",AdConfig.switchAd);

                    Log.e("tt1    ",AdConfig.tt1);
                    Log.e("tt2    ",AdConfig.tt2);
                    Log.e("tt3    ",AdConfig.tt3);
                    Log.e("tt4    ",AdConfig.tt4);
                    Log.e("tt5    ",AdConfig.tt5);
                    Log.e("tt6    ",AdConfig.tt6);
                    Log.e("tt7    ",AdConfig.tt7);

                    Log.e("bt1    ",AdConfig.bt1);
                    Log.e("bt2    ",AdConfig.bt2);
                    Log.e("bt3    ",AdConfig.bt3);
                    Log.e("bt4    ",AdConfig.bt4);
                    Log.e("bt5    ",AdConfig.bt5);
                    Log.e("bt6    ",AdConfig.bt6);
                    Log.e("bt7    ",AdConfig.bt7);

                }
            }


            @Override
            public void a(c.a.d.a_2 error) {
                // There is no retry here. AdConfig is left as it was, and the 4000 ms timer still
                // loads ads with those values.
                Toast.makeText(ixdarel_Splash_Screen.this, "Field to Load!", Toast.LENGTH_SHORT).show();

            }
        });





    }

    /**
     * Makes the placeholder visible while an interstitial is requested. hideAdLayout, called from
     * the ad callbacks, reverses it.
     */
    private boolean showAdLayout(){

            adLayout.setVisibility(View.VISIBLE);




        return false;
    }

    private void loadFacebookInterstitial(){
        // Takes its placement ID from AdConfig.fbInter when called, which is only after an AdMob
        // load failure.
        facebookInterstitial = new InterstitialAd(this, AdConfig.fbInter);

        // The listener is attached before loadAd below, so no callback from this load is missed.
        facebookInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("Splash", " fb ad show thai");

            }

            // Dismissal and load error both lead to ixdarel_Custome_AD_Activity and close the
            // splash, so the flow moves on whether or not an ad was seen.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("Splash","fb inter bandh thai");
                hideAdLayout();
                Intent i = new Intent(ixdarel_Splash_Screen.this, ixdarel_Custome_AD_Activity.class);
                startActivity(i);
                finish();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("splash", "fb inter load thava ma error " + adError.getErrorMessage());
                hideAdLayout();
                Intent i = new Intent(ixdarel_Splash_Screen.this, ixdarel_Custome_AD_Activity.class);
                startActivity(i);
                finish();

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.e("splash", "fb inter load thai gai");
                // Shown straight from the loaded callback. onInterstitialDisplayed only logs, so
                // adLayout stays visible until dismissal or an error hides it.
                facebookInterstitial.show();

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.e("", "");

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.e("", "");

            }
        });
        // Loading is asynchronous. The flow continues only through the listener's dismissal or
        // error callbacks.
        facebookInterstitial.loadAd();
    }



    /**
     * GONE removes the view from layout, not just from sight. Every exit path of both ad listeners
     * calls this before starting the next activity.
     */
    public void hideAdLayout(){
        adLayout.setVisibility(View.GONE);



    }
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this order must
        // be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ixdarel_splash_screen);
        // Registers the given hash as a test device with the Facebook Audience Network SDK, so a
        // matching device receives test ads.
        AdSettings.addTestDevice("TEST_DEVICE_HASH");
        // Both network calls start before the views are looked up. Their callbacks touch only
        // AdConfig, logs and toasts, never adLayout.
        checkConnectionOrRetry();
        sendDownloadCount();

        context = this;


        // findViewById only works after setContentView above has inflated the layout.
        adLayout = findViewById(R.id.showingAd);
        relativeLayout = findViewById(R.id.rl);


        // This runs 4000 ms after onCreate on the thread's Looper, and nothing waits for
        // fetchAdConfig. If the config response comes later, loadAdmobInterstitial reads the
        // gInter value AdConfig held before. Nothing loads once the activity is finishing or gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) return;
                // The AdMob request is made before the placeholder is shown. Load callbacks arrive
                // later on the main thread, so hideAdLayout cannot run before this runnable
                // finishes.
                loadAdmobInterstitial();
                showAdLayout();
                if (showAdLayout()){
                    relativeLayout.setClickable(false);

                }
            }
        }, 4000);





    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is handled; results for other codes are ignored.
        if (requestCode == 1) {
            // The grant checks require the first and second requested permissions to both be
            // granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED ) {
                // If AppStatus.shouldLoadConfig returns true, the flow goes back through the
                // connectivity check and config fetch. Otherwise ixdarel_MainActivity opens after
                // 2000 ms.
                if (AppStatus.shouldLoadConfig(this)) {
                    checkConnectionOrRetry();
                }  else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(ixdarel_Splash_Screen.this, ixdarel_MainActivity.class);
                            // FLAG_ACTIVITY_NO_ANIMATION suppresses the window transition when the
                            // main screen starts.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                    }, 2000);
                }

            } else {
                // When the permissions are denied, the splash closes without starting any other
                // activity.
                finish();
            }
        }
    }
}
