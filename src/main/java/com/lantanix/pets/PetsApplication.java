/*
 * Application entry point that initialises the Sugar ORM, registers for push notifications and
 * seeds the database once per install. It publishes itself through a static field so that
 * activities can reach its helpers. It keeps two key-value stores: strings saved in a private
 * SharedPreferences file, and an in-memory map of objects that lasts only as long as the process.
 */
package com.lantanix.pets;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.orm.SugarContext;
import com.lantanix.pets.tools.SQLiteManager;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.HashMap;

public class PetsApplication extends Application {

    /**
     * Assigned in onCreate, so it is null until the application object has been created.
     */
    public static  PetsApplication mPetsApplication = null;
    private HashMap<String,Object> mGloabData = new HashMap<>();
    public void onCreate() {
        super.onCreate();
        /*
         * 特别提醒:手动初始化入口
         */
        SugarContext.init(this);
        mPetsApplication = this;
        /*
         * 信鸽推送服务注册
         */
        initXinGe();

        // The "sqlite" preference records that seeding has been done, so later launches skip it.
        // Seeding runs only after SugarContext.init above.
        String value = getSharePreference("sqlite");
        if ( TextUtils.isEmpty(value))
        {
            initSqlite();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        SugarContext.terminate();
    }

    void initXinGe()
    {
        XGPushConfig.enableDebug(this,true);
        Log.w( "PetsApplication","initXinGe" );
        XGPushManager.registerPush(getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.w( "PetsApplication","+++ register push sucess. token:" + data + "   flag  " + flag );
            }
            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.w( "PetsApplication","+++ register push fail. token:" + data
                        + ", errCode:" + errCode + ",msg:"
                        + msg );
            }
        });
        XGPushConfig.getToken(this);
    }

    private void initSqlite()
    {
        SQLiteManager.InitCommunityData(getApplicationContext());
        SQLiteManager.InitKeepPetsData(getApplicationContext());
        SQLiteManager.InitSystemMsgData(getApplicationContext());

        // The flag is written after all three seed calls return, so an exception during seeding
        // leaves it unset and seeding runs again next launch.
        saveToSharePreference("sqlite","save");
    }

    public void saveToSharePreference(String key, String value) {
        // Empty keys and null values are ignored without error, but an empty-string value is
        // stored.
        if ( TextUtils.isEmpty (key) || value == null)
        {
            return;
        }
        //指定操作的配置文件名称
        SharedPreferences.Editor sp = this.getSharedPreferences("PetsApplication",
                MODE_PRIVATE).edit();

        sp.putString(key, value);
        // commit writes synchronously, so the value is on disk before this method returns.
        sp.commit();
    }


    public String getSharePreference(String key) {

        if( TextUtils.isEmpty (key) )
        {
            return null;
        }
        SharedPreferences sp = this.getSharedPreferences("PetsApplication",
                MODE_PRIVATE);

        // Returns null for an empty key or when nothing is stored under it.
        return sp.getString(key, null);
    }

    public void saveGloabData(String key, Object value) {
        // A null value is ignored, so an entry cannot be cleared through this method; an existing
        // key is overwritten.
        if ( TextUtils.isEmpty (key) || value == null)
        {
            return;
        }

        mGloabData.put(key,value);
    }

    public int getGloabIntData(String key)
    {
        if( TextUtils.isEmpty (key) )
        {
            return 0;
        }

        Object value =  mGloabData.get(key);
        // Returns 0 for an empty key, an absent key, or a value stored as any type other than
        // Integer.
        if ( value instanceof  Integer)
        {
            return (int)value;
        }

        return 0;
    }

    public String getGloabStrngData(String key)
    {
        if( TextUtils.isEmpty (key) )
        {
            return "";
        }

        Object value =  mGloabData.get(key);
        // Same rule as the int getter, with an empty string as the fallback.
        if ( value instanceof  String)
        {
            return (String) value;
        }

        return "";
    }

    public Object getGloabData(String key)
    {
        // An empty key yields an empty string, but an absent key yields null, so callers must
        // handle both.
        if( TextUtils.isEmpty (key) )
        {
            return "";
        }


        return mGloabData.get(key);
    }

}
