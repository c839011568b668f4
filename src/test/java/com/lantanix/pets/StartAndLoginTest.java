/*
 * Robolectric tests for app start-up seeding and for the guest, login and register entry screens.
 * The application object Robolectric creates has already seeded the tables before each test body
 * runs. nextStarted pops the next intent recorded on the application's shadow. Screens are set up
 * by hand after a click, because only the intent is recorded.
 */
package com.lantanix.pets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.db.bean.Community;
import com.lantanix.pets.activity.GuestLoginActivity;
import com.lantanix.pets.activity.LoginRegisterActivity;
import com.lantanix.pets.activity.MainActivity;
import com.lantanix.pets.tools.SQLiteManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    private static PetsApplication app() {
        return PetsApplication.mPetsApplication;
    }

    private static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void startSeedsEachKindOnce() {
        assertEquals(3, SQLiteManager.getCommunityList().size());
        assertEquals(3, SQLiteManager.getKeepPetsList().size());
        assertEquals(2, SQLiteManager.getSystemMsgList().size());
        // Seeding also leaves the "sqlite" preference set to "save".
        assertEquals("save", app().getSharePreference("sqlite"));

        // Every row is deleted, yet a second onCreate adds nothing back. The preference, not the
        // table contents, therefore decides whether seeding runs.
        Community.deleteAll(Community.class);
        app().onCreate();
        assertEquals(0, Community.count(Community.class));
    }

    @Test
    public void guestLoginStoresAccountAndOpensMain() {
        GuestLoginActivity activity = Robolectric.setupActivity(GuestLoginActivity.class);
        activity.findViewById(R.id.btn_guest_login).performClick();

        // Guest names are "Guest" plus one to four digits and passwords are one to six digits, so
        // the random values are checked by pattern.
        assertTrue(app().getSharePreference("account").matches("Guest\\d{1,4}"));
        assertTrue(app().getSharePreference("passward").matches("\\d{1,6}"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A stored account makes the guest screen forward straight to MainActivity and finish as
        // soon as it opens.
        GuestLoginActivity again = Robolectric.setupActivity(GuestLoginActivity.class);
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginChecksFieldsThenStoresAccount() {
        GuestLoginActivity guest = Robolectric.setupActivity(GuestLoginActivity.class);
        guest.findViewById(R.id.txt_account_login).performClick();
        // The account-login link leads to the form, which then opens in login mode.
        assertEquals(LoginRegisterActivity.class.getName(), nextStarted().getComponent().getClassName());

        LoginRegisterActivity activity = Robolectric.setupActivity(LoginRegisterActivity.class);
        assertEquals("登录", activity.getSupportActionBar().getTitle().toString());
        ((EditText) activity.findViewById(R.id.edit_account)).setText("tom");
        activity.findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // A refused submit stores nothing, so the account is still unset and reads as null.
        assertNull(app().getSharePreference("account"));

        ((EditText) activity.findViewById(R.id.edit_password)).setText("123");
        activity.findViewById(R.id.btn_ok).performClick();
        // Both values are saved exactly as typed.
        assertEquals("tom", app().getSharePreference("account"));
        assertEquals("123", app().getSharePreference("passward"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registerLinkOpensRegisterMode() {
        // The register link leaves the mode the form reads, which gives the 注册 title.
        Robolectric.setupActivity(GuestLoginActivity.class)
                .findViewById(R.id.txt_account_register).performClick();
        LoginRegisterActivity activity = Robolectric.setupActivity(LoginRegisterActivity.class);
        assertEquals("注册", activity.getSupportActionBar().getTitle().toString());
    }
}
