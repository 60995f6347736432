/*
 * Holds the single errorType argument for the service error dialog and builds it from a Bundle.
 * fromBundle accepts only a present, non-null value and throws IllegalArgumentException otherwise.
 * As a result, the dialog always has a type from which to pick its body text.
 */
package de.elletec.plus.ui.mobile.common.dialogs.parentalcontrol

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.elletec.plus.functionality.core.navigation.entities.PinCodeErrorType
import java.io.Serializable

public data class PinCodeServiceErrorDialogFragmentArgs(
  public val errorType: PinCodeErrorType,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PinCodeServiceErrorDialogFragmentArgs {
      bundle.setClassLoader(PinCodeServiceErrorDialogFragmentArgs::class.java.getClassLoader())
      val __errorType : PinCodeErrorType?
      if (bundle.containsKey("errorType")) {
        if (Parcelable::class.java.isAssignableFrom(PinCodeErrorType::class.java) ||
            Serializable::class.java.isAssignableFrom(PinCodeErrorType::class.java)) {
          // The value is cast to the nullable type, so a value of another class stored under
          // "errorType" throws ClassCastException.
          __errorType = bundle.get("errorType") as PinCodeErrorType?
        } else {
          throw UnsupportedOperationException(PinCodeErrorType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // An explicit null is refused in the same way as a missing key, because errorType is
        // non-null.
        if (__errorType == null) {
          throw IllegalArgumentException("Argument \"errorType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"errorType\" is missing and does not have an android:defaultValue")
      }
      return PinCodeServiceErrorDialogFragmentArgs(__errorType)
    }
  }
}
