package com.lantanix.pets.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lantanix.pets.R;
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
        setContentView(R.layout.activity_list);

        UITools.setTitle("我的动态", getSupportActionBar());

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CommunityAdapter(this, SQLiteManager.getDynamicMsgList()));
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        finish();
        return true;
    }
}
