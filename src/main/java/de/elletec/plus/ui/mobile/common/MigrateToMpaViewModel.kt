/*
 * Checks once, when the view model is created, whether the MPA package is installed, and uses that
 * single result both for the label of the dialog's action button and for where a click on it
 * leads. Clicks become NavigationTarget values that are emitted on a shared flow from
 * viewModelScope, and whoever collects events carries out the navigation. Because the check is
 * never repeated, installing or removing the app while this view model lives changes neither the
 * label nor the target.
 */
package de.elletec.plus.ui.mobile.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.mobile.common.utils.PackageInstalledChecker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

private const val MPA_PACKAGE_NAME = "de.seltato.tvnow"
private const val MPA_PLAYSTORE_URL = "https://app.adjust.com/PLACEHOLDER_TOKEN"
private const val MPA_INFO_URL = "https://help.example/faq"

@HiltViewModel
class MigrateToMpaViewModel @Inject constructor(
    packageInstalledChecker: PackageInstalledChecker
) : ViewModel() {

    private val mpaInstalled: Boolean = packageInstalledChecker.isPackageInstalled(MPA_PACKAGE_NAME)

    /**
     * With default settings the flow has no replay or buffer, so an event emitted while nothing
     * collects is lost.
     */
    private val mutableEvents = MutableSharedFlow<NavigationTarget>()
    val events: Flow<NavigationTarget> = mutableEvents

    /**
     * Example: if the package is installed, the button reads as the open-app label, otherwise as
     * the store label; onActionClicked picks the matching target from the same flag.
     */
    val actionLabelId: Int = if (mpaInstalled) {
        R.string.migrate_to_mpa_dialog_action_open_mpa_app
    } else {
        R.string.migrate_to_mpa_dialog_action_open_playstore
    }

    fun onActionClicked() {
        if (mpaInstalled) {
            openMpaApp()
        } else {
            openPlayStore()
        }
    }

    fun onInfoClicked() {
        // Emitting can suspend until collectors receive the value, so it runs in a coroutine and
        // the click handler returns at once.
        viewModelScope.launch {
            mutableEvents.emit(NavigationTarget.Mobile.ExternalUrl(MPA_INFO_URL))
        }
    }

    private fun openMpaApp() {
        viewModelScope.launch {
            mutableEvents.emit(NavigationTarget.Mobile.ExternalApp(MPA_PACKAGE_NAME))
        }
    }

    private fun openPlayStore() {
        viewModelScope.launch {
            mutableEvents.emit(NavigationTarget.Mobile.ExternalUrl(MPA_PLAYSTORE_URL))
        }
    }
}
