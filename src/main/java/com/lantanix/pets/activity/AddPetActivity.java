/*
 * A form screen that saves a new pet. The save button reads the three fields and refuses an empty
 * name with a toast. Otherwise it writes one Pet row and closes the screen.
 */
package com.lantanix.pets.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.db.bean.Pet;
import com.lantanix.pets.R;
import com.lantanix.pets.tools.UITools;

public class AddPetActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pet);

        UITools.setTitle("添加宠物", getSupportActionBar());

        final EditText editName = findViewById(R.id.edit_name);
        final EditText editStyle = findViewById(R.id.edit_style);
        final EditText editDate = findViewById(R.id.edit_date);
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String name = editName.getText().toString();
                // TextUtils.isEmpty only rejects a zero-length name, so a name made only of spaces
                // is saved.
                if( TextUtils.isEmpty(name))
                {
                    Toast.makeText(AddPetActivity.this,"请输入宠物名字",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Kind and date may be empty and are stored exactly as typed, with no check on the
                // date format.
                new Pet(name, editStyle.getText().toString(), editDate.getText().toString()).save();
                finish();
            }
        });
    }

    /**
     * The up arrow enabled by UITools.setTitle lands here and closes the form without saving.
     */
    @Override
    public boolean onSupportNavigateUp()
    {
        finish();
        return true;
    }
}
