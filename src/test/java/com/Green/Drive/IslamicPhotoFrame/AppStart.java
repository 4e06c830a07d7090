package com.Green.Drive.IslamicPhotoFrame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.quotes.AppConfig;
import stub.server.QuoteServer;

/**
 * The app's start. Robolectric is this app's host here: this does the host's part and no more. It
 * creates the manifest's providers (the application is created by Robolectric), points the server-URL
 * setting at the server stand-in, launches the launcher activity, lets time pass so the splash runs
 * through to the home screen, starts each activity the app starts, and writes a PNG of each screen
 * it shows under target/screens/. Run it with the README's start command; the test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        QuoteServer server = new QuoteServer(0);
        server.start();
        AppConfig.serverUrl = server.url();
        Robolectric.setupContentProvider(PicassoProvider.class);
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = launch(intent);
            for (int screen = 1; activity != null; screen++) {
                Intent next = null;
                for (int i = 0; i < 100 && next == null; i++) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    next = shadowOf(activity).getNextStartedActivity();
                    if (next != null && next.getComponent() == null) {
                        System.out.println("left to the system: " + next);
                        next = null;
                    }
                }
                snapshot(activity, screen);
                activity = next == null ? null : launch(next);
            }
        } finally {
            server.stop();
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void snapshot(Activity activity, int screen) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
