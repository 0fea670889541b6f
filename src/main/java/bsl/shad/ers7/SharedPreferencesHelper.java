package bsl.shad.ers7;

import android.content.Context;

/**
 * Keeps the app's small values, such as the "favs" JSON, in one SharedPreferences file; the callers
 * store Strings.
 */
public class SharedPreferencesHelper {

    public static void put(Context context, String key, Object value) {
        context.getSharedPreferences("qa_prefs", Context.MODE_PRIVATE).edit().putString(key, (String) value).apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return context.getSharedPreferences("qa_prefs", Context.MODE_PRIVATE).getString(key, (String) defaultValue);
    }
}
