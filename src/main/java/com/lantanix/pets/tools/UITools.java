package com.lantanix.pets.tools;

import android.support.v7.app.ActionBar;
import android.text.Html;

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
}
