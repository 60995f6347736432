/*
 * Checks whether Google Play services can be used for the given activity, and returns true only on
 * SUCCESS. For any other result it shows the resolution dialog when the error is user-resolvable,
 * or otherwise logs that the device is unsupported, and then returns false.
 */
package de.seltato.everest.util

import android.app.Activity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import timber.log.Timber

object PlayServicesUtils {

    fun checkPlayServices(activity: Activity?): Boolean {
        // A null activity returns false at once, so no availability check runs and no dialog is
        // shown.
        if (activity == null) return false

        val availabilityChecker = GoogleApiAvailability.getInstance()
        val result = availabilityChecker.isGooglePlayServicesAvailable(activity)
        if (result != ConnectionResult.SUCCESS) {
            if (availabilityChecker.isUserResolvableError(result)) {
                // 9000 is the request code of the resolution dialog
                availabilityChecker
                        .getErrorDialog(activity, result, 9000)!!
                        .show()
            } else {
                Timber.d("checkPlayServices: This device is not supported.")
            }
            return false
        }
        return true
    }
}
