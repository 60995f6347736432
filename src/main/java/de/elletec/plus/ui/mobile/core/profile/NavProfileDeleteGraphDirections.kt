/*
 * Creates navigation directions out of the profile delete graph, either to the profiles screen or
 * to profile selection. Each direction pairs a fixed action id with a Bundle that is rebuilt on
 * every read of arguments. Callers can reach them only through the companion factories, because
 * the outer constructor and both direction classes are private.
 */
package de.elletec.plus.ui.mobile.core.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget.Mobile.BackFromLogin.FollowUpCommand
import java.io.Serializable

public class NavProfileDeleteGraphDirections private constructor() {
    /**
     * Data class, so two directions with the same flag compare equal.
     */
    private data class ActionToProfiles(
        public val startInEditMode: Boolean,
    ) : NavDirections {
        public override val actionId: Int = R.id.actionToProfiles

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("startInEditMode", this.startInEditMode)
                return result
            }
    }

    private data class ActionToSelectProfile(
        public val followUpCommand: FollowUpCommand,
        public val startInEditMode: Boolean,
    ) : NavDirections {
        public override val actionId: Int = R.id.actionToSelectProfile

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a FollowUpCommand implementing both interfaces
                // is stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(FollowUpCommand::class.java)) {
                    result.putParcelable("followUpCommand", this.followUpCommand as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FollowUpCommand::class.java)) {
                    result.putSerializable("followUpCommand", this.followUpCommand as Serializable)
                } else {
                    // This happens when arguments is read, not when the direction is created by
                    // actionToSelectProfile.
                    throw UnsupportedOperationException(FollowUpCommand::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("startInEditMode", this.startInEditMode)
                return result
            }
    }

    public companion object {
        public fun actionToProfiles(startInEditMode: Boolean): NavDirections =
                ActionToProfiles(startInEditMode)

        public fun actionToSelectProfile(followUpCommand: FollowUpCommand, startInEditMode: Boolean):
                NavDirections = ActionToSelectProfile(followUpCommand, startInEditMode)
    }
}
