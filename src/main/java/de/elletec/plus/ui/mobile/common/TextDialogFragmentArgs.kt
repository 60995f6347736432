/*
 * Holds the text dialog's arguments and builds them from a Bundle, where the three strings are
 * optional and the three string resource ids are required. navArgs() finds the static fromBundle
 * through reflection, and @JvmStatic makes it a static method on the class.
 */
package de.elletec.plus.ui.mobile.common

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.NavArgs

data class TextDialogFragmentArgs(
    @StringRes val titleId: Int,
    @StringRes val messageId: Int,
    @StringRes val buttonLabelId: Int,
    val title: String?,
    val message: String?,
    val buttonLabel: String?
) : NavArgs {
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TextDialogFragmentArgs {
            // The class loader is set before any value is read, so unparcelling uses the loader of
            // this class.
            bundle.classLoader = TextDialogFragmentArgs::class.java.classLoader
            // containsKey separates a missing key from one that is present, but either case can
            // yield null, because a key stored with a null value also reads as null.
            val title: String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
            } else {
                title = null
            }
            val message: String?
            if (bundle.containsKey("message")) {
                message = bundle.getString("message")
            } else {
                message = null
            }
            val buttonLabel: String?
            if (bundle.containsKey("buttonLabel")) {
                buttonLabel = bundle.getString("buttonLabel")
            } else {
                buttonLabel = null
            }
            // The key is checked first because getInt returns 0 for a missing key, and that 0
            // could not be told apart from a real value.
            if (!bundle.containsKey("titleId")) {
                throw IllegalArgumentException("Required argument \"titleId\" is missing and does not have an android:defaultValue")
            }
            val titleId: Int = bundle.getInt("titleId")
            if (!bundle.containsKey("messageId")) {
                throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
            }
            val messageId: Int = bundle.getInt("messageId")
            if (!bundle.containsKey("buttonLabelId")) {
                throw IllegalArgumentException("Required argument \"buttonLabelId\" is missing and does not have an android:defaultValue")
            }
            val buttonLabelId: Int = bundle.getInt("buttonLabelId")
            // The constructor takes the ids first, even though the strings were read first.
            return TextDialogFragmentArgs(titleId, messageId, buttonLabelId, title, message, buttonLabel)
        }
    }
}
