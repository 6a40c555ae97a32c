/*
 * Runs one full launch and prints which activity the splash started, asserting nothing.
 * stubs.server is set before the activity is built because c.a.b.a_2 reads it on every post, which
 * sends the app's requests to this AdServer.
 */
package com.ixdarel.mpl.pro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import adserver.AdServer;

import java.nio.file.Path;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The app's start (README): Robolectric launches the splash against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        AdServer server = new AdServer(0, Path.of("stubs/adserver/apps"));
        System.setProperty("stubs.server", server.url());
        ShadowLog.stream = System.out;
        ixdarel_Splash_Screen splash = Robolectric.buildActivity(ixdarel_Splash_Screen.class).setup().get();
        // Real time for the HTTP answers, virtual time past the 4 s ad delay.
        for (int i = 0; i < 100 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            // At most 100 rounds, about 2 s of real waiting and 10 s of virtual time, which covers
            // the 4 s delay; a recorded start ends the loop early.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash opened " + (next == null ? "nothing" : next.getComponent().getClassName())
                + "; splash finished: " + splash.isFinishing());
        server.stop();
    }
}
