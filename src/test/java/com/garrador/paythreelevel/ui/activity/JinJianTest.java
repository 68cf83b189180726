/*
 * Exercises JinJianManageActivity, whose ViewPager holds four tab fragments listing the logged-in
 * agent's applications, against a fresh backend seeded with three merchants. setUp resets the
 * backend, stores a logged-in session through loggedIn and starts the screen. The list and count
 * helpers find each tab's fragment by its exact class and read its ListView. Because the lists
 * fill from asynchronous replies, assertions on them poll with waitUntil. The tests cover
 * per-status counts, a search after recreation, row-view reuse, syncing between header and page,
 * and the resubmission of a rejected application through the entry screens, checked against the
 * backend's record afterwards.
 */
package com.garrador.paythreelevel.ui.activity;

import static com.garrador.paythreelevel.Host.click;
import static com.garrador.paythreelevel.Host.follow;
import static com.garrador.paythreelevel.Host.start;
import static com.garrador.paythreelevel.Host.waitUntil;
import static com.garrador.paythreelevel.ui.activity.OnboardingSteps.choose;
import static com.garrador.paythreelevel.ui.activity.OnboardingSteps.loggedIn;
import static com.garrador.paythreelevel.ui.activity.OnboardingSteps.photo;
import static com.garrador.paythreelevel.ui.activity.OnboardingSteps.pickLocation;
import static com.garrador.paythreelevel.ui.activity.OnboardingSteps.scanBankCard;
import static com.garrador.paythreelevel.ui.activity.OnboardingSteps.scanIdCard;
import static com.garrador.paythreelevel.ui.activity.OnboardingSteps.text;
import static com.garrador.paythreelevel.ui.activity.OnboardingSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garrador.paythreelevel.Host;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.ui.fragment.JinjianListFragment;
import com.garrador.paythreelevel.ui.fragment.PassJinJianFragment;
import com.garrador.paythreelevel.ui.fragment.RefuseJinJianFragment;
import com.garrador.paythreelevel.ui.fragment.RevirewJinJianFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class JinJianTest {

    private BackendServer backend;
    /**
     * Reassigned when a test builds or recreates its own instance, so the helpers always read the
     * screen currently shown.
     */
    private JinJianManageActivity manage;

    @Before
    public void setUp() throws Exception {
        backend = Host.fresh();
        loggedIn();
        manage = start(JinJianManageActivity.class, new Intent());
    }

    /** The application list of the tab whose fragment is of the given class. */
    private ListView list(Class<? extends Fragment> tab) {
        // Matches on the exact class, so a subclass of the requested tab would not be found.
        for (Fragment fragment : manage.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == tab) {
                return fragment.getView().findViewById(R.id.listView_jinjian_list_fragment);
            }
        }
        // An AssertionError makes a missing tab fail the test with its name, instead of a null
        // reaching the caller.
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** The rows a tab shows: none while its list is hidden for an empty answer. */
    private int count(Class<? extends Fragment> tab) {
        ListView list = list(tab);
        // Counts zero when no adapter is set yet or the list is hidden, so a tab that hides its
        // list for an empty answer reads as empty even if its adapter still holds older rows;
        // after the "Tea" search the refused tab reads 0 this way.
        return list.getAdapter() == null || !list.isShown() ? 0 : list.getAdapter().getCount();
    }

    @Test
    public void eachTabListsTheAgentsApplicationsOfItsStatus() throws Exception {
        // Seed: S001's merchants Fresh Bakery (Y), Corner Shop (K), Tea House (W).
        waitUntil(() -> count(JinjianListFragment.class) == 3 && count(RefuseJinJianFragment.class) == 1
                && count(PassJinJianFragment.class) == 1 && count(RevirewJinJianFragment.class) == 1);
        // The seed has one rejected merchant, so position 0 of the refused tab is Corner Shop.
        ListView refused = list(RefuseJinJianFragment.class);
        // A null convertView makes the adapter build a fresh row for the position.
        TextView status = refused.getAdapter().getView(0, null, refused).findViewById(R.id.tv_status);
        assertEquals("驳回", status.getText().toString());
    }

    @Test
    public void aSearchAfterTheScreenIsRecreatedNarrowsTheTabsItShows() throws Exception {
        // The test builds its own controller because recreate needs it; the instance from setUp is
        // then no longer read.
        ActivityController<JinJianManageActivity> screen = Robolectric.buildActivity(JinJianManageActivity.class, new Intent()).setup();
        manage = screen.get();
        waitUntil(() -> count(JinjianListFragment.class) == 3 && count(RefuseJinJianFragment.class) == 1
                && count(PassJinJianFragment.class) == 1 && count(RevirewJinJianFragment.class) == 1);
        // turned, as a rotation does: the tabs come back from the saved state
        manage = screen.recreate().get();
        // The recreated instance must reach the seed counts again, which shows that the tabs
        // restored from saved state were given data.
        waitUntil(() -> count(JinjianListFragment.class) == 3 && count(RefuseJinJianFragment.class) == 1
                && count(PassJinJianFragment.class) == 1 && count(RevirewJinJianFragment.class) == 1);
        // As the casts show, child 0 of the search view is the text field and child 1 is what
        // starts the search.
        ViewGroup search = manage.findViewById(R.id.search_view_jinjian_manage_activity);
        ((EditText) search.getChildAt(0)).setText("Tea");
        click(search.getChildAt(1));
        // "Tea" matches only Tea House, status W, so the all tab shows 1 and the refused and
        // passed tabs show 0; the review tab is not checked.
        waitUntil(() -> count(JinjianListFragment.class) == 1 && count(RefuseJinJianFragment.class) == 0
                && count(PassJinJianFragment.class) == 0);
    }

    @Test
    public void aRowViewReusedForAnApprovedApplicationOpensNoOtherOnesScreen() throws Exception {
        ListView all = list(JinjianListFragment.class);
        waitUntil(() -> all.getAdapter() != null && all.getAdapter().getCount() == 3);
        // Corner Shop (rejected), then its view reused for Fresh Bakery (approved) as the list scrolls
        View row = all.getAdapter().getView(0, all.getAdapter().getView(1, null, all), all);
        assertEquals("已通过", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        // An approved row opens no screen, so a click listener left over from the rejected row
        // would show up here as a started activity.
        click(row.findViewById(R.id.tv_status));
        assertNull(shadowOf(manage).getNextStartedActivity());
    }

    @Test
    public void aPageChangeLightsTheHeaderATapOnItShows() {
        ViewPager pager = manage.findViewById(R.id.viewPager_jinjian_manage);
        // The header row is the parent of quanbu_parent; child i of it is the header for page i.
        ViewGroup headers = (ViewGroup) manage.findViewById(R.id.quanbu_parent).getParent();
        // Counting down from the last page makes every setCurrentItem an actual change from the
        // current page 0, so each call fires the pager's page change.
        for (int page = headers.getChildCount() - 1; page >= 0; page--) {
            pager.setCurrentItem(page);
            // Child 1 inside the header's first child is the marker that must be visible for the
            // selected page.
            ViewGroup header = (ViewGroup) ((ViewGroup) headers.getChildAt(page)).getChildAt(0);
            assertEquals(View.VISIBLE, header.getChildAt(1).getVisibility());
        }
        for (int page = 0; page < headers.getChildCount(); page++) {
            // Each header tap must move the pager to the page with the same index.
            click(headers.getChildAt(page));
            assertEquals(page, pager.getCurrentItem());
        }
    }

    @Test
    public void aRejectedApplicationFixedThroughTheEntryScreensGoesBackUnderReview() throws Exception {
        waitUntil(() -> count(RefuseJinJianFragment.class) == 1);
        ListView refused = list(RefuseJinJianFragment.class);
        click(refused.getAdapter().getView(0, null, refused).findViewById(R.id.tv_status));
        JinJianRefuseActivity refusal = follow(manage, JinJianRefuseActivity.class);
        // The refusal reason shown comes from the seeded record of the rejected application.
        assertEquals("The bank card photo is unreadable", text(refusal, R.id.tv_reason));
        // the record the entry screen is filled from comes with the reply; until then the loading dialog shows
        waitUntil(() -> refusal.dataBean != null);
        click(refusal.findViewById(R.id.bt_modify));
        PersonStoreEntryActivity entry = follow(refusal, PersonStoreEntryActivity.class);
        scanIdCard(entry, "王芳", "110101199003071233", "20150301-20350301");
        scanBankCard(entry, "6222021234567890123");
        // The bank name is filled in from the scanned card number after a reply, so the test waits
        // for it before choosing a branch.
        waitUntil(() -> "中国工商银行".equals(text(entry, R.id.tv_bank_type)));
        choose(entry, R.id.ll_branch_bank, BankBranchActivity.class, R.id.lv_branck_bank, "中国工商银行北京西城支行");
        photo(entry, R.id.iv_handle_card);
        type(entry, R.id.et_loginPhone, "13800000002");
        type(entry, R.id.et_contact_phone, "13800000002");
        type(entry, R.id.et_contact_name, "王芳");
        type(entry, R.id.et_contact_idCard, "110101199003071233");
        // Choosing the no-license option makes the next button lead to PersonNoLicenseActivity.
        click(entry.findViewById(R.id.ll_no_license));
        click(entry.findViewById(R.id.bt_next));
        PersonNoLicenseActivity shop = follow(entry, PersonNoLicenseActivity.class);
        type(shop, R.id.et_shop_name, "Corner Shop");
        choose(shop, R.id.ll_industry_type, IndustryTypeActivity.class, R.id.lv_industry_type, "餐饮");
        pickLocation(shop, R.id.ll_shop_location, "王府井", "东城区王府井大街255号", "110101");
        photo(shop, R.id.iv_store_photo);
        photo(shop, R.id.iv_store_operation);
        photo(shop, R.id.iv_desk_photo);
        click(shop.findViewById(R.id.bt_submit));
        // The shop screen finishes once the submission is accepted.
        waitUntil(shop::isFinishing);

        // The refusal screen is closed along with the entry chain after the resubmission.
        assertTrue(refusal.isFinishing());
        // Record M002 must now hold status W, the status the review tab counts, together with the
        // newly scanned card number.
        assertEquals("W", backend.find("merchants", "merId", "M002").get("approveStatus").getAsString());
        assertEquals("6222021234567890123", backend.find("merchants", "merId", "M002").get("bankAccNo").getAsString());
        // the refresh broadcast reloads the tabs
        waitUntil(() -> count(RefuseJinJianFragment.class) == 0 && count(RevirewJinJianFragment.class) == 2);
    }
}
