/*
 * Holds the profile-selection screen's navigation arguments and restores them from a Bundle.
 * followUpCommand is required, and fromBundle throws if it is missing or null, while
 * startInEditMode falls back to false when absent. Equality, hashing and toString use both fields.
 */
package de.elletec.plus.ui.mobile.core.profile.selection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget.Mobile.BackFromLogin.FollowUpCommand
import java.io.Serializable

@Suppress("UnnecessaryVariable")
class SelectProfileFragmentArgs(
    val followUpCommand: FollowUpCommand,
    val startInEditMode: Boolean,
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): SelectProfileFragmentArgs {
            // Needed before followUpCommand is read so that its Parcelable or Serializable class
            // can be resolved.
            bundle.classLoader = SelectProfileFragmentArgs::class.java.classLoader
            val followUpCommand: FollowUpCommand
            val startInEditMode: Boolean
            if (bundle.containsKey("followUpCommand")) {
                // Guards the cast below: if FollowUpCommand implemented neither interface, reading
                // it would throw UnsupportedOperationException instead.
                if (Parcelable::class.java.isAssignableFrom(FollowUpCommand::class.java) || Serializable::class.java.isAssignableFrom(FollowUpCommand::class.java)) {
                    followUpCommand = bundle.get("followUpCommand") as FollowUpCommand? ?: throw IllegalArgumentException("Argument \"followUpCommand\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(FollowUpCommand::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"followUpCommand\" is missing and does not have an android:defaultValue")
            }
            // Optional key: a bundle holding only followUpCommand yields startInEditMode = false
            // rather than an exception.
            if (bundle.containsKey("startInEditMode")) {
                startInEditMode = bundle.getBoolean("startInEditMode")
            } else {
                startInEditMode = false
            }
            return SelectProfileFragmentArgs(followUpCommand, startInEditMode)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SelectProfileFragmentArgs

        // Both fields must match for two instances to be equal.
        if (followUpCommand != other.followUpCommand) return false
        if (startInEditMode != other.startInEditMode) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: a command hash c and the flag false (Boolean hash 1237) give 31*c+1237.
        var result = followUpCommand.hashCode()
        result = 31 * result + startInEditMode.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectProfileFragmentArgs(followUpCommand=$followUpCommand, startInEditMode=$startInEditMode)"
    }
}
