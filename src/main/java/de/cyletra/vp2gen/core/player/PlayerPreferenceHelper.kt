package de.cyletra.vp2gen.core.player

import android.content.SharedPreferences
import com.google.gson.Gson
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.util.nullIfEmpty
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

/**
 * Stores preferences in a [SharedPreferences] and holds the methods for handling these saved preferences.
 */
class PlayerPreferenceHelper(
    val sharedPreferences: SharedPreferences,
    val gson: Gson,
    val errorReportingProvider: PlayerErrorReportingProvider,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Builds an object of the actual value of type T from a saved SharedPreference JSON String by the specified key.
     *
     * @param key The key for the value stored in the SharedPreference.
     * @param type The type of the object that is supposed to be returned.
     * @return The JSON parsed to the object of type T or a NULL value.
     */
    fun <T> getJsonString(key: String, type: Type): T? {
        // A missing key returns null without calling Gson.
        return if (sharedPreferences.contains(key)) {
            try {
                sharedPreferences
                    .getString(key, "")
                    ?.nullIfEmpty()
                    ?.let { gson.fromJson<T?>(it, type) }
            } catch (cancellation: CancellationException) {
                // Rethrown so coroutine cancellation is not reported as an error or turned into
                // null.
                throw cancellation
            } catch (throwable: Throwable) {
                // Unreadable or mismatched JSON is reported and read as null, the same as a
                // missing value.
                errorReportingProvider.report(throwable)
                null
            }
        } else {
            null
        }
    }

    /**
     * Saves the object of type T as a JSON String to the shared preferences.
     *
     * @param key The key for the value stored in the SharedPreference.
     * @param data The data of type T to be saved as JSON String.
     */
    fun <T> saveAsJson(key: String, data: T) {
        // A null data value is stored as the JSON text "null", which reads back as null.
        val jsonString = gson.toJson(data)
        // apply() writes to disk asynchronously, but a following getJsonString already sees the
        // new value.
        sharedPreferences.edit().putString(key, jsonString).apply()
    }
}
