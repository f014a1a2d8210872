/*
 * Reads and writes single int, String and boolean values in the default SharedPreferences, using
 * MyApplication.getInstance() as the context on every call.
 */
package com.lanrorex.wolfs.util;

import android.preference.PreferenceManager;

import com.lanrorex.wolfs.controll.MyApplication;

public class PreferenceUtil {
    public static void putInt(String key,int value){
        // commit writes synchronously on the calling thread, and its boolean result is dropped.
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).edit().putInt(key,value).commit();
    }
    public static void putString(String key,String value){
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).edit().putString(key,value).commit();
    }
    public static void putBoolean(String key,boolean value){
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).edit().putBoolean(key,value).commit();
    }
    /**
     * defValue is returned when the key is absent; a key stored with a different type makes the
     * getter throw ClassCastException.
     */
    public static int getInt(String key, int defValue){
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).getInt(key,defValue);
    }
    public static String getString(String key, String defValue){
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).getString(key,defValue);
    }
    public static boolean getBoolean(String key, boolean defValue){
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).getBoolean(key,defValue);
    }
}
