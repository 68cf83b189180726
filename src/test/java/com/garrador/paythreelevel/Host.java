package com.garrador.paythreelevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.garrador.paythreelevel.db.MyDataBaseManager;
import com.garrador.paythreelevel.utils.SPUtils;
import com.garrador.paythreelevel.utils.Utils;
import com.garrador.paythreelevel.utils.location.GaodeLocation;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The host's part under Robolectric: the backend replacement the app is pointed at, starting the
 * screens that the app asks for, waiting for the replies, screenshots.
 */
public class Host {

    private static BackendServer backend;

    /**
     * A fresh install, as each test wants it: the backend replacement at its seed with the app
     * pointed at it, and none of the app's static state (preferences, saved logins, last click)
     * left from the test before.
     */
    public static BackendServer fresh() throws IOException {
        if (backend == null) {
            backend = new BackendServer(BackendServer.SEED).start(0);
            System.setProperty("paythreelevel.server", backend.url());
        }
        backend.reset();
        ((SharedPreferences) ReflectionHelpers.callStaticMethod(SPUtils.class, "getSharedPreferences"))
                .edit().clear().commit();
        ReflectionHelpers.setStaticField(MyDataBaseManager.class, "mManager", null);
        // Robolectric's clock starts again with each test; the double-click guard's last click must too.
        ReflectionHelpers.setStaticField(Utils.class, "lastClickTime", 0L);
        // The location wrapper holds the last test's application and its LocationManager.
        ReflectionHelpers.setStaticField(GaodeLocation.class, "singleton", null);
        // ButterKnife's click guard stays shut when a click of the test before threw.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return backend;
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that the given one asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return start(expected, intent);
    }

    /** Checks that the screen's web view loaded the replacement's path, and returns the page served there. */
    public static String served(Activity screen, int webView, String path) throws IOException {
        String url = shadowOf((WebView) screen.findViewById(webView)).getLastLoadedUrl();
        assertEquals(backend.url() + path, url);
        return new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** Runs the main looper (replies, timers) until the condition holds, for ten seconds at most. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** A click as a user makes it, at least a second after the last one. */
    public static void click(View view) {
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the windows (needs GraphicsMode NATIVE), each later one centred on the first, into target/screens/NAME.png. */
    public static File screenshot(String name, View... windows) throws IOException {
        View root = windows[0];
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (int i = 1; i < windows.length; i++) {
            canvas.save();
            canvas.translate((root.getWidth() - windows[i].getWidth()) / 2f, (root.getHeight() - windows[i].getHeight()) / 2f);
            windows[i].draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
