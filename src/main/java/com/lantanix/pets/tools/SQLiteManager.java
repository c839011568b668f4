package com.lantanix.pets.tools;

import android.content.Context;
import android.util.Log;

import com.db.bean.Community;
import com.lantanix.pets.R;

import org.json.JSONArray;

import java.io.InputStream;
import java.util.List;
import java.util.Scanner;

/**
 * Posts, pet-keeping articles and system messages are all Community rows, told apart by type.
 * Type 1 is a post written in the app (PublishChapterActivity); the others come from the seed
 * files in res/raw.
 */
public class SQLiteManager {
    private static final String TAG = "SQLiteManager";
    private static final String TYPE_POST = "0";
    private static final String TYPE_OWN_POST = "1";
    private static final String TYPE_KEEP_PETS = "2";
    private static final String TYPE_SYSTEM_MSG = "3";

    public static void InitCommunityData(Context context)
    {
        initData(context, R.raw.community);
    }

    public static void InitKeepPetsData(Context context)
    {
        initData(context, R.raw.keeppets);
    }

    public static void InitSystemMsgData(Context context)
    {
        initData(context, R.raw.systemmsg);
    }

    /**
     * Saves each item of a JSON array in res/raw as a Community. A file that can't be read or
     * parsed is logged and leaves what was saved before it.
     */
    private static void initData(Context context, int rawId)
    {
        try (InputStream in = context.getResources().openRawResource(rawId))
        {
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++)
            {
                new Community(array.getJSONObject(i)).save();
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "init data failed", e);
        }
    }

    /**
     * Seeded and own posts, oldest first.
     */
    public static List<Community> getCommunityList()
    {
        return Community.find(Community.class, "type = ? or type = ?",
                new String[]{TYPE_POST, TYPE_OWN_POST}, null, "id", null);
    }

    /**
     * The own posts that UserFragmennt counts as 动态.
     */
    public static List<Community> getDynamicMsgList()
    {
        return getListByType(TYPE_OWN_POST);
    }

    /**
     * The posts that UserFragmennt counts as 关注: followed ones and own ones.
     */
    public static List<Community> getConcernList()
    {
        return Community.find(Community.class, "(type = ? and addgz = ?) or type = ?",
                new String[]{TYPE_POST, "1", TYPE_OWN_POST}, null, "id", null);
    }

    public static List<Community> getKeepPetsList()
    {
        return getListByType(TYPE_KEEP_PETS);
    }

    public static List<Community> getSystemMsgList()
    {
        return getListByType(TYPE_SYSTEM_MSG);
    }

    private static List<Community> getListByType(String type)
    {
        return Community.find(Community.class, "type = ?", new String[]{type}, null, "id", null);
    }
}
