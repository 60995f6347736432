// Stand-in for the survey SDK de.peltezo.lib (its internals are not served): the SDK's key/value store, kept in
// one private SharedPreferences file.
package de.peltezo.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class DataStorage {
    private static final String FILE = "de.peltezo.lib";

    private DataStorage() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void saveValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getValue(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static void clearData(Context context) {
        prefs(context).edit().clear().apply();
    }
}
