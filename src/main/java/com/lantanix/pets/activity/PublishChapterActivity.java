/*
 * Lets the user write a post with a title, body and optional gallery image, and saves it locally
 * as a Community record. The image button starts the system picker, and onActivityResult turns the
 * chosen image into a file path held in path. The publish menu item checks both text fields, saves
 * the record with that path, and closes the screen two seconds later.
 */
package com.lantanix.pets.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.db.bean.Community;
import com.lantanix.pets.R;
import com.lantanix.pets.tools.UITools;

public class PublishChapterActivity extends AppCompatActivity
{
    public static final int IMAGE_REQUEST_CODE = 331;
    private EditText textTitle = null;
    private EditText textContent = null;
    private Button btnChoosePng = null;
    /**
     * Stays empty when no image is chosen, and the post is then saved with an empty image path.
     */
    private String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_chapter);

        UITools.setTitle("发布动态", getSupportActionBar());

        textTitle = findViewById(R.id.edit_title);
        textContent = findViewById(R.id.edit_content);
        btnChoosePng = findViewById(R.id.btn_choose_png);
        btnChoosePng.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, IMAGE_REQUEST_CODE);

            }
        });
    }

    private void  publish()
    {
        String title = textTitle.getText().toString();
        String content = textContent.getText().toString();
        // The title is checked first, so when both fields are empty only the title prompt appears.
        if( TextUtils.isEmpty(title))
        {
            Toast.makeText(this,"请输入标题",Toast.LENGTH_SHORT).show();
            return;
        }

        if( TextUtils.isEmpty(content))
        {
            Toast.makeText(this,"请输入内容",Toast.LENGTH_SHORT).show();
            return;
        }

        // Posts from this screen get type 1; the constructor fills in the author, date and like
        // count.
        Community community = new Community(title,content,path, 1);

        community.save();

        Toast.makeText(this,"动态发布成功,请等待审核",Toast.LENGTH_LONG).show();

        // The delay lets the long toast be seen before the screen closes; the record is already
        // saved by then.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                //execute the task
                finish();
            }
        }, 2000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes directly and consumes the key, discarding any text that was typed.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        //发布
        getMenuInflater().inflate(R.menu.publish_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Any other item, such as the action bar's up button, closes the screen without saving.
        if (id == R.id.community_publish) {

            publish();
            return true;
        }
        else
        {
            finish();
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick fails the result check and leaves path unchanged.
        if (requestCode == IMAGE_REQUEST_CODE && resultCode ==RESULT_OK)
        {
            Cursor cursor = null;
            try {
                //所选图片的uri
                Uri uri = data.getData();
                // Resolves the chosen Uri to a file path through the MediaStore DATA column. Any
                // exception is caught and shown, and the previous path is kept.
                String[] proj = {MediaStore.Images.Media.DATA};
                cursor = this.getContentResolver().query(uri, proj, null, null, null);
                cursor.moveToFirst();
                //最后根据索引值获取图片路径
                this.path = cursor.getString(cursor.getColumnIndex(proj[0]));

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this,"图片读取失败",Toast.LENGTH_SHORT).show();
            } finally {
                // Closing in finally frees the cursor on success and on failure.
                if (cursor != null) cursor.close();
            }
        }
    }
}
