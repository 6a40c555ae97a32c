/*
 * Checks ixdarel_Splash_Screen under Robolectric against an AdServer serving from a temporary
 * folder. Each test starts with every AdConfig field blank and a fresh server whose URL is in
 * stubs.server. A test writes a config with serve() and calls launch(), and awaitAnswers() pumps
 * real time and the main looper until both answers of the launch arrive. stopServer waits for them
 * too, so every test's launch must end in two answers.
 */
package com.ixdarel.mpl.pro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import adserver.AdServer;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private static final String CONFIG = "com.ixdarel.mpl.pro.json";
    private static final String[] PERMISSIONS = {"a", "b"};

    @Rule
    public TemporaryFolder configs = new TemporaryFolder();
    private AdServer server;
    private ixdarel_Splash_Screen splash;
    /**
     * Uptime at launch, so the AdMob test can count the 4 s ad delay from launch rather than from
     * when the answers came.
     */
    private long launchedAt;

    @Before
    public void startServer() throws Exception {
        // getFields() lists only public fields, all static Strings here, so one test's loaded
        // config cannot leak into the next.
        for (Field field : AdConfig.class.getFields()) {
            field.set(null, "");
        }
        // Port 0 picks a free port; the folder starts empty, so a test that skips serve() gets a
        // 404 config answer, which takes the failure path.
        server = new AdServer(0, configs.getRoot().toPath());
        System.setProperty("stubs.server", server.url());
    }

    @After
    public void stopServer() throws Exception {
        awaitAnswers();
        server.stop();
    }

    /** Serves the sample config with pairs of data keys and values changed (null drops the key). */
    private void serve(String... changes) throws Exception {
        JSONObject config = new JSONObject(Files.readString(Path.of("stubs/adserver/apps", CONFIG)));
        // Arguments come in pairs: ("G_Inter", "", "FB_Inter", "") runs the loop for i = 0 and i =
        // 2.
        for (int i = 0; i < changes.length; i += 2) {
            config.getJSONObject("data").put(changes[i], changes[i + 1]);
        }
        Files.writeString(configs.getRoot().toPath().resolve(CONFIG), config.toString());
    }

    private void launch() {
        launchedAt = SystemClock.uptimeMillis();
        splash = Robolectric.buildActivity(ixdarel_Splash_Screen.class).setup().get();
    }

    /** Waits until both requests of the launch, config and download count, have reached their listeners. */
    private static void awaitAnswers() throws Exception {
        long end = System.currentTimeMillis() + 5000;
        // Counts on each answer leaving one trace, an onResponse log on success or a toast on
        // failure, so any two mean both listeners ran; Robolectric clears both records between
        // tests.
        while (ShadowLog.getLogsForTag("onResponse").size() + ShadowToast.shownToastCount() < 2) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            // idle() runs answers already posted to the main looper without moving virtual time,
            // so the delayed ad task stays pending.
            shadowMainLooper().idle();
        }
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private int adLayoutVisibility() {
        return splash.findViewById(R.id.showingAd).getVisibility();
    }

    private Intent opened(Class<?> activity) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(activity.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void launchOpensFullScreenWithoutTitleAndAdLayoutGone() {
        launch();
        assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(View.GONE, adLayoutVisibility());
    }

    @Test
    public void offlineShowsRetryDialogUntilOnlineThenFetchesConfig() throws Exception {
        serve();
        // Kept to go back online later; a null active network makes AdConfig.isConnected report
        // offline.
        NetworkInfo online = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Something went wrong", shadowOf(dialog).getTitle().toString());
        assertEquals("Something goes wrong please try again", shadowOf(dialog).getMessage().toString());
        Button retry = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Retry", retry.getText().toString());
        assertEquals(Color.parseColor("#05336e"), retry.getCurrentTextColor());

        retry.performClick();
        shadowMainLooper().idle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());

        shadowOf(connectivity()).setActiveNetworkInfo(online);
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitAnswers();
        assertEquals("sample-g_inter", AdConfig.gInter);
    }

    @Test
    public void servedConfigFillsAdConfig() throws Exception {
        serve();
        launch();
        awaitAnswers();
        assertEquals("sample-g_inter", AdConfig.gInter);
        assertEquals("sample-bt7", AdConfig.bt7);
    }

    @Test
    public void unsuccessfulConfigChangesNothing() throws Exception {
        // Written directly: a 200 answer whose success flag is false, so the G_Inter in its data
        // is expected to be ignored.
        Files.writeString(configs.getRoot().toPath().resolve(CONFIG), "{\"success\":false,\"data\":{\"G_Inter\":\"x\"}}");
        launch();
        awaitAnswers();
        assertEquals("", AdConfig.gInter);
    }

    @Test
    public void missingKeyKeepsTheFieldsFromItOn() throws Exception {
        serve("FB_Inter", null);
        // bt7 is the last field: gBanner, before the dropped key, is filled, fbInter stays blank
        // and bt7 keeps this seed, so filling is expected to stop at the first missing key rather
        // than skip it.
        AdConfig.bt7 = "before";
        launch();
        awaitAnswers();
        assertEquals("sample-g_banner", AdConfig.gBanner);
        assertEquals("", AdConfig.fbInter);
        assertEquals("before", AdConfig.bt7);
    }

    @Test
    public void launchPostsDownloadCount() throws Exception {
        launch();
        awaitAnswers();
        // No serve(), so the config answer fails, yet the server still counts one post for this
        // package.
        assertEquals(1, server.count("com.ixdarel.mpl.pro"));
    }

    @Test
    public void unreachableServerShowsBothFailures() throws Exception {
        server.stop();
        launch();
        awaitAnswers();
        assertTrue(ShadowToast.showedToast("Field to Load!"));
        assertTrue(ShadowToast.showedToast("Download COunt Fail"));
    }

    @Test
    public void admobInterstitialShowsAfterFourSecondsThenOpensCustomAdAndFinishes() throws Exception {
        serve();
        launch();
        awaitAnswers();
        // If the answers took d ms of virtual time after launch, this idles 3999 - d ms, ending 1
        // ms before the delayed task is due, so the ad layout is still gone.
        shadowMainLooper().idleFor(Duration.ofMillis(launchedAt + 3999 - SystemClock.uptimeMillis()));
        assertEquals(View.GONE, adLayoutVisibility());
        shadowMainLooper().runOneTask();
        assertEquals(View.VISIBLE, adLayoutVisibility());

        // The interstitial's opened and closed callbacks now run; closing is expected to start the
        // custom-ad activity, finish the splash and hide the layout again.
        shadowMainLooper().idle();
        opened(ixdarel_Custome_AD_Activity.class);
        assertTrue(splash.isFinishing());
        assertEquals(View.GONE, adLayoutVisibility());
    }

    /** With the given config changes, the AdMob load fails and the Facebook path ends the splash. */
    private void assertFacebookPathEndsSplash(String... changes) throws Exception {
        serve(changes);
        launch();
        awaitAnswers();
        // A full 4 s after the answers passes the ad delay; a blank G_Inter fails the AdMob load,
        // so the Facebook interstitial loads, or errors when FB_Inter is blank too.
        shadowMainLooper().idleFor(Duration.ofSeconds(4));
        opened(ixdarel_Custome_AD_Activity.class);
        assertTrue(splash.isFinishing());
        assertEquals(View.GONE, adLayoutVisibility());
    }

    @Test
    public void facebookInterstitialShowsWhenAdmobFailsThenOpensCustomAdAndFinishes() throws Exception {
        assertFacebookPathEndsSplash("G_Inter", "");
        assertEquals(" fb ad show thai", ShadowLog.getLogsForTag("Splash").get(0).msg);
    }

    @Test
    public void facebookLoadErrorOpensCustomAdAndFinishes() throws Exception {
        assertFacebookPathEndsSplash("G_Inter", "", "FB_Inter", "");
    }

    @Test
    public void deniedPermissionFinishesSplash() {
        launch();
        // Grant values 0 and -1 are PackageManager's granted and denied; one denial among them is
        // expected to finish the splash.
        splash.onRequestPermissionsResult(1, PERMISSIONS, new int[] {0, -1});
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantedPermissionsWithConfigLoadedOpenMainAfterTwoSeconds() {
        launch();
        AdConfig.gInter = "loaded";
        splash.onRequestPermissionsResult(1, PERMISSIONS, new int[] {0, 0});
        // 1999 ms then 1 ms more pins the main-activity start at exactly 2 s after the permission
        // result.
        shadowMainLooper().idleFor(Duration.ofMillis(1999));
        assertFalse(splash.isFinishing());
        shadowMainLooper().idleFor(Duration.ofMillis(1));
        assertTrue((opened(ixdarel_MainActivity.class).getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantedPermissionsWithoutConfigCheckConnectionAgain() {
        launch();
        // Online at launch, so no dialog yet; once offline, a granted result without a loaded
        // config is expected to bring up the retry dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        splash.onRequestPermissionsResult(1, PERMISSIONS, new int[] {0, 0});
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
