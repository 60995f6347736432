/*
 * Holds the one required navigation argument for the chapter list, the audiobook id, and rebuilds
 * it from an argument Bundle. It throws IllegalArgumentException rather than returning an object
 * with a missing id.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class AudiobookChapterListFragmentArgs(
    val audiobookId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : AudiobookChapterListFragmentArgs {
            // The class loader is set before any value is read, so the bundle unparcels with this
            // app's classes.
            bundle.classLoader = AudiobookChapterListFragmentArgs::class.java.classLoader
            // An absent key and a key mapped to null fail with different messages, which getString
            // alone could not tell apart.
            return if (bundle.containsKey("audiobookId")) {
                val string = bundle.getString("audiobookId")
                if (string != null) {
                    AudiobookChapterListFragmentArgs(string)
                } else {
                    throw IllegalArgumentException("Argument \"audiobookId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"audiobookId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
