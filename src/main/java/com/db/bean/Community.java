/*
 * Defines a Sugar ORM record for one community post, built either from user input or from a JSON
 * object. Both setters change their field and then persist the whole record through save(). Every
 * new post starts unfollowed and gets a like count taken from the clock.
 */
package com.db.bean;

import com.orm.SugarRecord;
import com.orm.dsl.Unique;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class Community extends SugarRecord {
    /**
     * The column is declared unique, so no two stored posts can share a title.
     */
    @Unique
    String title;
    String author;
    String date;
    String introduce;
    String headurl;
    String peturl;
    String chatperurl;
    int type;
    int dznum;
    boolean add_gz;
    public Community()
    {

    }

    String content;
    /**
     * Builds a post by the local user. The author is a fixed string and the date is today
     * formatted as year/month/day. The text argument fills introduce, chatperurl and content
     * alike.
     */
    public Community(String title, String in, String peturl, int type)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

        Date date = new Date(System.currentTimeMillis());

        this.title = title;
        this.author = "我";
        this.date = sdf.format(date);
        this.introduce = in;
        this.headurl = "http://img1.goumin.com/diary/head/201802/05/201802051426028670.jpg.rd.v3.png";
        this.peturl = peturl;
        this.chatperurl = in;
        this.type = type;
        // The millisecond clock modulo 1000 gives a value from 0 to 999; a clock ending in 41234
        // yields 234.
        this.dznum = (int)((System.currentTimeMillis()) % 1000);
        this.add_gz = false;
        this.content = in;
    }

    /**
     * Missing keys become empty strings, and a missing type becomes 0. A null object leaves every
     * field at its Java default. dznum is never read from JSON; it comes from the clock as in the
     * other constructor.
     */
    public Community(JSONObject obj)
    {
        if(obj == null) return;

        this.title = obj.optString("title");
        this.author = obj.optString("author");
        this.date = obj.optString("date");
        this.introduce = obj.optString("introduce");
        this.headurl = obj.optString("headurl");
        this.peturl = obj.optString("peturl");
        this.chatperurl = obj.optString("chatperurl");
        this.type = obj.optInt("type");
        this.dznum = (int)((System.currentTimeMillis()) % 1000);
        this.add_gz = false;
        this.content = obj.optString("content");
    }

    public String getTitle()
    {
        return title;
    }
    public String getAuthor()
    {
        return author;
    }
    public String getDate()
    {
        return date;
    }
    public String getIntroduce()
    {
        return introduce;
    }
    public String getHeadurl()
    {
        return headurl;
    }
    public String getPeturl()
    {
        return peturl;
    }
    public String getChatperurl()
    {
        return chatperurl;
    }
    public int getType() { return type;}

    public int getDznum ()
    {
        return dznum;
    }
    public void setDznum (int _dznum)
    {
        dznum = _dznum;
        save();
    }

    public boolean getAdd_gz()
    {
        return add_gz;
    }

    public void setAdd_gz(boolean status)
    {
        add_gz = status;
        save();

    }
    public String getContent()
    {
        return content;
    }
}
