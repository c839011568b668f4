/*
 * A list screen of the type-3 system messages, shown through KeepPetsAdapter so each row opens in
 * the same detail screen as the articles.
 */
package com.lantanix.pets.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lantanix.pets.adapater.KeepPetsAdapter;
import com.lantanix.pets.tools.SQLiteManager;
import com.lantanix.pets.tools.UITools;

/**
 * The system messages.
 */
public class SystemMsgActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        UITools.setList(this, "系统消息", new KeepPetsAdapter(this, SQLiteManager.getSystemMsgList()));
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        finish();
        return true;
    }
}
