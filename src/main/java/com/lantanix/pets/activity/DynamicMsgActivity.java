/*
 * A list screen drawing SQLiteManager.getDynamicMsgList through CommunityAdapter. The list is read
 * once in onCreate and is not reloaded while the screen stays open.
 */
package com.lantanix.pets.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lantanix.pets.adapater.CommunityAdapter;
import com.lantanix.pets.tools.SQLiteManager;
import com.lantanix.pets.tools.UITools;

/**
 * The user's own posts, newest first.
 */
public class DynamicMsgActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        UITools.setList(this, "我的动态", new CommunityAdapter(this, SQLiteManager.getDynamicMsgList()));
    }

    /**
     * Closes the screen when the up arrow is pressed.
     */
    @Override
    public boolean onSupportNavigateUp()
    {
        finish();
        return true;
    }
}
