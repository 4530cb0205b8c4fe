/*
 * Drives the app under Robolectric from each activity that starts a flow: the launcher's page
 * screen, the menu's timer buttons and ads, and the incoming-call screen's answer and end buttons.
 * Time moves only through idle, so each timing check idles to one millisecond short of the delay,
 * expects nothing, then idles one more. Started activities are read back in start order through
 * assertStarted. Private fields such as the ringtone player and the interstitial are read by
 * reflection through field.
 */
package fake.talk.ben.callbentalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.webkit.WebView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

/** The app's flows, each run from the activity that starts it. */
@RunWith(RobolectricTestRunner.class)
public class FakeCallTest {

    @Before
    public void hostPlaysAnyMedia() {
        // Robolectric's MediaPlayer only plays sources it has media info for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void startsFromLauncherWithPageThenOpensMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity is resolved from the manifest, so this test follows whichever
        // class is declared as the entry point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).create().get();

        WebView web = splash.findViewById(R.id.web);
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // read returns -1 for an empty file, so this fails when index.html is empty.
        assertTrue(splash.getAssets().open("index.html").read() > 0);

        // Nothing starts after 9999 ms, and the 10000th millisecond starts the menu, so the splash
        // delay is exactly 10000 ms.
        idle(9999);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1);
        assertStarted(Main3Activity.class, splash);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachTimerSchedulesACallAfterItsDelay() {
        Main3Activity menu = Robolectric.buildActivity(Main3Activity.class).setup().get();
        // The two arrays are parallel: buttons[i] must schedule its call after delays[i]
        // milliseconds.
        int[] buttons = {R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button8};
        long[] delays = {5000, 15000, 45000, 120000, 600000};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // The toast count is never reset inside the loop, so the click at index i makes the
            // total i + 1.
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals("Fake Call Scheduled...!!", ShadowToast.getTextOfLatestToast());
            // For button3, nothing starts after 14999 ms, and the call screen starts at 15000 ms.
            idle(delays[i] - 1);
            assertNull(shadowOf(menu).getNextStartedActivity());
            idle(1);
            assertStarted(call.class, menu);
        }

        // Two clicks schedule two separate calls rather than one replacing the other, so both call
        // screens start within the same 5000 ms.
        menu.findViewById(R.id.button2).performClick();
        menu.findViewById(R.id.button2).performClick();
        idle(5000);
        assertStarted(call.class, menu);
        assertStarted(call.class, menu);
    }

    @Test
    public void adsLoadAtStartShowAfterACallAndReloadWhenClosed() throws Exception {
        Main3Activity menu = Robolectric.buildActivity(Main3Activity.class).setup().get();
        // The banner stub keeps the request passed to loadAd, so a non-null value shows that the
        // menu asked for a banner.
        assertNotNull(field(menu.findViewById(R.id.adView), "request"));
        InterstitialAd interstitial = (InterstitialAd) field(menu, "mInterstitialAd");
        assertTrue(interstitial.isLoaded());

        // Keeps the menu's own listener so the wrapper can forward to it after recording the
        // loaded flag.
        AdListener menuListener = (AdListener) field(interstitial, "listener");
        boolean[] loadedWhenClosed = new boolean[1];
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // In the stub, show clears loaded before it calls onAdClosed, so this records
                // false. The menu's listener then reloads, which makes isLoaded true again at the
                // end.
                loadedWhenClosed[0] = interstitial.isLoaded();
                menuListener.onAdClosed();
            }
        });
        menu.findViewById(R.id.button2).performClick();
        idle(5000);
        assertStarted(call.class, menu);
        assertFalse(loadedWhenClosed[0]);
        assertTrue(interstitial.isLoaded());
    }

    @Test
    public void incomingCallRingsTheRingtone() throws Exception {
        MediaPlayer ringtone = ring(Robolectric.buildActivity(call.class).setup().get());
        assertEquals(R.raw.mp, shadowOf(ringtone).getSourceResId());
        assertEquals(State.STARTED, shadowOf(ringtone).getState());
    }

    @Test
    public void answerOpensTalkScreenAndPausesRingtone() throws Exception {
        call screen = Robolectric.buildActivity(call.class).setup().get();
        screen.findViewById(R.id.answ).performClick();
        Intent talk = assertStarted(speak.class, screen);
        // Reads the same player field, so the screen must keep one player from onCreate through
        // the click for this to see PAUSED.
        assertEquals(State.PAUSED, shadowOf(ring(screen)).getState());

        speak speaking = Robolectric.buildActivity(speak.class, talk).setup().get();
        // The content frame holds exactly one child, the inflated talk layout.
        assertEquals(1, ((android.view.ViewGroup) speaking.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void endReturnsToMenuAndPausesRingtone() throws Exception {
        call screen = Robolectric.buildActivity(call.class).setup().get();
        screen.findViewById(R.id.end).performClick();
        assertStarted(Main3Activity.class, screen);
        assertEquals(State.PAUSED, shadowOf(ring(screen)).getState());
    }

    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Each call takes the next intent off the shadow's queue, so checks must follow start order.
     * An empty queue gives null and fails at getComponent.
     */
    private static Intent assertStarted(Class<?> expected, Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return started;
    }

    private static MediaPlayer ring(call screen) throws Exception {
        return (MediaPlayer) field(screen, "mediaPlayer");
    }

    /**
     * getDeclaredField searches only the owner's exact runtime class, so the field must be
     * declared there and not inherited.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
