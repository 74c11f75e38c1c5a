package c.b.a.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class b_2 {

    public static b_2 a;
    public static SharedPreferences b;

    /**
     * Throws until d(context) has set b. The instance is then created once, under a double-checked
     * lock.
     */
    public static b_2 b() {
        if (a == null) {
            if (b == null) {
                throw new a_2("FastSave Library must be initialized inside your application class by calling FastSave.init(getApplicationContext)");
            }

            synchronized (b_2.class) {
                if (a == null)
                    a = new b_2();
            }
        }
        return a;
    }

    public boolean a(String key, boolean defaultValue) {
        // A key that is absent returns defaultValue.
        if (b.getAll().containsKey(key)) {
            return b.getBoolean(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public String c(String key, String defaultValue) {
        if (b.getAll().containsKey(key)) {
            return b.getString(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static void d(Context context) {
        b = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
