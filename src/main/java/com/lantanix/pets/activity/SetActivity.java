/*
 * A settings screen that shows the stored account. Logging out blanks the account and restarts the
 * flow at GuestLoginActivity in a fresh task.
 */
package com.lantanix.pets.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.lantanix.pets.PetsApplication;
import com.lantanix.pets.R;
import com.lantanix.pets.tools.UITools;

public class SetActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);

        UITools.setTitle("设置", getSupportActionBar());

        TextView textAccount = findViewById(R.id.text_account);
        // Shows the account that the login or guest screen saved last.
        textAccount.setText(PetsApplication.mPetsApplication.getSharePreference("account"));

        findViewById(R.id.btn_logout).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // An empty value counts as no account, so GuestLoginActivity shows its buttons.
                PetsApplication.mPetsApplication.saveToSharePreference("account","");

                Intent intent = new Intent(SetActivity.this, GuestLoginActivity.class);
                // NEW_TASK together with CLEAR_TASK drops every activity of the old task,
                // MainActivity included. Pressing back after logout therefore can't return to the
                // logged-in screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        finish();
        return true;
    }
}
