/*
 * Turns NavigationTarget values into generated NavDirections of the main graph and navigates with
 * the nav controller of the activity's nav_host_fragment. Known targets build their directions,
 * some after first converting entities to parcels for the arguments. An unmatched target logs a
 * warning and ends the call early, so navigate is only reached once directions exist. The handler
 * keeps no state besides the activity and logger it is given.
 */
package de.elletec.plus.ui.mobile.main.navigation

import android.app.Activity
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.ui.common.airtimerestricted.AirtimeDialogParamsParcel
import de.elletec.plus.ui.common.videoplayer.PlayerConfigParcel
import de.elletec.plus.ui.common.watch.VideoDownloadDialogParamsParcel
import de.elletec.plus.ui.mobile.main.NavMainGraphDirections
import de.elletec.plus.ui.mobile.main.R

/**
 * The mobile targets of this app's flavor that GeneralNavigationHandlerMobile leaves to it: the watch screens
 * (live events, live TV, formats, movies, overviews, downloads), the youth protection PIN and airtime dialogs and the
 * partner sign-in dialogs. A target it does not know is logged and not navigated.
 */
class FlavorNavigationHandlerMobile(
    private val activity: Activity,
    private val logger: Logger,
) {

    /**
     * Accepts any NavigationTarget; the when tests the listed Mobile subtypes in order and takes
     * the first match.
     */
    fun handleFlavorTarget(navigationTarget: NavigationTarget) {
        // Because the when is an expression, every branch must produce NavDirections; that is why
        // the else branch leaves the function.
        val directions: NavDirections = when (navigationTarget) {
            is NavigationTarget.Mobile.LiveEvent.LiveEventsOverview -> NavMainGraphDirections.actionToLiveEventsOverviewFragment()
            is NavigationTarget.Mobile.LiveEvent.LiveEventDetails ->
                NavMainGraphDirections.actionToLiveEventDetailsFragment(navigationTarget.eventId)
            is NavigationTarget.Mobile.LiveTvFastOverview -> NavMainGraphDirections.actionToLiveTvFastOverview()
            is NavigationTarget.Mobile.LiveTvFastDetails -> NavMainGraphDirections.actionToLiveTvFastDetails(navigationTarget.rrn)
            is NavigationTarget.Mobile.LiveTvDetails -> NavMainGraphDirections.actionToLiveTvDetailsFragment(navigationTarget.rrn)
            is NavigationTarget.Mobile.FormatDetails -> NavMainGraphDirections.actionToFormatDetailsFragment(
                navigationTarget.formatId,
                navigationTarget.deeplinkSeasonId,
                navigationTarget.deeplinkEpisodeId,
            )
            is NavigationTarget.Mobile.MovieDetails ->
                NavMainGraphDirections.actionToMovieDetailsFragment(navigationTarget.movieId, navigationTarget.query)
            is NavigationTarget.Mobile.WatchOverview -> NavMainGraphDirections.actionToWatchOverviewFragment(navigationTarget.overviewType)
            is NavigationTarget.Mobile.DownloadFormatEpisodeList ->
                NavMainGraphDirections.actionToDownloadedEpisodesWatch(navigationTarget.formatId, navigationTarget.formatTitle)
            is NavigationTarget.Mobile.DownloadLibraryBottomSheetDialog ->
                NavMainGraphDirections.actionToLibraryDownloadFragment(VideoDownloadDialogParamsParcel.fromEntity(navigationTarget.params))
            is NavigationTarget.Mobile.PinCodeDialog -> NavMainGraphDirections.actionToPinCodeDialogFragment(
                navigationTarget.pinOkAction,
                navigationTarget.playerConfig?.let(PlayerConfigParcel::fromEntity),
            )
            is NavigationTarget.Mobile.PinCodeErrorDialog -> NavMainGraphDirections.actionToPinCodeErrorDialogFragment(navigationTarget.errorType)
            is NavigationTarget.Mobile.AirtimeRestrictedDialog -> with(navigationTarget.airtimeDialogParams) {
                // the dialog's texts take the allowed period's start and end hours; a fallback check is the PIN service's
                NavMainGraphDirections.actionToAirtimeRestrictedDialogFragment(
                    AirtimeDialogParamsParcel(isGuest, isFallback, allowedPeriodStartHour, allowedPeriodEndHour),
                )
            }
            is NavigationTarget.Mobile.TelekomSsiConsentDialog -> NavMainGraphDirections.actionToTelekomSsiConsentDialog()
            is NavigationTarget.Mobile.TelekomSsiCompleteProfileDialog -> NavMainGraphDirections.actionToTelekomSsiCompleteProfileDialog()
            else -> {
                // The target's toString goes into the warning text, and the caller gets no error.
                logger.w(LOG_TAG, "No navigation for $navigationTarget")
                // Returning here skips navigate, so an unknown target leaves the back stack as it
                // was.
                return
            }
        }
        // findNavController throws IllegalStateException when the nav_host_fragment view has no
        // NavController, and navigate is called here without the action check that navigateSafely
        // makes.
        activity.findNavController(R.id.nav_host_fragment).navigate(directions)
    }

    private companion object {
        /**
         * Tag of the unknown-target warning.
         */
        const val LOG_TAG = "FlavorNavigationHandler"
    }
}
