package com.lantanix.pets.tools;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;

import com.lantanix.pets.R;

public class UITools {

    /**
     * Black title, as MainActivity.setTitle makes it, and the up arrow; the activity closes
     * itself when the arrow is clicked.
     */
    public static void setTitle(String title, ActionBar actionBar)
    {
        actionBar.setTitle(Html.fromHtml("<font color=\"#000000\">"+ title +"</font>"));
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Shows a titled list screen, the layout that the list screens share, with the given adapter.
     */
    public static void setList(AppCompatActivity activity, String title, RecyclerView.Adapter adapter)
    {
        activity.setContentView(R.layout.activity_list);
        setTitle(title, activity.getSupportActionBar());

        RecyclerView recyclerView = activity.findViewById(R.id.list_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }
}
