package com.garrador.paythreelevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start command (README): starts the backend replacement, launches the manifest's launcher
 * activity as the device would, lets its timers run, and prints and screenshots the screen that
 * shows. -Dsteps=a,b=text,... then acts as the user: a clicks the view with id a, b=text types
 * into view b; each step prints the screen it leads to.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private Activity top;

    @Test
    public void start() throws Exception {
        System.out.println("backend replacement at " + Host.fresh().url());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        top = Host.start(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
        settle();
        show(0);
        String steps = System.getProperty("steps", "");
        int n = 0;
        for (String step : steps.isEmpty() ? new String[0] : steps.split(",")) {
            String[] idAndText = step.split("=", 2);
            View view = find(idAndText[0]);
            if (idAndText.length > 1) {
                ((TextView) view).setText(idAndText[1]);
            } else {
                Host.click(view);
            }
            settle();
            show(++n);
        }
    }

    /** Lets timers and replies run and starts each screen the app asks for, as the system would. */
    private void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                top = Host.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            }
        }
    }

    private View find(String idName) {
        int id = top.getResources().getIdentifier(idName, "id", top.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : top.findViewById(id);
    }

    private void show(int step) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean withDialog = dialog != null && dialog.isShowing();
        String name = top.getClass().getSimpleName() + (withDialog ? "+dialog" : "");
        System.out.println("screen: " + name + (top.isFinishing() ? " (closing)" : ""));
        View screen = top.getWindow().getDecorView();
        String file = withDialog ? Host.screenshot(step + "-" + name, screen, dialog.getWindow().getDecorView()).getPath()
                : Host.screenshot(step + "-" + name, screen).getPath();
        System.out.println("screenshot: " + file);
    }
}
