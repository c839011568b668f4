/*
 * Robolectric tests open MainActivity on the tab with id navigation_notifications and check the
 * counts it shows, which screens its rows start, and what those screens list. userTab is called at
 * the start of each test and selects that tab, then calls idle before any view is read. rows
 * builds a list screen separately from the click that started it and collects one text per row
 * through CommunityTest's helpers. The tests rely on data already in SQLiteManager, and the logout
 * test seeds the account preference before opening the tab.
 */
package com.lantanix.pets;

import static com.lantanix.pets.CommunityTest.idle;
import static com.lantanix.pets.CommunityTest.row;
import static com.lantanix.pets.CommunityTest.started;
import static com.lantanix.pets.CommunityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.db.bean.Community;
import com.lantanix.pets.activity.DynamicMsgActivity;
import com.lantanix.pets.activity.FansActivity;
import com.lantanix.pets.activity.GuestLoginActivity;
import com.lantanix.pets.activity.MainActivity;
import com.lantanix.pets.activity.MyConcernActivity;
import com.lantanix.pets.activity.SetActivity;
import com.lantanix.pets.activity.SystemMsgActivity;
import com.lantanix.pets.tools.SQLiteManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserTest {

    private static MainActivity userTab() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_notifications);
        // idle is called after the tab switch so that the caller reads the tab's views only after
        // that step.
        idle();
        return main;
    }

    /** The texts of a list screen's rows, from the view with the given id in each. */
    private static List<String> rows(Class<? extends Activity> screen, int textId) {
        Activity activity = Robolectric.setupActivity(screen);
        List<String> texts = new ArrayList<>();
        // The list's current size is the next row index, so each added text moves the loop to the
        // next row. The loop stops at the first index where row returns null, and an empty list
        // gives an empty result.
        for (View row; (row = row(activity, R.id.list_recyclerView, texts.size())) != null; ) {
            texts.add(text(row, textId));
        }
        return texts;
    }

    @Test
    public void profileCountsOwnAndFollowedPostsAndListsThem() {
        new Community("我的动态", "我的内容", "", 1).save();
        // Marking the first stored community as followed, on top of the saved own post, is what
        // the followed count of 2 and the two-row follow list expect.
        SQLiteManager.getCommunityList().get(0).setAdd_gz(true);
        MainActivity main = userTab();
        View root = main.findViewById(R.id.mainview);
        assertEquals("1", text(root, R.id.text_dt));
        assertEquals("2", text(root, R.id.text_gz));

        root.findViewById(R.id.layout_dt).performClick();
        assertEquals(DynamicMsgActivity.class.getName(), started(main));
        // The screen's content is checked on a new instance, because the click only records the
        // intent.
        assertEquals(List.of("我的内容"), rows(DynamicMsgActivity.class, R.id.text_introduce));
        root.findViewById(R.id.layout_gz).performClick();
        assertEquals(MyConcernActivity.class.getName(), started(main));
        assertEquals(List.of("我的内容", SQLiteManager.getCommunityList().get(0).getIntroduce()),
                rows(MyConcernActivity.class, R.id.text_introduce));
    }

    @Test
    public void systemMessagesAndFansScreens() {
        MainActivity main = userTab();
        main.findViewById(R.id.layout_xx).performClick();
        assertEquals(SystemMsgActivity.class.getName(), started(main));
        List<String> expected = new ArrayList<>();
        for (Community msg : SQLiteManager.getSystemMsgList()) {
            expected.add(msg.getTitle());
        }
        // Requiring exactly two messages keeps the row comparison from passing on an empty list.
        assertEquals(2, expected.size());
        assertEquals(expected, rows(SystemMsgActivity.class, R.id.text_title));

        main.findViewById(R.id.layout_fs).performClick();
        assertEquals(FansActivity.class.getName(), started(main));
        FansActivity fans = Robolectric.setupActivity(FansActivity.class);
        assertEquals("粉丝", fans.getSupportActionBar().getTitle().toString());
        // With no fans, the first child of the content view is expected to be a single text line.
        View line = ((ViewGroup) shadowOf(fans).getContentView()).getChildAt(0);
        assertEquals("还没有粉丝", ((TextView) line).getText().toString());
        // Selecting the home item is expected to finish the screen.
        fans.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
        assertTrue(fans.isFinishing());
    }

    @Test
    public void logOutClearsAccountAndRestartsAtGuestLogin() {
        // The account is stored before the tab opens so that the settings screen can show it.
        PetsApplication.mPetsApplication.saveToSharePreference("account", "Guest1234");
        MainActivity main = userTab();
        main.findViewById(R.id.layout_sz).performClick();
        assertEquals(SetActivity.class.getName(), started(main));

        SetActivity set = Robolectric.setupActivity(SetActivity.class);
        assertEquals("Guest1234", text(set.findViewById(android.R.id.content), R.id.text_account));
        set.findViewById(R.id.btn_logout).performClick();
        assertEquals("", PetsApplication.mPetsApplication.getSharePreference("account"));
        Intent next = shadowOf(set).getNextStartedActivity();
        assertEquals(GuestLoginActivity.class.getName(), next.getComponent().getClassName());
        // The flag is tested with a bit mask, so other flags on the intent do not affect the
        // check.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The login screen must stay open after setup now that the account preference is empty.
        assertFalse(Robolectric.setupActivity(GuestLoginActivity.class).isFinishing());
    }
}
