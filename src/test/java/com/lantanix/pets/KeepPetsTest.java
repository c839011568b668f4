/*
 * Robolectric tests for the pet tab: adding a pet through AddPetActivity and then clearing it, and
 * opening a pet-keeping article from its list. keepPetsTab builds a fully set-up MainActivity,
 * switches to the dashboard tab and flushes the looper. This puts the tab's fragment in place
 * before any view lookup. The view helpers come from CommunityTest.
 */
package com.lantanix.pets;

import static com.lantanix.pets.CommunityTest.idle;
import static com.lantanix.pets.CommunityTest.row;
import static com.lantanix.pets.CommunityTest.started;
import static com.lantanix.pets.CommunityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.EditText;

import com.db.bean.Community;
import com.db.bean.Pet;
import com.lantanix.pets.activity.AddPetActivity;
import com.lantanix.pets.activity.MainActivity;
import com.lantanix.pets.activity.PetsZiXunActivity;
import com.lantanix.pets.tools.SQLiteManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KeepPetsTest {

    private static ActivityController<MainActivity> keepPetsTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_dashboard);
        idle();
        return main;
    }

    @Test
    public void addPetChecksNameThenTabShowsItUntilCleared() {
        ActivityController<MainActivity> main = keepPetsTab();
        // With no Pet rows, the empty-state view shows, and tapping it opens AddPetActivity.
        View noPets = main.get().findViewById(R.id.layout_no_pets);
        assertEquals(View.VISIBLE, noPets.getVisibility());
        noPets.performClick();
        assertEquals(AddPetActivity.class.getName(), started(main.get()));

        AddPetActivity add = Robolectric.setupActivity(AddPetActivity.class);
        ((EditText) add.findViewById(R.id.edit_style)).setText("柯基");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入宠物名字", ShadowToast.getTextOfLatestToast());
        // The name is empty, so the save is refused: the toast shows and no Pet row is written
        // even though a kind was typed.
        assertEquals(0, Pet.count(Pet.class));

        ((EditText) add.findViewById(R.id.edit_name)).setText("豆豆");
        ((EditText) add.findViewById(R.id.edit_date)).setText("2017/05/01");
        add.findViewById(R.id.btn_save).performClick();
        assertTrue(add.isFinishing());

        // Resuming makes the tab read the stored pet again, and all three fields show exactly as
        // typed.
        main.pause().resume();
        View tab = main.get().findViewById(R.id.layout_pets);
        assertEquals(View.VISIBLE, tab.getVisibility());
        assertEquals("豆豆", text(tab, R.id.text_nick));
        assertEquals("柯基", text(tab, R.id.text_type));
        assertEquals("2017/05/01", text(tab, R.id.text_date));

        // Clearing deletes the row and makes the empty-state view found earlier visible again.
        tab.findViewById(R.id.layout_clear).performClick();
        assertEquals(0, Pet.count(Pet.class));
        assertEquals(View.VISIBLE, noPets.getVisibility());
    }

    @Test
    public void articlesAreListedAndOpenTheirDetail() {
        ActivityController<MainActivity> main = keepPetsTab();
        // The second row matches index 1 of the type-2 list, so articles show in stored order with
        // no reversal.
        View second = row(main.get(), R.id.collect_recyclerView, 1);
        String title = text(second, R.id.text_title);
        assertEquals(SQLiteManager.getKeepPetsList().get(1).getTitle(), title);
        // There is no fourth row, because only the three seeded articles are listed.
        assertEquals(null, row(main.get(), R.id.collect_recyclerView, 3));

        second.performClick();
        assertEquals(PetsZiXunActivity.class.getName(), started(main.get()));
        // The tap left that row's object under "MessageData" for the detail screen.
        assertEquals(title, ((Community) PetsApplication.mPetsApplication.getGloabData("MessageData")).getTitle());
    }
}
