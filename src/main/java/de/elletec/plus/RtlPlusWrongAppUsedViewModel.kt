/*
 * Supplies the wrong-app dialog with store links built from the environment's package name, a flag
 * telling whether a store app is installed, and title and text resources picked for TV or mobile.
 */
package de.elletec.plus

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import de.elletec.plus.environment.Environment
import de.elletec.plus.framework.utils.DeviceUtils
import javax.inject.Inject

@HiltViewModel
class RtlPlusWrongAppUsedViewModel @Inject constructor(
    @ApplicationContext context: Context,
    environment: Environment,
) : ViewModel() {

    val marketUri = "market://details?id=" + environment.appPackageName
    val playStoreUrl = "https://play.google.com/store/apps/details?id=" + environment.appPackageName
    /**
     * Computed once at construction; any stops at the first package whose lookup succeeds, and a
     * NameNotFoundException counts as that package being absent.
     */
    val storeAppInstalled = storeAppPackages.any {
        try {
            context.packageManager.getPackageInfo(it, 0)
            true
        } catch (e : PackageManager.NameNotFoundException) {
            false
        }
    }
    val dialogTitleRes: Int
    val dialogTextRes: Int

    init {
        // The device type picks the strings once; each branch assigns both vals, which the
        // compiler requires for these vals declared without initialisers.
        if (DeviceUtils.isTvDevice(context)) {
            dialogTitleRes = R.string.wrong_environment_tv_dialog_title
            dialogTextRes = R.string.wrong_environment_tv_dialog_text
        } else {
            dialogTitleRes = R.string.wrong_environment_mobile_dialog_title
            dialogTextRes = R.string.wrong_environment_mobile_dialog_text
        }
    }

    companion object {
        // Package names of the Play Store app
        private val storeAppPackages = listOf(
            "com.google.market", "com.android.vending"
        )
    }

}
