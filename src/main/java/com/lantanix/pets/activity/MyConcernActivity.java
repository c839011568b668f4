/*
 * A list screen drawing SQLiteManager.getConcernList through CommunityAdapter. The list is read
 * once in onCreate, so follows changed on other screens only show when this screen is opened
 * again.
 */
package com.lantanix.pets.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lantanix.pets.adapater.CommunityAdapter;
import com.lantanix.pets.tools.SQLiteManager;
import com.lantanix.pets.tools.UITools;

/**
 * The followed and the own posts, newest first.
 */
public class MyConcernActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        UITools.setList(this, "我的关注", new CommunityAdapter(this, SQLiteManager.getConcernList()));
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        finish();
        return true;
    }
}
