/*
 * Startup screen that sends a returning user straight to MainActivity and otherwise offers guest
 * login, login or registration. Whether an "account" preference is stored decides which path runs.
 * Guest login generates and stores an account and password. The other two choices record which
 * form was requested in the application's global map, then open LoginRegisterActivity. Every path
 * calls finish, so Back does not return here.
 */
package com.lantanix.pets.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lantanix.pets.PetsApplication;
import com.lantanix.pets.R;

import java.security.SecureRandom;

public class GuestLoginActivity extends Activity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_login);

        Button btnlogin = findViewById(R.id.btn_guest_login);
        TextView txtloginaccount = findViewById(R.id.txt_account_login);
        TextView txtregisteraccount = findViewById(R.id.txt_account_register);

        // Relies on PetsApplication.mPetsApplication having been set in the application's
        // onCreate.
        String value = PetsApplication.mPetsApplication.getSharePreference("account");
        if ( TextUtils.isEmpty (value) )
        {
            btnlogin.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    long clock = System.currentTimeMillis();
                    // Uses the clock modulo 10000 with no padding; a clock ending in 56789 gives
                    // "Guest6789", and one ending in 10056 gives "Guest56".
                    String account = "Guest" + (clock % 10000);
                    // The password is the decimal string of a number from 0 to 999999, without
                    // leading zeros.
                    String passward =  ""+ new SecureRandom().nextInt(1000000);

                    PetsApplication.mPetsApplication.saveToSharePreference("account",account);
                    PetsApplication.mPetsApplication.saveToSharePreference("passward",passward);

                    Intent intent = new Intent(GuestLoginActivity.this, MainActivity.class);
                    startActivity(intent);

                    finish();
                }
            });

            txtloginaccount.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // 1 requests the login form; the register link below stores 0 under the same
                    // key.
                    PetsApplication.mPetsApplication.saveGloabData("login_register_value",1);

                    Intent intent = new Intent(GuestLoginActivity.this, LoginRegisterActivity.class);
                    startActivity(intent);
                    finish();
                }
            });

            txtregisteraccount.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    PetsApplication.mPetsApplication.saveGloabData("login_register_value",0);

                    Intent intent = new Intent(GuestLoginActivity.this, LoginRegisterActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
        else
        {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

}
