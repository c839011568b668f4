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
 * The followed and the own posts, newest first.
 */
public class MyConcernActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        UITools.setTitle("我的关注", getSupportActionBar());

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CommunityAdapter(this, SQLiteManager.getConcernList()));
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        finish();
        return true;
    }
}
