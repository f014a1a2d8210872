package com.lanrorex.wolfs.util;

import android.preference.PreferenceManager;

import com.lanrorex.wolfs.controll.MyApplication;

/**
 * Reads and writes the application's default shared preferences through MyApplication, so callers
 * need no Context.
 */
public class PreferenceUtil {
    /**
     * commit() writes synchronously on the calling thread, and its success result is dropped.
     */
    public static void putInt2(String key,int value){
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).edit().putInt(key,value).commit();
    }
    public static void putString2(String key,String value){
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).edit().putString(key,value).commit();
    }
    public static void putBoolean2(String key,boolean value){
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).edit().putBoolean(key,value).commit();
    }
    /**
     * Returns defValue when the key is absent.
     */
    public static int getInt2(String key, int defValue){
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).getInt(key,defValue);
    }
    public static String getString2(String key, String defValue){
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).getString(key,defValue);
    }
    public static boolean getBoolean2(String key, boolean defValue){
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).getBoolean(key,defValue);
    }
}
