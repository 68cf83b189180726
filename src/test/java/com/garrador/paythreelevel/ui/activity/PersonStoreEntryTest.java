/*
 * Robolectric tests drive the personal-merchant onboarding screens against an in-process backend
 * returned by Host.fresh, and `setUp` calls `loggedIn()` before each test. The main test follows
 * data from the main screen through ID card and bank card scans, a branch choice, photos and
 * contact fields, then into the no-licence shop form. It checks the record and uploads the backend
 * received and that the SPUtils draft is emptied. The other tests cover a refused step whose typed
 * values come back as a draft on the next start, contact-name input, and the image shown on a
 * rejected company-licence resubmission.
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
import static com.garrador.paythreelevel.ui.activity.OnboardingSteps.picture;
import static com.garrador.paythreelevel.ui.activity.OnboardingSteps.scanBankCard;
import static com.garrador.paythreelevel.ui.activity.OnboardingSteps.scanIdCard;
import static com.garrador.paythreelevel.ui.activity.OnboardingSteps.text;
import static com.garrador.paythreelevel.ui.activity.OnboardingSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.garrador.paythreelevel.Host;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.data.PersonBean;
import com.garrador.paythreelevel.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PersonStoreEntryTest {

    /**
     * Replaced before every test, so the records and upload counts asserted below come only from
     * that test.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.fresh();
        loggedIn();
    }

    @Test
    public void aPersonalMerchantWithoutLicenceIsStoredForReviewAndTheDraftCleared() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent().putExtra("isLogin", "1"));
        click(main.findViewById(R.id.mer_in_parent));
        // The click opens a choice dialog; picking "个人商户" starts the entry screen, which `follow`
        // returns.
        dialog("个人商户");
        PersonStoreEntryActivity entry = follow(main, PersonStoreEntryActivity.class);

        scanIdCard(entry, "张伟", "110101199003071233", "20150301-20350301");
        assertEquals("张伟", text(entry, R.id.et_account_name));
        assertEquals("20350301", text(entry, R.id.tv_card_endTime));
        scanBankCard(entry, "6222021234567890123");
        // The bank name arrives after the card number is scanned, so the test polls for it instead
        // of asserting at once.
        waitUntil(() -> "中国工商银行".equals(text(entry, R.id.tv_bank_type)));
        choose(entry, R.id.ll_branch_bank, BankBranchActivity.class, R.id.lv_branck_bank, "中国工商银行北京西城支行");
        assertEquals("中国工商银行北京西城支行", text(entry, R.id.tv_branch_bank));
        photo(entry, R.id.iv_handle_card);
        type(entry, R.id.et_loginPhone, "13800138000");
        type(entry, R.id.et_contact_phone, "13900139000");
        type(entry, R.id.et_contact_name, "李娜");
        type(entry, R.id.et_contact_idCard, "110105198506124561");
        click(entry.findViewById(R.id.iv_quality_shop));
        // Choosing the no-licence option makes the next button lead to PersonNoLicenseActivity.
        click(entry.findViewById(R.id.ll_no_license));
        // leaving the screen keeps the draft
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(entry);
        // Pausing has already written the typed account name into SPUtils under "accountName".
        assertEquals("张伟", SPUtils.getString("accountName"));

        click(entry.findViewById(R.id.bt_next));
        PersonNoLicenseActivity shop = follow(entry, PersonNoLicenseActivity.class);
        type(shop, R.id.et_shop_name, "张记小吃");
        choose(shop, R.id.ll_industry_type, IndustryTypeActivity.class, R.id.lv_industry_type, "餐饮");
        pickLocation(shop, R.id.ll_shop_location, "王府井", "东城区王府井大街255号", "110101");
        assertEquals("东城区王府井大街255号", text(shop, R.id.et_shop_address));
        photo(shop, R.id.iv_store_photo);
        photo(shop, R.id.iv_store_operation);
        photo(shop, R.id.iv_desk_photo);
        click(shop.findViewById(R.id.bt_submit));
        // Submission completes asynchronously, so the test waits until the shop screen finishes
        // before reading the backend.
        waitUntil(shop::isFinishing);

        // A successful submit also finishes the entry screen underneath and empties the draft
        // keys, which then read back as "".
        assertTrue(entry.isFinishing());
        assertEquals("", SPUtils.getString("accountName"));
        assertEquals("", SPUtils.getString("per_pic0"));
        // The test expects the new merchant to be stored under merId "E0004", with status "W" and
        // the logged-in sales id.
        JsonObject stored = backend.find("merchants", "merId", "E0004");
        assertEquals("W", stored.get("approveStatus").getAsString());
        assertEquals("S001", stored.get("saleId").getAsString());
        assertEquals("张记小吃", stored.get("rname").getAsString());
        assertEquals("张伟", stored.get("bankAccName").getAsString());
        assertEquals("110101199003071233", stored.get("accNum").getAsString());
        assertEquals("6222021234567890123", stored.get("bankAccNo").getAsString());
        assertEquals("102100099996", stored.get("payBankId").getAsString());
        assertEquals("中国工商银行北京西城支行", stored.get("bankSubbranch").getAsString());
        assertEquals("20150301,20350301", stored.get("idNumExp").getAsString());
        assertEquals("5812", stored.get("industryId").getAsString());
        assertEquals("110101", stored.get("localCode").getAsString());
        assertEquals("6", stored.get("areaType").getAsString());
        assertEquals("0.0038", stored.get("scanRate").getAsString());
        assertEquals("李娜", stored.get("contactPerson").getAsString());
        // ID card both sides, holding it, bank card, store front, inside, cash desk
        assertEquals(7, backend.uploads.size());
        // This only checks that the stored file name is a key among the uploads, not which photo
        // it holds.
        assertTrue(backend.uploads.containsKey(stored.get("materialUpLoad5File").getAsString()));
    }

    @Test
    public void aMissingIdNumberIsRefusedAndWhatWasTypedComesBackAsTheDraft() {
        // Started directly with type "1" rather than through the main screen's dialog.
        PersonStoreEntryActivity entry = start(PersonStoreEntryActivity.class, new Intent().putExtra("type", "1"));
        type(entry, R.id.et_account_name, "张伟");
        // Only the account name is filled, so validation stops at the missing ID number: a toast,
        // and no activity started.
        click(entry.findViewById(R.id.bt_next));
        assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entry).getNextStartedActivity());

        // The draft is written on pause even though validation refused the form, so a fresh
        // instance shows the name again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(entry);
        PersonStoreEntryActivity again = start(PersonStoreEntryActivity.class, new Intent().putExtra("type", "1"));
        assertEquals("张伟", text(again, R.id.et_account_name));
    }

    @Test
    public void aContactNameWithARareCharacterOrRetypedInFullIsKeptAsTyped() {
        PersonStoreEntryActivity entry = start(PersonStoreEntryActivity.class, new Intent().putExtra("type", "1"));
        // The second character is outside the Basic Multilingual Plane and takes two chars as a
        // surrogate pair; the field must keep both halves.
        type(entry, R.id.et_contact_name, "王\uD842\uDFB7");
        assertEquals("王\uD842\uDFB7", text(entry, R.id.et_contact_name));

        EditText name = entry.findViewById(R.id.et_contact_name);
        type(entry, R.id.et_contact_name, "阿依古丽买买提明");
        // all of it selected and typed over
        name.getText().replace(0, name.length(), "阿依古丽买买提江");
        assertEquals("阿依古丽买买提江", text(entry, R.id.et_contact_name));
    }

    @Test
    public void aRejectedCompanyLicenceEntryShowsTheLegalPersonsPortraitInItsSlot() throws Exception {
        // The legal person's portrait is a landscape photo; the settlement ID photo of the first
        // screen, stored as materialUpLoad4File, is an upright one.
        PersonBean.DataBean rejected = new PersonBean().new DataBean();
        rejected.materialUpLoadFile = picture("portrait").getPath();
        File card = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        // A 40 wide by 64 high image, so any bitmap taller than wide in the slot would be this
        // one.
        ImageIO.write(new BufferedImage(40, 64, BufferedImage.TYPE_INT_RGB), "png", card);
        rejected.materialUpLoad4File = card.getPath();
        // Type "2" with a dataBean extra opens the licence screen prefilled from the rejected
        // entry.
        PersonCompanyLiceseActivity licence = start(PersonCompanyLiceseActivity.class,
                new Intent().putExtra("type", "2").putExtra("dataBean", rejected));
        // the downloaded photo is saved for the resubmission once it shows in the slot
        waitUntil(() -> !TextUtils.isEmpty(ReflectionHelpers.getField(licence, "pic4")));
        Bitmap shown = ((BitmapDrawable) ((ImageView) licence.findViewById(R.id.iv_card_face)).getDrawable()).getBitmap();
        // Width greater than height shows the slot holds the landscape portrait and not the 40×64
        // card image.
        assertTrue(shown.getWidth() > shown.getHeight());
    }
}
