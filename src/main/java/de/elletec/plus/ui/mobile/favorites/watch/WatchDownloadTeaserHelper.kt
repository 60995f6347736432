/*
 * Builds the navigation target for each action on a downloaded-video teaser on a phone, by mapping
 * teaser or episode data and the current state to a NavigationTarget.Mobile. Nothing is stored
 * between calls, so the functions can be called in any order. The movie and episode download
 * targets are built only when the given permission is granted. Otherwise both return the same
 * upsell dialog target, which carries the permission's name. The library dialog and episode-list
 * targets just copy the id, title and related fields from the teaser.
 */
package de.elletec.plus.ui.mobile.favorites.watch

import de.elletec.plus.entities.offlinevideos.VideoDownloadDialogParams
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.framework.utils.DeviceType
import de.elletec.plus.functionality.core.auth.entities.AccessPermission
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadedFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadedMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchDownloaded
import de.elletec.plus.functionality.shared.watch.download.WatchDownloadNavigationTargetHelper
import de.elletec.plus.functionality.watch.watchvod.entities.downloads.EpisodeDownload
import de.elletec.plus.functionality.watch.watchvod.entities.downloads.MovieDownload
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.DownloadFormatEpisode
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperWatch

object WatchDownloadTeaserHelper {

    /**
     * The when has no else branch, so these two types must cover every subtype of
     * TeaserWidgetWatchDownloaded, and a new subtype will not compile here until it gets its own
     * branch.
     */
    fun downloadLibraryDialogTarget(
        teaserWidgetWatchDownloaded: TeaserWidgetWatchDownloaded,
        imageUrl: String,
        currentDownloadState: VideoDownloadState
    ): NavigationTarget.Mobile.DownloadLibraryBottomSheetDialog = when (teaserWidgetWatchDownloaded) {
        is TeaserWidgetDownloadedFormat -> {
            // For a whole format, the renew option is always off and currentDownloadState is
            // ignored.
            NavigationTarget.Mobile.DownloadLibraryBottomSheetDialog(
                VideoDownloadDialogParams(
                    teaserWidgetWatchDownloaded.id,
                    teaserWidgetWatchDownloaded.title,
                    teaserWidgetWatchDownloaded.ageRating,
                    imageUrl,
                    showRenewOption = false
                )
            )
        }

        is TeaserWidgetDownloadedMovie -> {
            // For a movie, the renew option is offered only when the state is
            // VideoDownloadState.Error, so Error gives true and any other state gives false.
            NavigationTarget.Mobile.DownloadLibraryBottomSheetDialog(
                VideoDownloadDialogParams(
                    teaserWidgetWatchDownloaded.id,
                    teaserWidgetWatchDownloaded.title,
                    teaserWidgetWatchDownloaded.ageRating,
                    imageUrl,
                    showRenewOption = currentDownloadState is VideoDownloadState.Error
                )
            )
        }
    }

    /**
     * The arguments are positional, so their order must match EpisodeDownload's constructor;
     * unlike MovieDownload, it also takes the parent format's id and title.
     */
    fun episodeDownloadTarget(
        episode: DownloadFormatEpisode,
        downloadPermission: AccessPermission,
        isCastConnected: Boolean
    ): NavigationTarget.Mobile = if (downloadPermission.isGranted) {
        // isCastConnected is passed through unchanged, and createNavigationTarget alone decides
        // how it shapes the result.
        WatchDownloadNavigationTargetHelper.createNavigationTarget(
            EpisodeDownload(
                episode.id,
                episode.title,
                episode.ageRating,
                episode.duration,
                episode.uri,
                episode.licenses,
                episode.availability,
                episode.viewProgress,
                episode.formatId,
                episode.formatTitle
            ),
            isCastConnected
        )
    } else {
        // When the permission is denied, its name goes to the upsell dialog, and that name may be
        // null.
        upsellDialogTarget(downloadPermission.name)
    }

    /**
     * No permission check is made here: opening the format's episode list needs only the teaser's
     * id and title.
     */
    fun formatEpisodeListTarget(teaserWidget: TeaserWidgetDownloadedFormat): NavigationTarget.Mobile =
        NavigationTarget.Mobile.DownloadFormatEpisodeList(teaserWidget.id, teaserWidget.title)

    /**
     * This mirrors episodeDownloadTarget but builds a MovieDownload, which has no format fields,
     * again with arguments in constructor order.
     */
    fun movieDownloadTarget(
        teaserWidget: TeaserWidgetDownloadedMovie,
        downloadPermission: AccessPermission,
        isCastConnected: Boolean
    ): NavigationTarget.Mobile = if (downloadPermission.isGranted) {
        WatchDownloadNavigationTargetHelper.createNavigationTarget(
            MovieDownload(
                teaserWidget.id,
                teaserWidget.title,
                teaserWidget.ageRating,
                teaserWidget.duration,
                teaserWidget.uri,
                teaserWidget.licenses,
                teaserWidget.availability,
                teaserWidget.viewProgress
            ),
            isCastConnected
        )
    } else {
        upsellDialogTarget(downloadPermission.name)
    }

    /**
     * Both denied paths use this, and the upsell parameters are always built for DeviceType.Phone
     * whatever device is running.
     */
    fun upsellDialogTarget(permissionName: String?): NavigationTarget.Mobile.UpsellDialog =
        NavigationTarget.Mobile.UpsellDialog(
            upsellParams = UpsellDialogParamsHelperWatch(DeviceType.Phone).createDownloadPermissionParams(),
            missingPermission = permissionName
        )
}
