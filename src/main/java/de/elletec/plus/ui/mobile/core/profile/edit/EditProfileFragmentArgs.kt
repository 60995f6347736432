/*
 * Holds the three navigation arguments for the edit-profile screen and rebuilds them from a
 * Bundle. fromBundle reads each key in turn and throws as soon as one is missing or null, so an
 * instance comes back only when all three are present. equals, hashCode and toString cover all
 * three fields, so two instances with the same values compare and hash alike.
 */
package de.elletec.plus.ui.mobile.core.profile.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget.Mobile.BackFromLogin.FollowUpCommand
import java.io.Serializable

@Suppress("UnnecessaryVariable")
class EditProfileFragmentArgs(
    val profileId: String,
    val calledFromProfileSelection: Boolean,
    val followUpCommand: FollowUpCommand,
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): EditProfileFragmentArgs {
            // Set before any value is read so that followUpCommand, stored as a Parcelable or
            // Serializable, is restored with this app's classes rather than the bundle's default
            // class loader.
            bundle.classLoader = EditProfileFragmentArgs::class.java.classLoader
            val profileId: String
            val calledFromProfileSelection: Boolean
            val followUpCommand: FollowUpCommand
            if (bundle.containsKey("profileId")) {
                profileId = bundle.getString("profileId") ?: throw IllegalArgumentException("Argument \"profileId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"profileId\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("calledFromProfileSelection")) {
                calledFromProfileSelection = bundle.getBoolean("calledFromProfileSelection")
            } else {
                throw IllegalArgumentException("Required argument \"calledFromProfileSelection\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("followUpCommand")) {
                if (Parcelable::class.java.isAssignableFrom(FollowUpCommand::class.java) || Serializable::class.java.isAssignableFrom(FollowUpCommand::class.java)) {
                    // A stored value of another type fails the cast with ClassCastException, while
                    // a stored null passes the nullable cast and is rejected by the elvis branch.
                    followUpCommand = bundle.get("followUpCommand") as FollowUpCommand? ?: throw IllegalArgumentException("Argument \"followUpCommand\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(FollowUpCommand::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"followUpCommand\" is missing and does not have an android:defaultValue")
            }
            return EditProfileFragmentArgs(profileId, calledFromProfileSelection, followUpCommand)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance with equal fields is not equal.
        if (other == null || this::class != other::class) return false

        other as EditProfileFragmentArgs

        if (profileId != other.profileId) return false
        if (calledFromProfileSelection != other.calledFromProfileSelection) return false
        if (followUpCommand != other.followUpCommand) return false

        return true
    }

    override fun hashCode(): Int {
        var result = profileId.hashCode()
        // Folds each field in with multiplier 31 in overflowing Int arithmetic: with profile hash
        // h, flag true (Boolean hash 1231) and command hash c, the result is 31*(31*h+1231)+c.
        result = 31 * result + calledFromProfileSelection.hashCode()
        result = 31 * result + followUpCommand.hashCode()
        return result
    }

    override fun toString(): String {
        return "EditProfileFragmentArgs(profileId=$profileId, calledFromProfileSelection=$calledFromProfileSelection, followUpCommand=$followUpCommand)"
    }
}
