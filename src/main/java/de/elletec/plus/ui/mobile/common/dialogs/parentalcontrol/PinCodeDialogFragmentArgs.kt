/*
 * Turns a Bundle of navigation arguments into a typed holder for the PIN code dialog. fromBundle
 * first sets the class loader, then reads the required pinOkAction and the optional playerConfig.
 * It throws IllegalArgumentException when pinOkAction is missing or null. It throws
 * UnsupportedOperationException when a declared type is neither Parcelable nor Serializable. A
 * missing playerConfig key gives null rather than an error.
 */
package de.elletec.plus.ui.mobile.common.dialogs.parentalcontrol

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.elletec.plus.functionality.core.navigation.entities.PinOkAction
import de.elletec.plus.ui.common.videoplayer.PlayerConfigParcel
import java.io.Serializable

public data class PinCodeDialogFragmentArgs(
  public val pinOkAction: PinOkAction,
  public val playerConfig: PlayerConfigParcel?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PinCodeDialogFragmentArgs {
      // The class loader must be set before custom Parcelable values are read out, or
      // unmarshalling them can fail to find their classes.
      bundle.setClassLoader(PinCodeDialogFragmentArgs::class.java.getClassLoader())
      val __pinOkAction : PinOkAction?
      if (bundle.containsKey("pinOkAction")) {
        // The test looks at the declared class, not the stored value, so it gives the same outcome
        // on every call. If a different type sits under the key, the cast below throws
        // ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(PinOkAction::class.java) ||
            Serializable::class.java.isAssignableFrom(PinOkAction::class.java)) {
          __pinOkAction = bundle.get("pinOkAction") as PinOkAction?
        } else {
          throw UnsupportedOperationException(PinOkAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value is rejected just like a missing key, because
        // pinOkAction is non-null.
        if (__pinOkAction == null) {
          throw IllegalArgumentException("Argument \"pinOkAction\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pinOkAction\" is missing and does not have an android:defaultValue")
      }
      val __playerConfig : PlayerConfigParcel?
      if (bundle.containsKey("playerConfig")) {
        if (Parcelable::class.java.isAssignableFrom(PlayerConfigParcel::class.java) ||
            Serializable::class.java.isAssignableFrom(PlayerConfigParcel::class.java)) {
          __playerConfig = bundle.get("playerConfig") as PlayerConfigParcel?
        } else {
          throw UnsupportedOperationException(PlayerConfigParcel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // There is no null check on this path, unlike pinOkAction, so both a missing key and an
        // explicit null give no player configuration.
        __playerConfig = null
      }
      return PinCodeDialogFragmentArgs(__pinOkAction, __playerConfig)
    }
  }
}
