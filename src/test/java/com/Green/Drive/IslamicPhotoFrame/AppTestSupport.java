package com.Green.Drive.IslamicPhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.ads.AdConfig;
import app.ads.AdManager;
import app.quotes.AppConfig;
import stub.server.QuoteServer;

/**
 * What every test of the app needs: the host's part (the manifest's Picasso provider, the server
 * stand-in on a free port behind the app's server-URL setting, the permissions a user grants), the
 * shipped ad settings, and a way to let the app's main looper and background threads run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public abstract class AppTestSupport {

    protected QuoteServer server;

    @Before
    public void startHost() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        server = new QuoteServer(0);
        server.start();
        AppConfig.serverUrl = server.url();
        AdConfig.settings = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopHost() {
        server.stop();
        AdConfig.settings = null;
    }

    /** Lets ms of app time pass, with short real pauses so network threads can answer. */
    protected static void idle(long ms) {
        for (long done = 0; done < ms; done += 100) {
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Lets the app run until the condition holds (at most 20 s of app time). */
    protected static void until(String what, BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle(100);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A finger put down at the first point, moved through the others and lifted at the last. */
    protected static void finger(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        int last = xy.length - 2;
        for (int i = 0; i <= last; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == last ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, xy[i], xy[i + 1], 0));
        }
        idle(100);
    }

    /** A finger tap on the list row at the position, as a user gives it. */
    protected static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        finger(list, x, y, x, y);
    }

    /** Ads on (1) or off (0), in the shipped settings. */
    protected static void setAds(int enabled) {
        AdConfig.load().addProperty("ads_enabled", enabled);
    }

    /** Ads on, a rewarded ad ready: the slots get its close callback and reward listener. */
    protected static Object[] rewardedAdReady() {
        setAds(1);
        final Object[] shown = new Object[2];
        AdManager.rewardEarned = false;
        AdManager.loadedRewardedAd = new RewardedAd() {
            public void setFullScreenContentCallback(FullScreenContentCallback callback) { shown[0] = callback; }
            public void show(Activity activity, OnUserEarnedRewardListener listener) { shown[1] = listener; }
        };
        return shown;
    }

    /** The user watches the rewarded ad to the end and closes it. */
    protected static void earnAndClose(Object[] shown) {
        ((OnUserEarnedRewardListener) shown[1]).onUserEarnedReward(new RewardItem() {});
        ((FullScreenContentCallback) shown[0]).onAdDismissedFullScreenContent();
        idle(100);
    }

    /** Where the editor saves and my creations looks: Pictures/<app name>. */
    protected static File savedFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    /** The request the server got at that place in its log. */
    protected void assertRequest(int index, String method, String catId, int page) {
        JsonObject request = server.requests().get(index);
        assertEquals(method, request.get("method_name").getAsString());
        assertEquals(catId, request.get("image_quotes_cat_id").getAsString());
        assertEquals(page, request.get("page").getAsInt());
    }

    protected static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    /** The activity `from` started last, which must be of the given type, created and shown as the host would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
