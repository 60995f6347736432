/*
 * Reports whether an app package is installed by asking the application context's PackageManager
 * for its info, logging a debug message and returning false when the package is not found.
 */
package de.elletec.plus.ui.mobile.common.utils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.content.Context
import android.content.pm.PackageManager
import de.elletec.plus.functionality.utils.core.logger.Logger

class PackageInstalledChecker @Inject constructor(
    private val logger: Logger,
    @ApplicationContext private val context: Context
) {
    /**
     * The returned package info is discarded because a successful lookup alone means installed;
     * only NameNotFoundException is caught, so other exceptions reach the caller.
     */
    fun isPackageInstalled(packageName: String): Boolean {
        return try {
            // Try to get package info
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            // Package is installed
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            // Package is not installed
            logger.d(TAG, "MPA app not installed $e")
            return false
        }
    }
}
