/*
 * Two tests cover the company-merchant entry flow, with the login set by OnboardingSteps after a
 * fresh backend. The first walks from the workbench tile through the entry form and the
 * shop-detail form to submission. It then checks that both screens close, the backend stores a
 * record for review with the mapped fields, seven uploads arrive, and the draft preferences saved
 * on pause are emptied. The second checks that a missing card type stops the form with a toast and
 * starts no screen.
 */
package com.garrador.paythreelevel.ui.activity;

import static com.garrador.paythreelevel.Host.click;
import static com.garrador.paythreelevel.Host.follow;
import static com.garrador.paythreelevel.Host.start;
import static com.garrador.paythreelevel.Host.waitUntil;
import static com.garrador.paythreelevel.ui.activity.OnboardingSteps.choose;
import static com.garrador.paythreelevel.ui.activity.OnboardingSteps.dialog;
import static com.garrador.paythreelevel.ui.activity.OnboardingSteps.loggedIn;
import static com.garrador.paythreelevel.ui.activity.OnboardingSteps.photo;
import static com.garrador.paythreelevel.ui.activity.OnboardingSteps.pickLocation;
import static com.garrador.paythreelevel.ui.activity.OnboardingSteps.scanIdCard;
import static com.garrador.paythreelevel.ui.activity.OnboardingSteps.text;
import static com.garrador.paythreelevel.ui.activity.OnboardingSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.garrador.paythreelevel.Host;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CompanyStoreEntryTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // fresh clears the preferences, so loggedIn must come after it.
        backend = Host.fresh();
        loggedIn();
    }

    @Test
    public void aCompanyMerchantIsStoredForReviewWithItsFields() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent().putExtra("isLogin", "1"));
        click(main.findViewById(R.id.mer_in_parent));
        // The option chosen here decides which entry screen follows.
        dialog("企业商户");
        CompanyStoreEntryActivity entry = follow(main, CompanyStoreEntryActivity.class);

        // The expiry typed as "20180101-20380101" is expected to be stored as "20180101,20380101".
        scanIdCard(entry, "王强", "110105198506124561", "20180101-20380101");
        click(entry.findViewById(R.id.tv_cardType));
        dialog("身份证");
        photo(entry, R.id.iv_license);
        photo(entry, R.id.iv_company_prove);
        type(entry, R.id.et_corporate_name, "北京味美餐饮有限公司");
        type(entry, R.id.et_account_no, "110912345610201");
        choose(entry, R.id.ll_choose_bank, BankInfoDetailActivity.class, R.id.lv_bank, "招商银行");
        choose(entry, R.id.ll_branch_bank, BankBranchActivity.class, R.id.lv_branck_bank, "招商银行北京分行营业部");
        click(entry.findViewById(R.id.iv_poor_shop));
        click(entry.findViewById(R.id.iv_shoudong)); // T1 settlement
        // A typed rate of 5 is stored as "0.005", i.e. per mille.
        type(entry, R.id.et_feilv, "5");
        type(entry, R.id.et_loginPhone, "13700137000");
        // the first time the contact phone is touched, the tip shows
        entry.findViewById(R.id.et_contact_phone).requestFocus();
        // Only the first focus on the contact phone shows the tip popup.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        type(entry, R.id.et_contact_phone, "13600136000");
        type(entry, R.id.et_contact_name, "赵敏");
        type(entry, R.id.et_contact_idCard, "110101199003071233");
        // Pausing the screen saves the draft under com_ keys; those keys are expected to be empty
        // again after submission.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(entry);
        assertEquals("赵敏", SPUtils.getString("com_contactPerson"));
        click(entry.findViewById(R.id.bt_next));

        CompanyShopDetailActivity shop = follow(entry, CompanyShopDetailActivity.class);
        assertEquals("北京味美餐饮有限公司", text(shop, R.id.tv_public_name));
        type(shop, R.id.et_merchant_name, "味美餐厅");
        type(shop, R.id.et_license_no, "91110105MA01ABCD2X");
        click(shop.findViewById(R.id.ll_license_startTime));
        // Accepting the picker's initial date gives the current year that licenceExp is checked
        // for.
        dialog("确定");
        click(shop.findViewById(R.id.ll_license_endTime));
        // Choosing "长期有效" stores that label as the end date after the comma.
        dialog("长期有效");
        choose(shop, R.id.ll_license_type, IndustryTypeActivity.class, R.id.lv_industry_type, "餐饮");
        pickLocation(shop, R.id.ll_shop_location, "三里屯", "朝阳区三里屯路19号", "110105");
        photo(shop, R.id.iv_store_door);
        photo(shop, R.id.iv_store_operation);
        photo(shop, R.id.iv_desk_photo);
        click(shop.findViewById(R.id.bt_submit));
        // Submission closes the shop screen once the reply is in.
        waitUntil(shop::isFinishing);

        // The entry screen is expected to close with it.
        assertTrue(entry.isFinishing());
        // The new record is looked up by the merId E0004.
        JsonObject stored = backend.find("merchants", "merId", "E0004");
        assertEquals("W", stored.get("approveStatus").getAsString());
        assertEquals("S001", stored.get("saleId").getAsString());
        assertEquals("1", stored.get("accType").getAsString());
        assertEquals("王强", stored.get("legalPerson").getAsString());
        assertEquals("110105198506124561", stored.get("legalNum").getAsString());
        assertEquals("0", stored.get("legalType").getAsString());
        assertEquals("20180101,20380101", stored.get("legalIdExp").getAsString());
        assertEquals("北京味美餐饮有限公司", stored.get("bankAccName").getAsString());
        // The bank id comes from the branch chosen in the list.
        assertEquals("308584000013", stored.get("payBankId").getAsString());
        assertEquals("招商银行北京分行营业部", stored.get("bankSubbranch").getAsString());
        assertEquals("0.005", stored.get("scanRate").getAsString());
        assertEquals("味美餐厅", stored.get("rname").getAsString());
        assertEquals("91110105MA01ABCD2X", stored.get("bno").getAsString());
        assertTrue(stored.get("licenceExp").getAsString()
                .matches(Calendar.getInstance().get(Calendar.YEAR) + "-\\d\\d-\\d\\d,长期有效"));
        assertEquals("110105", stored.get("localCode").getAsString());
        assertEquals("三里屯", stored.get("baddr").getAsString());
        assertEquals("朝阳区三里屯路19号", stored.get("raddr").getAsString());
        // The T1 option is stored as settleType "T".
        assertEquals("T", stored.get("settleType").getAsString());
        assertEquals("13700137000", stored.get("hybPhone").getAsString());
        // legal person's ID both sides, licence, account proof, store front, inside, cash desk
        assertEquals(7, backend.uploads.size());
        // After submission the drafts read back as empty strings.
        assertEquals("", SPUtils.getString("com_legalPerson"));
        assertEquals("", SPUtils.getString("com_contactPerson"));
    }

    @Test
    public void anEntryWithoutItsCardTypeIsRefused() {
        // Started directly with type "1"; only the account name is filled.
        CompanyStoreEntryActivity entry = start(CompanyStoreEntryActivity.class, new Intent().putExtra("type", "1"));
        type(entry, R.id.et_account_name, "王强");
        click(entry.findViewById(R.id.bt_next));
        assertEquals("请选择卡类型", ShadowToast.getTextOfLatestToast());
        // The refusal starts no next screen.
        assertNull(shadowOf(entry).getNextStartedActivity());
    }
}
