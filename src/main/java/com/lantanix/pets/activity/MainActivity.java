/*
 * Hosts three tab fragments under a bottom navigation bar and keeps the action bar title and
 * options menu in step with the selected tab. mFramentIndex is the one piece of shared state.
 * switchFragment updates it, replaces the content and retitles. Menu invalidation then rebuilds
 * the menu from it, and it is saved across recreation. initFragment must run before any switch,
 * because it fills the array the index points into.
 */
package com.lantanix.pets.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;

import com.lantanix.pets.R;
import com.lantanix.pets.fragment.CommunityFragmennt;
import com.lantanix.pets.fragment.KeepPetsFragmennt;
import com.lantanix.pets.fragment.UserFragmennt;

public class MainActivity extends AppCompatActivity
{
    /**
     * Empty until initFragment fills it; indices 0, 1 and 2 hold the community, keep-pets and user
     * fragments.
     */
    private Fragment mFragmennts[] = new Fragment[0];
    private int mFramentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Resets the index to 0 and shows the community fragment, so a restored index must be
        // applied after this call.
        initFragment();
        // After a recreate the navigation restores its tab by itself, so the content follows it.
        if (savedInstanceState != null)
        {
            // A saved index of 0 equals the reset value, so switchFragment returns early without a
            // transaction.
            switchFragment(savedInstanceState.getInt("mFramentIndex"));
        }

        setTitle();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt("mFramentIndex", mFramentIndex);
    }

    /**
     * Indices 1 and 2 get their own titles; 0 and any other value keep the community title. The
     * title is wrapped in a black font tag and parsed as HTML to colour it.
     */
    void setTitle()
    {
        String title = "社区";

        ActionBar actionBar = getSupportActionBar();
        if ( mFramentIndex == 1)
        {
            title = "养宠";
        }
        else if ( mFramentIndex == 2)
        {
            title = "我的";
        }

        actionBar.setTitle(Html.fromHtml("<font color=\"#000000\">"+ title +"</font>"));
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if ( mFramentIndex == 3)
        {

        }
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item)
        {
            switch (item.getItemId())
            {
                case R.id.navigation_home:
                    switchFragment(0);
                    // Invalidating makes the framework call onCreateOptionsMenu again, which reads
                    // the new index.
                    supportInvalidateOptionsMenu();
                    return true;

                case R.id.navigation_dashboard:
                    switchFragment(1);
                    supportInvalidateOptionsMenu();
                    return true;

                case R.id.navigation_notifications:
                    switchFragment(2);
                    supportInvalidateOptionsMenu();
                    return true;
            }
            // Unknown items return false, so the bar does not show them as selected.
            return false;
        }
    };

    private void switchFragment(int Index)
    {
        // Reselecting the current tab does nothing, so the shown fragment is not replaced.
        if(  Index == mFramentIndex)
        {
            return;
        }

        mFramentIndex = Index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.mainview, mFragmennts[mFramentIndex]);
        transaction.commit();

        setTitle();
    }

    private void initFragment()
    {
        Fragment communityFragmennt = new CommunityFragmennt();
        mFragmennts = new Fragment[]{
                                            communityFragmennt,
                                            new KeepPetsFragmennt(),
                                            new UserFragmennt()};
        mFramentIndex = 0;

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.mainview, communityFragmennt)
                .show(communityFragmennt)
                .commit();

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Only tabs 0 and 1 inflate a menu; tab 2 leaves the menu empty.
        if ( mFramentIndex == 0)
        {
            //发布
            getMenuInflater().inflate(R.menu.community_meu, menu);
        }
        else if ( mFramentIndex == 1)
        {
            //添加
            getMenuInflater().inflate(R.menu.keep_pets_meu, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Publish and add open their activities. The method returns true for every item, handled
        // or not.
        switch ( id )
        {
            case R.id.keep_pets_add:
                Intent intent  = new Intent(this,  AddPetActivity.class);
                startActivity(intent);
                break;

            case R.id.community_publish:
                Intent intent2  = new Intent(this,  PublishChapterActivity.class);
                startActivity(intent2);
                break;
        }

        return true;
    }

}
