/*
 * Fills a fixed detail layout from one shared Community object. The text fields are set directly
 * and Glide fetches the picture. The object is read once, so later changes to the global don't
 * reach an open screen.
 */
package com.lantanix.pets.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.db.bean.Community;
import com.lantanix.pets.PetsApplication;
import com.lantanix.pets.R;
import com.lantanix.pets.tools.UITools;

/**
 * Shows the post or article that the list handed on under "MessageData".
 */
public class PetsZiXunActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pets_zixun);

        UITools.setTitle("详情", getSupportActionBar());

        // Requires the tapped row to have stored its item before this activity starts. The screen
        // shows whatever object was stored there last.
        Community community = (Community) PetsApplication.mPetsApplication.getGloabData("MessageData");
        ((TextView) findViewById(R.id.text_title)).setText(community.getTitle());
        ((TextView) findViewById(R.id.text_author)).setText(community.getAuthor());
        ((TextView) findViewById(R.id.text_date)).setText(community.getDate());
        ((TextView) findViewById(R.id.text_content)).setText(community.getContent());
        // Glide fetches the picture by URL off the main thread and binds it to the view when it
        // arrives, with the request tied to this activity's lifecycle.
        Glide.with(this).load(community.getPeturl()).into((ImageView) findViewById(R.id.image_pets));
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        finish();
        return true;
    }
}
