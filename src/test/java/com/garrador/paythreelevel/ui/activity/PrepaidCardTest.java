/*
 * Robolectric tests cover the prepaid card flow against a fresh backend: applying from the store
 * screen and seeing the application under review, fixing and resubmitting a rejected one, hiding
 * the feature without the "QST" permission, and paging search results. `setUp` puts login values
 * into SPUtils before each test. Private helpers write and read view text directly, build the
 * merchant intent, and find a tab fragment's view or list inside the manage screen. `choosePhoto`
 * writes a small JPEG and hands it back as a gallery result. `submit` confirms the success dialog.
 */
package com.garrador.paythreelevel.ui.activity;

import static com.garrador.paythreelevel.Host.click;
import static com.garrador.paythreelevel.Host.follow;
import static com.garrador.paythreelevel.Host.start;
import static com.garrador.paythreelevel.Host.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garrador.paythreelevel.Host;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.ui.fragment.PreCardRefuseFragment;
import com.garrador.paythreelevel.ui.fragment.PreCardReviewFragment;
import com.garrador.paythreelevel.utils.SPUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PrepaidCardTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.fresh();
        // As the login of agent01 leaves it.
        SPUtils.putString("loginName", "agent01");
        SPUtils.putString("password", "123456");
        SPUtils.putString("salesId", "S001");
        // Test three clears this value and expects both prepaid entries to disappear.
        SPUtils.putString("permission", "QST");
    }

    @Test
    public void anApplicationThroughTheScreensIsStoredAndShowsUnderReview() throws Exception {
        ManageShopActivity shop = start(ManageShopActivity.class, merchant("M001"));
        // The store screen queries the card status asynchronously; "立即开通" is what the test expects
        // for M001, which has no application yet.
        waitUntil(() -> "立即开通".equals(text(shop, R.id.tv_prepaid_card)));
        click(shop.findViewById(R.id.ll_prepaid_card));
        PrepaidCardActivity form = follow(shop, PrepaidCardActivity.class);
        type(form, R.id.et_protocol_number, "XY-2024-0101");
        type(form, R.id.et_shop_brand, "Fresh Bakery");
        type(form, R.id.et_discount, "9.5");
        type(form, R.id.et_rate, "0.6");
        // Tapping the T period and typing 1 day is stored as settleType "T" and shown later as
        // "T+1"; the merge toggle is stored as holidayORTP "Y" and shown as "节假日合并汇款".
        click(form.findViewById(R.id.iv_t_period));
        type(form, R.id.et_periodT_day, "1");
        click(form.findViewById(R.id.iv_merge));
        click(form.findViewById(R.id.bt_submit));
        // With every field filled but no photos, submit is refused, and the protocol attachment
        // photo is the first one checked.
        assertEquals("请选择协议附件页照片", ShadowToast.getTextOfLatestToast());

        choosePhoto(form, R.id.iv_protocol);
        choosePhoto(form, R.id.iv_brand);
        submit(form);
        JsonObject card = backend.find("prepaidCards", "merId", "M001");
        assertEquals("0", card.get("generalCardStatus").getAsString());
        assertEquals("T", card.get("settleType").getAsString());
        assertEquals("Y", card.get("holidayORTP").getAsString());
        assertTrue(backend.uploads.containsKey(card.get("brandLogoUrl").getAsString()));
        // Exactly two uploads: the protocol page and the brand logo chosen above.
        assertEquals(2, backend.uploads.size());
        // Told by the form, the store screen asks again.
        waitUntil(() -> "已提交".equals(text(shop, R.id.tv_prepaid_card)));

        MainActivity main = start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.ll_prepaid_manage));
        PrepareCardManageActivity cards = follow(main, PrepareCardManageActivity.class);
        // The review tab loads its list asynchronously, hence the wait for one row below.
        click(cards.findViewById(R.id.rv_review_card));
        ListView review = list(cards, PreCardReviewFragment.class);
        waitUntil(() -> review.getAdapter().getCount() == 1);
        // A null convertView makes the adapter build a fresh row for reading.
        View row = review.getAdapter().getView(0, null, review);
        assertEquals("Fresh Bakery", text(row, R.id.tv_store_name));
        assertEquals("审核中", text(row, R.id.tv_status));
        click(row.findViewById(R.id.tv_status));
        PreCardInfoActivity info = follow(cards, PreCardInfoActivity.class);
        waitUntil(() -> "T+1".equals(text(info, R.id.tv_period)));
        assertEquals("XY-2024-0101", text(info, R.id.tv_protocol_number));
        assertEquals("节假日合并汇款", text(info, R.id.tv_type));
        // The reason field is visible even while under review, carrying a status message.
        assertTrue(info.findViewById(R.id.tv_reason).isShown());
        assertEquals("商户正在审核中", text(info, R.id.tv_reason));
    }

    @Test
    public void aRejectedOneIsFixedAndResubmitted() throws Exception {
        // Nothing is seeded here, so the single rejected row and its reason must come from the
        // backend's initial state.
        PrepareCardManageActivity cards = start(PrepareCardManageActivity.class, new Intent());
        click(cards.findViewById(R.id.rv_refuse_card));
        ListView refused = list(cards, PreCardRefuseFragment.class);
        waitUntil(() -> refused.getAdapter().getCount() == 1);
        View row = refused.getAdapter().getView(0, null, refused);
        assertEquals("驳回", text(row, R.id.tv_status));
        click(row.findViewById(R.id.tv_status));
        PreCardRefuseActivity refuse = follow(cards, PreCardRefuseActivity.class);
        assertEquals("结算费率有误，请补充协议附件页和品牌logo照片", text(refuse, R.id.tv_reason));
        // Modify is pressed only after the detail has loaded into dataBean, since the form opened
        // next shows those earlier values.
        waitUntil(() -> refuse.dataBean != null);
        click(refuse.findViewById(R.id.bt_modify));

        PrepaidCardActivity form = follow(refuse, PrepaidCardActivity.class);
        assertEquals("XY-2023-0042", text(form, R.id.et_protocol_number));
        assertEquals("3", text(form, R.id.et_periodD_day));
        assertTrue(form.findViewById(R.id.tv_reason).isShown());
        // The prefilled form is refused with the rate-range toast until a rate is typed.
        click(form.findViewById(R.id.bt_submit));
        assertEquals("结算费率为0-10之间", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_rate, "0.6");
        choosePhoto(form, R.id.iv_protocol);
        choosePhoto(form, R.id.iv_brand);
        submit(form);
        // A successful resubmission also finishes the rejection screen that opened the form.
        assertTrue(refuse.isFinishing());
        JsonObject card = backend.find("prepaidCards", "merId", "M002");
        assertEquals("0", card.get("generalCardStatus").getAsString());
        assertEquals("0.6", card.get("settleRate").getAsString());
        // Resubmitting resets the status to "0" and empties the rejection reason.
        assertEquals("", card.get("rejectReason").getAsString());
        // Told by the form, the tabs ask again: none rejected, Corner Shop under review.
        ListView review = list(cards, PreCardReviewFragment.class);
        waitUntil(() -> review.getAdapter().getCount() == 1);
        // With no rejected cards left, the refuse tab shows its no-data view.
        waitUntil(() -> tab(cards, PreCardRefuseFragment.class).findViewById(R.id.tv_no_data).isShown());
        assertEquals("Corner Shop", text(review.getAdapter().getView(0, null, review), R.id.tv_store_name));
    }

    @Test
    public void onlyAQstLoginSeesPrepaidCardsAndOnlyAMerchantNotYetAppliedCanApply() throws Exception {
        // M003 already shows "已提交", so tapping the entry starts no screen.
        ManageShopActivity opened = start(ManageShopActivity.class, merchant("M003"));
        waitUntil(() -> "已提交".equals(text(opened, R.id.tv_prepaid_card)));
        click(opened.findViewById(R.id.ll_prepaid_card));
        assertNull(shadowOf(opened).getNextStartedActivity());

        // An empty permission hides the prepaid entry on both the store screen and the main
        // screen.
        SPUtils.putString("permission", "");
        assertFalse(start(ManageShopActivity.class, merchant("M001")).findViewById(R.id.ll_prepaid_card).isShown());
        assertFalse(start(MainActivity.class, new Intent()).findViewById(R.id.ll_prepaid_manage).isShown());
    }

    @Test
    public void aSearchAfterAShortLastPageCanLoadMoreOfItsResults() throws Exception {
        PrepareCardManageActivity cards = start(PrepareCardManageActivity.class, new Intent());
        click(cards.findViewById(R.id.rv_refuse_card));
        ListView refused = list(cards, PreCardRefuseFragment.class);
        SmartRefreshLayout layout = tab(cards, PreCardRefuseFragment.class).findViewById(R.id.smartRefresh_layout);
        waitUntil(() -> refused.getAdapter().getCount() == 1);
        // Corner Shop alone is a short page: loading more ends the list.
        assertTrue(layout.autoLoadMore());
        assertFalse(layout.autoLoadMore());

        // Twenty-one merchants with status "1" cards, named so the search "Chain" matches them all
        // and they list under the refuse tab.
        for (int i = 1; i <= 21; i++) {
            JsonObject merchant = new JsonObject();
            merchant.addProperty("merId", "C" + i);
            merchant.addProperty("saleId", "S001");
            merchant.addProperty("merName", "Chain Store " + i);
            backend.state.getAsJsonArray("merchants").add(merchant);
            JsonObject card = new JsonObject();
            card.addProperty("merId", "C" + i);
            card.addProperty("generalCardStatus", "1");
            backend.state.getAsJsonArray("prepaidCards").add(card);
        }
        ViewGroup search = cards.findViewById(R.id.search_view_preCard);
        ((EditText) search.getChildAt(0)).setText("Chain");
        click(search.getChildAt(1));
        // The search returns a first page of 20; load-more must work again after the earlier end
        // of the list, bringing the 21st.
        waitUntil(() -> refused.getAdapter().getCount() == 20);
        assertTrue(layout.autoLoadMore());
        waitUntil(() -> refused.getAdapter().getCount() == 21);
    }

    private static Intent merchant(String merId) {
        // For "M001" this gives mid "MIDM001", with the merchant name always "Shop".
        return new Intent().putExtra("merId", merId).putExtra("mid", "MID" + merId).putExtra("merName", "Shop");
    }

    /** Submits the form, waits for its success dialog and confirms it. */
    private static void submit(PrepaidCardActivity form) throws Exception {
        click(form.findViewById(R.id.bt_submit));
        // The success dialog appears after the backend replies, so the test polls for the latest
        // dialog holding the tv_alter view.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_alter) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        click(done.findViewById(R.id.tv_alter));
        // Confirming the success dialog closes the form.
        assertTrue(form.isFinishing());
    }

    /**
     * Returns the view of the first fragment of the given class, or fails the test with the tab's
     * name.
     */
    private static View tab(PrepareCardManageActivity cards, Class<? extends Fragment> tab) {
        for (Fragment f : cards.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private static ListView list(PrepareCardManageActivity cards, Class<? extends Fragment> tab) {
        return tab(cards, tab).findViewById(R.id.listView);
    }

    /**
     * Sets text directly, without key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Searching from the decor view finds ids anywhere in the window.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Taps the photo, picks "相册" and hands back a picture as the gallery would. */
    private static void choosePhoto(Activity form, int id) throws Exception {
        // The view id is part of the file name, so the protocol and brand photos never overwrite
        // each other.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + id + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        click(form.findViewById(id));
        // Item 1 of the chooser dialog is taken as the gallery option.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The intent the form started for a result is answered with RESULT_OK and the file's Uri,
        // as a gallery would.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
