/*
 * Rebuilds the delete-profile screen's three arguments from a Bundle. Each key must be present and
 * hold a non-null value, or an IllegalArgumentException names the missing or null argument. The
 * checks run in field order, so the first failing key is the one reported.
 */
package de.elletec.plus.ui.mobile.core.profile.delete

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import java.io.Serializable

public data class DeleteProfileFragmentArgs(
  public val profileId: String,
  public val calledFromProfileSelection: Boolean,
  public val followUpCommand: NavigationTarget.Mobile.BackFromLogin.FollowUpCommand,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DeleteProfileFragmentArgs {
      // The bundle needs this class loader to unmarshal the custom followUpCommand type when it is
      // read.
      bundle.setClassLoader(DeleteProfileFragmentArgs::class.java.classLoader)
      val __profileId : String?
      if (bundle.containsKey("profileId")) {
        __profileId = bundle.getString("profileId")
        // getString returns null both for a stored null and for a non-String value, so either case
        // is rejected here.
        if (__profileId == null) {
          throw IllegalArgumentException("Argument \"profileId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"profileId\" is missing and does not have an android:defaultValue")
      }
      val __calledFromProfileSelection : Boolean
      // A missing key would otherwise read silently as false, so presence is checked explicitly.
      if (bundle.containsKey("calledFromProfileSelection")) {
        __calledFromProfileSelection = bundle.getBoolean("calledFromProfileSelection")
      } else {
        throw IllegalArgumentException("Required argument \"calledFromProfileSelection\" is missing and does not have an android:defaultValue")
      }
      val __followUpCommand : NavigationTarget.Mobile.BackFromLogin.FollowUpCommand?
      if (bundle.containsKey("followUpCommand")) {
        // The value can only be cast back if the type is Parcelable or Serializable. This check
        // depends only on the class, yet it runs on every call.
        if (Parcelable::class.java.isAssignableFrom(NavigationTarget.Mobile.BackFromLogin.FollowUpCommand::class.java) ||
            Serializable::class.java.isAssignableFrom(NavigationTarget.Mobile.BackFromLogin.FollowUpCommand::class.java)) {
          __followUpCommand = bundle.get("followUpCommand") as NavigationTarget.Mobile.BackFromLogin.FollowUpCommand?
        } else {
          throw UnsupportedOperationException(NavigationTarget.Mobile.BackFromLogin.FollowUpCommand::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__followUpCommand == null) {
          throw IllegalArgumentException("Argument \"followUpCommand\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"followUpCommand\" is missing and does not have an android:defaultValue")
      }
      // Reached only after all three values have passed their presence and null checks.
      return DeleteProfileFragmentArgs(__profileId, __calledFromProfileSelection, __followUpCommand)
    }
  }
}
