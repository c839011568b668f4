/*
 * A single form for both login and register. It requires a non-empty account and password, stores
 * both in shared preferences and then opens MainActivity. The mode read from the global int only
 * changes the title and button text. Both modes then run the same checks and save.
 */
package com.lantanix.pets.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lantanix.pets.PetsApplication;
import com.lantanix.pets.R;
import com.lantanix.pets.tools.UITools;

/**
 * Login (1) or register (0), as GuestLoginActivity left it under "login_register_value".
 */
public class LoginRegisterActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register);

        // Any stored value other than 1 gives the register title.
        String title = PetsApplication.mPetsApplication.getGloabIntData("login_register_value") == 1 ? "登录" : "注册";
        UITools.setTitle(title, getSupportActionBar());

        final EditText editAccount = findViewById(R.id.edit_account);
        final EditText editPassword = findViewById(R.id.edit_password);
        Button btnOk = findViewById(R.id.btn_ok);
        // The button reuses the title, so its text follows the same mode.
        btnOk.setText(title);
        btnOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String account = editAccount.getText().toString();
                String passward = editPassword.getText().toString();
                // The account is checked before the password, so with both fields empty only the
                // account toast shows.
                if( TextUtils.isEmpty(account))
                {
                    Toast.makeText(LoginRegisterActivity.this,"请输入账号",Toast.LENGTH_SHORT).show();
                    return;
                }

                if( TextUtils.isEmpty(passward))
                {
                    Toast.makeText(LoginRegisterActivity.this,"请输入密码",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Both values are saved before MainActivity starts, and SetActivity later reads
                // "account" back from the same preferences.
                PetsApplication.mPetsApplication.saveToSharePreference("account",account);
                PetsApplication.mPetsApplication.saveToSharePreference("passward",passward);

                startActivity(new Intent(LoginRegisterActivity.this, MainActivity.class));
                // Finishing removes this form from the back stack, so pressing back in
                // MainActivity doesn't return to it.
                finish();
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
