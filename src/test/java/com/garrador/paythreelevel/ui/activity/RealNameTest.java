/*
 * Robolectric UI tests of the real-name certification screens, driven from the certification list
 * against the backend that Host.fresh hands back before each test. setUp writes a logged-in
 * agent's values into SPUtils, so the screens start as they would after a login. The helper fix
 * walks the list to its rejected tab, opens a row's refusal screen and then the correction form
 * that its modify button starts. scanPortrait, choosePhoto and pickDate then feed that form the
 * results that the ID-card scanner, the gallery and the date dialog would give. Each test checks
 * the toasts, whether the form finishes, and the records and uploads the backend ends up holding.
 */
package com.garrador.paythreelevel.ui.activity;

import static com.garrador.paythreelevel.Host.click;
import static com.garrador.paythreelevel.Host.follow;
import static com.garrador.paythreelevel.Host.start;
import static com.garrador.paythreelevel.Host.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garrador.paythreelevel.Host;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import dalravex.idcard.CaptureActivity;

@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    /**
     * Replaced in each setUp. Tests read its realNames records and its uploads to see what the
     * screens sent.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.fresh();
        // As the login of agent01 leaves it.
        SPUtils.putString("loginName", "agent01");
        SPUtils.putString("password", "123456");
        SPUtils.putString("salesId", "S001");
        SPUtils.putString("userLoginName", "agent01");
        SPUtils.putString("permission", "QST");
    }

    @Test
    public void aRejectedCompanyFixedThroughTheScreensGoesBackUnderReview() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        // Entering through the main screen's tile means the list is opened from main, as it is in
        // the app.
        click(main.findViewById(R.id.shimingrenzheng_manage_parent));
        ShiMingRenZhengListActivity list = follow(main, ShiMingRenZhengListActivity.class);
        ListView rows = list.findViewById(R.id.listView_shiming_activity);
        // Row 0 of the rejected tab opens the company form. The contact-name check shows that the
        // form was prefilled from that record.
        RealNameCompanyActivity form = fix(list, 0, RealNameCompanyActivity.class);
        assertEquals("WangFang", text(form, R.id.et_contact_name));

        // The legal person's ID card, both sides, through the recognition screen.
        CaptureActivity capture = scanPortrait(form, "2018.07.07-2038.07.07");
        // After the portrait side is read, the capture screen asks for the other side after a
        // delay. Idling two seconds of main-looper time lets that step run before recognize is
        // given the back side.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // then the emblem side is asked for
        Bundle back = new Bundle();
        back.putString(CaptureActivity.EXTRA_PIC_PATH, picture("back").getPath());
        back.putString(CaptureActivity.EXTRA_VALID_DATE, "2018.07.07-2038.07.07");
        // The back side carries its own picture path and the same validity. Once it is recognized,
        // the capture screen finishes and the form gets the card's number and dates.
        capture.recognize(back);
        ShadowLooper.idleMainLooper();
        assertTrue(capture.isFinishing());
        assertEquals("110101198807075678", text(form, R.id.et_acoount_personID));
        // The validity 2018.07.07-2038.07.07 is split at the dash, and the part after it becomes
        // the legal person's end date.
        assertEquals("2038.07.07", text(form, R.id.tv_legal_endTime));

        // The licence photo from the gallery, its dates from the picker.
        choosePhoto(form, R.id.iv_license);
        // pickDate confirms whatever date the dialog shows, so the test never fixes the licence
        // dates. That is why the record's licenceExp is only matched against the pattern
        // yyyy-MM-dd,yyyy-MM-dd.
        pickDate(form, R.id.ll_license_startTime);
        pickDate(form, R.id.ll_license_endTime);

        // Submitting runs in the background, so the test waits for the form to finish before
        // reading the backend.
        click(form.findViewById(R.id.bt_next));
        waitUntil(form::isFinishing);
        // Looked up by the record's jhMid. An approveStatus of "2" is the value this test takes as
        // back under review.
        JsonObject record = backend.find("realNames", "jhMid", "W001");
        assertEquals("2", record.get("approveStatus").getAsString());
        assertEquals("ChenJing", record.get("legalPerson").getAsString());
        assertTrue(record.get("licenceExp").getAsString().matches("\\d{4}-\\d\\d-\\d\\d,\\d{4}-\\d\\d-\\d\\d"));
        assertEquals(3, backend.uploads.size());
        // Told by the form, the list shows two rejected ones left.
        waitUntil(() -> rows.getAdapter().getCount() == 2);
    }

    @Test
    public void tabsAndSearchFilterTheListAndARevokedOneShowsAsSuch() throws Exception {
        ShiMingRenZhengListActivity list = start(ShiMingRenZhengListActivity.class, new Intent());
        ListView rows = list.findViewById(R.id.listView_shiming_activity);
        // Six rows is the unfiltered list of all seeded records. The search is only used once they
        // are in, so a late first reply cannot overwrite the filtered one.
        waitUntil(() -> rows.getAdapter().getCount() == 6);
        ViewGroup search = list.findViewById(R.id.search_view_shiming_activity);
        ((EditText) search.getChildAt(0)).setText("ZhaoMin");
        click(search.getChildAt(1));
        waitUntil(() -> rows.getAdapter().getCount() == 2);
        // row builds the view from the adapter, so the status text can be read without the
        // ListView laying the row out.
        assertEquals("已撤销", text(row(rows, 1), R.id.tv_status_renzheng_list));

        // A revoked row opens the same refusal screen as a rejected one, with its own status and
        // reason texts.
        shadowOf(rows).performItemClick(1);
        RenZhengRefuseActivity refuse = follow(list, RenZhengRefuseActivity.class);
        assertEquals("审核被撤销", text(refuse, R.id.tv_status));
        assertEquals("商户申请撤销", text(refuse, R.id.tv_reason));

        // This tab has no records, so the adapter drops to zero, the empty-text view is shown and
        // no row views remain.
        click(list.findViewById(R.id.yidongjie_parent_shiming_activity));
        waitUntil(() -> rows.getAdapter().getCount() == 0);
        assertTrue(list.findViewById(R.id.tv_null_shiming_activity).isShown());
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void aSmallShopWithoutItsInsidePhotoIsRefusedByTheScreen() throws Exception {
        // Row 2 of the rejected tab is the record whose modify button opens the small-shop form.
        RealNameSmallShopActivity form = fix(start(ShiMingRenZhengListActivity.class, new Intent()), 2,
                RealNameSmallShopActivity.class);
        EditText contact = form.findViewById(R.id.et_contact_name);
        // With the contact emptied, the first check fails and the form shows a toast before
        // anything is sent.
        contact.setText("");
        click(form.findViewById(R.id.bt_next));
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        contact.setText("ZhaoMin");
        // Only three of the four photos are chosen. Leaving out iv_shop_detail trips the
        // inside-photo check, and the form stays open.
        choosePhoto(form, R.id.iv_card_face);
        choosePhoto(form, R.id.iv_card_national);
        choosePhoto(form, R.id.iv_shop_photo);
        click(form.findViewById(R.id.bt_next));
        assertEquals("请选择门店内部经营照照片", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // With the fourth photo chosen, the form passes its checks, sends the record and finishes.
        choosePhoto(form, R.id.iv_shop_detail);
        click(form.findViewById(R.id.bt_next));
        waitUntil(form::isFinishing);
        assertEquals("2", backend.find("realNames", "jhMid", "W003").get("approveStatus").getAsString());
        assertEquals(4, backend.uploads.size());
    }

    @Test
    public void aCorrectionOfARecordNoLongerRejectedIsRefusedByTheServer() throws Exception {
        // Row 1 of the rejected tab opens the person form.
        RealNamePersonActivity form = fix(start(ShiMingRenZhengListActivity.class, new Intent()), 1,
                RealNamePersonActivity.class);
        // Meanwhile the record was fixed elsewhere.
        backend.find("realNames", "jhMid", "W002").addProperty("approveStatus", "2");
        choosePhoto(form, R.id.iv_card_face);
        choosePhoto(form, R.id.iv_card_national);
        choosePhoto(form, R.id.iv_license);
        // The screen's own checks pass, so the refusal can only come from the server. The toast
        // follows the reply rather than the click, hence waitUntil.
        click(form.findViewById(R.id.bt_next));
        waitUntil(() -> "该记录不是驳回或撤销状态，不能修改".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    @Test
    public void aScannedValidityWithoutItsEndDateStillFillsTheLegalPerson() throws Exception {
        RealNamePersonActivity form = fix(start(ShiMingRenZhengListActivity.class, new Intent()), 1,
                RealNamePersonActivity.class);
        // Taken before the scan so it can be compared afterwards. A validity of 2018.07.07 has no
        // part after a dash, so the end date must stay as it was while the name is still filled.
        String end = text(form, R.id.tv_legal_endTime);
        scanPortrait(form, "2018.07.07");
        assertEquals("ChenJing", text(form, R.id.et_account_name));
        assertEquals(end, text(form, R.id.tv_legal_endTime));
    }

    /** Opens the form's ID-card recognition and returns it with ChenJing's portrait side read. */
    private static CaptureActivity scanPortrait(Activity form, String validDate) throws Exception {
        // Granted before the tap, so the next started activity is read as the scanner's intent
        // straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(form.findViewById(R.id.iv_identify));
        // The intent the form started is reused, with extras added as the scanner would read them.
        // It is then started as a real CaptureActivity so its own result path runs.
        Intent scan = shadowOf(form).getNextStartedActivity()
                .putExtra(CaptureActivity.EXTRA_PIC_PATH, picture("face").getPath())
                .putExtra(CaptureActivity.EXTRA_NAME, "ChenJing")
                .putExtra(CaptureActivity.EXTRA_CARD_NUM, "110101198807075678")
                .putExtra(CaptureActivity.EXTRA_VALID_DATE, validDate);
        return start(CaptureActivity.class, scan);
    }

    /** From the list's rejected tab: the row, its rejection, and the form its "modify" opens. */
    private static <T extends Activity> T fix(ShiMingRenZhengListActivity list, int row, Class<T> form) throws Exception {
        ListView rows = list.findViewById(R.id.listView_shiming_activity);
        // the first reply (all six) would replace the tab's if it came after it
        waitUntil(() -> rows.getAdapter().getCount() == 6);
        // The rejected tab shows three records.
        click(list.findViewById(R.id.bohui_parent_shiming_activity));
        waitUntil(() -> rows.getAdapter().getCount() == 3);
        // Checks that the chosen position really is a rejected record before opening it.
        assertEquals("驳回", text(row(rows, row), R.id.tv_status_renzheng_list));
        shadowOf(rows).performItemClick(row);
        RenZhengRefuseActivity refuse = follow(list, RenZhengRefuseActivity.class);
        assertEquals("审核被驳回", text(refuse, R.id.tv_status));
        // The refusal screen shows a loading dialog. The modify tap waits until that dialog
        // closes, so the screen has the record by then.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        click(refuse.findViewById(R.id.bt_modify));
        return follow(refuse, form);
    }

    /**
     * Built from the adapter with no recycled view, so a row can be read even if the ListView has
     * not laid it out.
     */
    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Searches from the decor view, so an id anywhere in the window is found, not only in the
        // content view.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** A picture the camera or the gallery could give. */
    private static File picture(String name) throws Exception {
        // The file is named after the argument inside the cache dir. The same name overwrites the
        // earlier file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 64x40 ARGB bitmap compressed as JPEG at quality 90 gives a small but decodable
            // picture.
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Taps the photo, picks "相册" and hands back a picture as the gallery would. */
    private static void choosePhoto(Activity form, int id) throws Exception {
        click(form.findViewById(id));
        // Item 1 of the photo-source dialog is the gallery choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // The result carries a file Uri, as a gallery pick would. The id in the file name gives
        // each photo view its own file.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("photo" + id))));
    }

    /** Opens the date picker of the row and confirms the date it shows. */
    private static void pickDate(Activity form, int id) {
        click(form.findViewById(id));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm button is found by its text, because the dialog's button is not reached by
        // id here.
        click(withText(dialog.getWindow().getDecorView(), "确定"));
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * whose text matches exactly. It returns null when none matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
