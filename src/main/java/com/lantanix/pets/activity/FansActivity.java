package com.lantanix.pets.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lantanix.pets.R;
import com.lantanix.pets.tools.UITools;

/**
 * Nothing in the app records fans, so the screen only says that there are none yet.
 */
public class FansActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);

        UITools.setTitle("粉丝", getSupportActionBar());
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        finish();
        return true;
    }
}
