/*
 * Robolectric tests that drive MainActivity's community tab and the publish and detail screens
 * through their real views, then check the stored Community rows through SQLiteManager. Small
 * static helpers flush the main looper, read a TextView, reach the toolbar menu, lay out a list to
 * fetch a row and pop the next started intent. KeepPetsTest imports several of these helpers. When
 * a test opens a second screen, it checks the recorded intent and then sets that screen up
 * separately, since Robolectric only records the start.
 */
package com.lantanix.pets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.db.bean.Community;
import com.lantanix.pets.activity.MainActivity;
import com.lantanix.pets.activity.PetsZiXunActivity;
import com.lantanix.pets.activity.PublishChapterActivity;
import com.lantanix.pets.fragment.CommunityFragmennt;
import com.lantanix.pets.fragment.KeepPetsFragmennt;
import com.lantanix.pets.fragment.UserFragmennt;
import com.lantanix.pets.tools.SQLiteManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    /**
     * Runs the tasks posted to the main looper, such as the fragment transaction after a tab
     * switch, so the assertions see their result.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static Menu menu(MainActivity activity) {
        // The support action bar is a Toolbar with this id, so its menu holds the items the
        // current fragment added.
        return ((Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
    }

    static View row(Activity activity, int listId, int index) {
        RecyclerView list = activity.findViewById(listId);
        // The list must be measured and laid out in a fixed 480 by 4000 box before RecyclerView
        // creates any child rows. Without this step, getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // Returns null when the index is past the laid-out rows, which KeepPetsTest uses to check
        // the list length.
        return list.getChildAt(index);
    }

    static View row(Activity activity, int index) {
        return row(activity, R.id.community_recyclerView, index);
    }

    /**
     * Pops the next intent Robolectric recorded for this activity, so each call consumes exactly
     * one intent.
     */
    static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabsSwitchFragmentTitleAndMenu() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        int[] tabs = {R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications};
        Class<?>[] fragments = {CommunityFragmennt.class, KeepPetsFragmennt.class, UserFragmennt.class};
        String[] titles = {"社区", "养宠", "我的"};
        // Goes from the last tab to the first, so the home tab is checked after a switch to it
        // from another tab.
        for (int i = 2; i >= 0; i--) {
            navigation.setSelectedItemId(tabs[i]);
            idle();
            assertEquals(fragments[i], activity.getSupportFragmentManager().findFragmentById(R.id.mainview).getClass());
            assertEquals(titles[i], activity.getSupportActionBar().getTitle().toString());
            // The publish item must be present only on the community tab and the add item only on
            // the pet tab. Every other tab must have neither.
            assertEquals(i == 0, menu(activity).findItem(R.id.community_publish) != null);
            assertEquals(i == 1, menu(activity).findItem(R.id.keep_pets_add) != null);
        }
    }

    @Test
    public void feedShowsNewestFirstAndSavesLikeAndFollow() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        List<Community> posts = SQLiteManager.getCommunityList();
        View first = row(activity, 0);
        // The first row shows the last entry of the ascending-id list, which is the newest post.
        assertEquals(posts.get(posts.size() - 1).getIntroduce(), text(first, R.id.text_introduce));

        int likes = Integer.parseInt(text(first, R.id.text_dz_count));
        first.findViewById(R.id.image_dz).performClick();
        assertEquals("" + (likes + 1), text(first, R.id.text_dz_count));
        // Liking doesn't change ids, so the same index finds the same stored post and shows its
        // count went up by one.
        assertEquals(likes + 1, SQLiteManager.getCommunityList().get(posts.size() - 1).getDznum());

        Button follow = first.findViewById(R.id.btn_add_gz);
        // Following flips both the button text and the stored flag, and a second click restores
        // both.
        follow.performClick();
        assertEquals("取消关注", follow.getText().toString());
        assertTrue(SQLiteManager.getCommunityList().get(posts.size() - 1).getAdd_gz());
        follow.performClick();
        assertEquals("关注", follow.getText().toString());
        assertEquals(false, SQLiteManager.getCommunityList().get(posts.size() - 1).getAdd_gz());
    }

    @Test
    public void tappingPostOpensDetail() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The row click stores the post under "MessageData" before starting the detail screen.
        row(activity, 0).performClick();
        assertEquals(PetsZiXunActivity.class.getName(), started(activity));

        // The detail screen is set up by hand and reads the object the earlier click stored.
        PetsZiXunActivity detail = Robolectric.setupActivity(PetsZiXunActivity.class);
        Community post = (Community) PetsApplication.mPetsApplication.getGloabData("MessageData");
        View root = detail.findViewById(android.R.id.content);
        assertEquals(post.getTitle(), text(root, R.id.text_title));
        assertEquals(post.getAuthor(), text(root, R.id.text_author));
        assertEquals(post.getContent(), text(root, R.id.text_content));
    }

    @Test
    public void publishChecksFieldsSavesPostAndFeedShowsItFirst() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(main.get()).clickMenuItem(R.id.community_publish);
        assertEquals(PublishChapterActivity.class.getName(), started(main.get()));

        PublishChapterActivity publish = Robolectric.setupActivity(PublishChapterActivity.class);
        ((EditText) publish.findViewById(R.id.edit_content)).setText("新内容");
        // The menu click is simulated directly. With only the content filled, the title toast
        // appears and nothing is saved, so the seeded count of 3 stays.
        publish.onOptionsItemSelected(new RoboMenuItem(R.id.community_publish));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertEquals(3, SQLiteManager.getCommunityList().size());

        ((EditText) publish.findViewById(R.id.edit_title)).setText("新动态");
        publish.onOptionsItemSelected(new RoboMenuItem(R.id.community_publish));
        // After the second attempt, exactly one own post (type "1") with this title exists.
        assertEquals(1, Community.find(Community.class, "title = ? and type = ?", "新动态", "1").size());
        // Advances the main looper by two seconds so a delayed finish can run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(publish.isFinishing());

        // Pausing and resuming fires the fragment's onResume reload, which puts the new post on
        // top.
        main.pause().resume();
        assertEquals("新内容", text(row(main.get(), 0), R.id.text_introduce));
        // The top row is the new own post, and its follow button is invisible.
        assertEquals(View.INVISIBLE, row(main.get(), 0).findViewById(R.id.btn_add_gz).getVisibility());
    }

    @Test
    public void upArrowClosesScreen() {
        PublishChapterActivity publish = Robolectric.setupActivity(PublishChapterActivity.class);
        ActionBar bar = publish.getSupportActionBar();
        assertEquals("发布动态", bar.getTitle().toString());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // android.R.id.home is the id the up arrow sends.
        publish.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(publish.isFinishing());
    }
}
