/*
 * Wraps the app's default SharedPreferences behind a singleton. init stores the preferences in a
 * static field, and getInstance refuses to work until that has happened. The getters check for the
 * key first, but a key stored with another type still makes SharedPreferences throw
 * ClassCastException.
 */
package com.appizona.yehiahd.fastsave;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class FastSave {

    /**
     * Created lazily by getInstance; it holds no state of its own, since the preferences are
     * static.
     */
    public static FastSave instance;
    public static SharedPreferences sharedPreferences;

    /**
     * Throws until init(context) has set sharedPreferences. The instance is then created once, under a double-checked
     * lock.
     */
    public static FastSave getInstance() {
        if (instance == null) {
            if (sharedPreferences == null) {
                throw new FastException("FastSave Library must be initialized inside your application class by calling FastSave.init(getApplicationContext)");
            }

            synchronized (FastSave.class) {
                if (instance == null)
                    instance = new FastSave();
            }
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // A key that is absent returns defaultValue.
        if (sharedPreferences.getAll().containsKey(key)) {
            return sharedPreferences.getBoolean(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public String getString(String key, String defaultValue) {
        // Uses the same presence check as getBoolean, so an absent key gives defaultValue.
        if (sharedPreferences.getAll().containsKey(key)) {
            return sharedPreferences.getString(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * Must run before the first getInstance call, at application start as the exception text asks;
     * calling it again replaces the preferences for every user.
     */
    public static void init(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
