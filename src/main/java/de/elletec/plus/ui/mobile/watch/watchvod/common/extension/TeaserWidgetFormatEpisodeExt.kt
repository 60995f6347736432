/*
 * Converts a TeaserWidgetFormatEpisode either into navigation parameters for its play action or
 * directly into video player parameters. Both paths map formatType through toCbcStreamType and
 * reuse the teaser's title, format title, age rating, next episode id and duration as metadata.
 * The navigation path also carries fixed play-error string resources and upsell dialog parameters
 * built by the helper.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.common.extension

import de.elletec.plus.functionality.core.navigation.entities.VideoPlayerParams
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerMetaData
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisode
import de.elletec.plus.functionality.watch.common.entities.ErrorDialogParams
import de.elletec.plus.functionality.watch.common.entities.MetaDataParams
import de.elletec.plus.functionality.watch.common.entities.PlayNavigationTargetParameter
import de.elletec.plus.functionality.watch.common.entities.PlayerParams
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperWatch
import de.elletec.plus.ui.mobile.common.R as UiCommonR

/**
 * The logged-out upsell slot gets the helper's start-video parameters and the logged-in slot gets
 * its unlock-video parameters.
 */
fun TeaserWidgetFormatEpisode.toPlayNavigationTargetParameter(
    upsellDialogParamsHelperWatch: UpsellDialogParamsHelperWatch,
    isTablet: Boolean
): PlayNavigationTargetParameter {
    // parentId fills both playerParams.parentId and formatId, and mediaTier fills both tier and
    // playerParams.mediaTier, so each pair always carries the same value. Both upsell parameter
    // sets are created on every call.
    return PlayNavigationTargetParameter(
        id = this.id,
        tier = this.mediaTier,
        contentType = this.contentType,
        metaDataParams = MetaDataParams(
            title = this.title,
            format = this.formatTitle,
            ageRating = this.ageRating,
            nextEpisodeId = this.nextEpisodeId,
            duration = this.duration
        ),
        playerParams = PlayerParams(
            parentId = this.parentId,
            mediaType = this.mediaType,
            mediaTier = this.mediaTier,
            cbcStreamType = this.formatType.toCbcStreamType()
        ),
        errorDialogParams = ErrorDialogParams(
            titleResId = UiCommonR.string.watch_error_play_title,
            messageResId = UiCommonR.string.watch_error_play_message,
            buttonResId = UiCommonR.string.watch_error_play_button
        ),
        upsellPopupParamsLoggedOut = upsellDialogParamsHelperWatch.createStartVideoParams(),
        upsellPopupParamsLoggedIn = upsellDialogParamsHelperWatch.createUnlockVideoParams(),
        isTablet = isTablet,
        formatId = this.parentId
    )
}

/**
 * Unlike the FormatEpisode variant, this takes no start position and isOffline is always
 * false. mediaType is taken from the teaser instead of being fixed to SERIES.
 */
fun TeaserWidgetFormatEpisode.toVideoPlayerParams(
    playerConfig: PlayerConfig,
): VideoPlayerParams {
    // ignoreRemoteMediaProgress is fixed to false here, whereas the FormatEpisode variant defaults
    // it to true, and the last PlayerMetaData argument is always null.
    return VideoPlayerParams(
        id = this.id,
        parentId = this.parentId,
        platform = PlayerConfigPlatformLocal.ANDROID,
        mediaType = this.mediaType,
        mediaTier = this.mediaTier,
        cbcStreamType = this.formatType.toCbcStreamType(),
        playerConfig = playerConfig,
        playerMetaData = PlayerMetaData(
            title = this.title,
            format = this.formatTitle,
            ageRating = this.ageRating,
            nextEpisodeId = this.nextEpisodeId,
            duration = this.duration,
            null
        ),
        ignoreRemoteMediaProgress = false,
        isOffline = false
    )
}
