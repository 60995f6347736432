// Stand-in for Icepick's Injector (icepick:icepick, not served): the base of the generated X$$Icepick classes and
// the helper they read and write bundle values with, each under the class's own key prefix.
package icepick

import android.os.Bundle
import android.os.Parcelable

open class Injector {

    /** Root of a generated chain: subclasses save and restore their fields, then call super. */
    open class Object<T> : Injector() {
        open fun restore(target: T, state: Bundle) {}

        open fun save(target: T, state: Bundle) {}
    }

    class Helper(private val baseKey: String, @Suppress("unused") private val bundlers: Map<String, *>) {
        fun getBoolean(state: Bundle, key: String): Boolean = state.getBoolean(baseKey + key)

        fun getInt(state: Bundle, key: String): Int = state.getInt(baseKey + key)

        fun getString(state: Bundle, key: String): String? = state.getString(baseKey + key)

        @Suppress("DEPRECATION")
        fun <T : Parcelable> getParcelable(state: Bundle, key: String): T? = state.getParcelable(baseKey + key)

        fun getStringArrayList(state: Bundle, key: String): ArrayList<String>? = state.getStringArrayList(baseKey + key)

        fun putBoolean(state: Bundle, key: String, value: Boolean) = state.putBoolean(baseKey + key, value)

        fun putInt(state: Bundle, key: String, value: Int) = state.putInt(baseKey + key, value)

        fun putString(state: Bundle, key: String, value: String?) = state.putString(baseKey + key, value)

        fun putParcelable(state: Bundle, key: String, value: Parcelable?) = state.putParcelable(baseKey + key, value)

        fun putStringArrayList(state: Bundle, key: String, value: ArrayList<String>?) = state.putStringArrayList(baseKey + key, value)
    }
}
