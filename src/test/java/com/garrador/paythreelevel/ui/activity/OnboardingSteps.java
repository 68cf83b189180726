package com.garrador.paythreelevel.ui.activity;

import static com.garrador.paythreelevel.Host.click;
import static com.garrador.paythreelevel.Host.follow;
import static com.garrador.paythreelevel.Host.start;
import static com.garrador.paythreelevel.Host.waitUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.utils.SPUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import dalravex.bankcard.CardRecoActivity;
import dalravex.idcard.CaptureActivity;

/** What a user does on the onboarding screens, shared by the personal and company entry tests. */
class OnboardingSteps {

    /** Logged in as the seeded agent S001; the app may use the camera and the location. */
    static void loggedIn() {
        SPUtils.putString("loginName", "agent01");
        SPUtils.putString("password", "123456");
        SPUtils.putString("salesId", "S001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** A picture file, as a camera would leave it. */
    static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the choice in the dialog that shows. */
    static void dialog(String choice) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice);
    }

    /** Clicks the view in root that shows the text (a dialog row, a button). */
    static void tap(View root, String text) {
        View found = find(root, text);
        assertNotNull("nothing shows " + text, found);
        click(found);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps the photo slot and picks the album; the picture chosen there comes back as the result.
     * (The camera's file Uri would go through MediaStore, which Robolectric has no provider for.)
     */
    static void photo(Activity screen, int slot) throws IOException {
        click(screen.findViewById(slot));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent request = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture("album" + slot))));
    }

    /** The screen the caller started for a result gives its answer back, as the system does. */
    static void answer(Activity caller, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
    }

    /** Opens the list picker behind the view, waits for its rows, taps the row with the text. */
    static void choose(Activity caller, int view, Class<? extends Activity> picker, int list, String text)
            throws InterruptedException {
        click(caller.findViewById(view));
        Activity screen = follow(caller, picker);
        ListView rows = screen.findViewById(list);
        waitUntil(() -> row(rows, text) >= 0);
        int position = row(rows, text);
        rows.performItemClick(null, position, rows.getItemIdAtPosition(position));
        answer(caller, screen);
    }

    /** The position of the list's row that shows the text, -1 while none does. */
    private static int row(ListView rows, String text) {
        for (int i = 0; i < rows.getCount(); i++) {
            if (find(rows.getAdapter().getView(i, null, rows), text) != null) {
                return i;
            }
        }
        return -1;
    }

    /** Scans both sides of an ID card: the engine stand-in is handed each side's picture and text. */
    static void scanIdCard(Activity screen, String name, String number, String validity) throws IOException {
        click(screen.findViewById(R.id.iv_identify));
        Intent scan = shadowOf(screen).getNextStartedActivity();
        scan.putExtra(CaptureActivity.EXTRA_PIC_PATH, picture("id-face").getPath())
                .putExtra(CaptureActivity.EXTRA_NAME, name).putExtra(CaptureActivity.EXTRA_CARD_NUM, number);
        CaptureActivity capture = start(CaptureActivity.class, scan);
        // two seconds on, the screen asks for the emblem side
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Bundle back = new Bundle();
        back.putString(CaptureActivity.EXTRA_PIC_PATH, picture("id-back").getPath());
        back.putString(CaptureActivity.EXTRA_VALID_DATE, validity);
        capture.recognize(back);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(capture.isFinishing());
    }

    /** Scans a bank card: the engine stand-in is handed its picture and number. */
    static void scanBankCard(Activity screen, String number) throws IOException {
        click(screen.findViewById(R.id.iv_bank_card));
        Intent scan = shadowOf(screen).getNextStartedActivity();
        scan.putExtra(CardRecoActivity.EXTRA_PIC_PATH, picture("bank-card").getPath())
                .putExtra(CardRecoActivity.EXTRA_NUMBERS, number);
        CardRecoActivity reco = start(CardRecoActivity.class, scan);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(reco.isFinishing());
    }

    /**
     * Locates the device, opens the map picker and picks a place. AMap's POI service is out of
     * reach here, so the place its search would list is put in the picker's list.
     */
    static void pickLocation(Activity caller, int view, String title, String address, String adCode)
            throws InterruptedException {
        click(caller.findViewById(view));
        LocationManager manager = (LocationManager) caller.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.915);
        here.setLongitude(116.404);
        shadowOf(manager).simulateLocation(here);
        // the city is looked up off the main thread; the map opens with its answer
        waitUntil(() -> shadowOf(caller).peekNextStartedActivity() != null);
        StoreLocationActivity map = follow(caller, StoreLocationActivity.class);
        PoiItem poi = new PoiItem("B000A8UIN8", new LatLonPoint(39.915, 116.404), title, address);
        poi.setAdCode(adCode);
        List<PoiItem> pois = ReflectionHelpers.getField(map, "mPoiItemList");
        pois.add(poi);
        ListView list = map.findViewById(R.id.listView_store_location_activity);
        ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        list.performItemClick(null, 0, 0);
        answer(caller, map);
    }
}
