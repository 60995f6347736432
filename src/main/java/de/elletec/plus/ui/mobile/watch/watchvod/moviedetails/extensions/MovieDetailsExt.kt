/*
 * Turns a loaded MovieDetails into the two parameter objects used to start movie playback. One is
 * a navigation target holding metadata, player settings, error dialog text and upsell dialog
 * params; the other goes straight to the video player. Both set the media type to MOVIE and the
 * stream type to VOD, and both take id and tier from the movie, so they describe the same stream.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.extensions

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.core.navigation.entities.VideoPlayerParams
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerMetaData
import de.elletec.plus.functionality.watch.common.entities.ErrorDialogParams
import de.elletec.plus.functionality.watch.common.entities.MetaDataParams
import de.elletec.plus.functionality.watch.common.entities.PlayNavigationTargetParameter
import de.elletec.plus.functionality.watch.common.entities.PlayerParams
import de.elletec.plus.functionality.watch.watchvod.entities.moviedetails.MovieDetails
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperWatch
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R

/**
 * The helper is called twice: createStartVideoParams fills the logged-out upsell and
 * createUnlockVideoParams the logged-in one. isTablet is passed through unchanged.
 */
fun MovieDetails.toPlayNavigationTarget(
    upsellDialogParamsHelperWatch: UpsellDialogParamsHelperWatch,
    isTablet: Boolean
): PlayNavigationTargetParameter {
    val metaData =
        MetaDataParams(
            title = title,
            ageRating = ageRating,
            duration = duration
        )
    val playerParams =
        PlayerParams(
            mediaType = MediaType.MOVIE,
            mediaTier = tier,
            cbcStreamType = CbcStreamType.VOD
        )
    // The error dialog uses fixed string resources, so its text is the same for every movie.
    val errorDialogParams =
        ErrorDialogParams(
            titleResId = R.string.watch_error_play_title,
            messageResId = R.string.watch_error_play_message,
            buttonResId = R.string.watch_error_play_button
        )
    // tier appears here at the top level and again as mediaTier inside playerParams, both read
    // from the same property.
    return PlayNavigationTargetParameter(
        id = id,
        tier = tier,
        contentType = type,
        metaDataParams = metaData,
        playerParams = playerParams,
        errorDialogParams = errorDialogParams,
        upsellPopupParamsLoggedOut = upsellDialogParamsHelperWatch.createStartVideoParams(),
        upsellPopupParamsLoggedIn = upsellDialogParamsHelperWatch.createUnlockVideoParams(),
        isTablet = isTablet
    )
}

/**
 * Unlike the navigation target, this adds the platform, fixed to ANDROID, and the caller's
 * playerConfig.
 */
fun MovieDetails.toVideoPlayerParams(playerConfig: PlayerConfig): VideoPlayerParams {
    // Playback is always marked online with remote progress honoured; format, nextEpisodeId and
    // station are left null.
    return VideoPlayerParams(
        id = id,
        platform = PlayerConfigPlatformLocal.ANDROID,
        mediaType = MediaType.MOVIE,
        mediaTier = tier,
        cbcStreamType = CbcStreamType.VOD,
        playerConfig = playerConfig,
        playerMetaData =
            PlayerMetaData(
                title = title,
                format = null,
                ageRating = ageRating,
                nextEpisodeId = null,
                duration = duration,
                station = null
            ),
        isOffline = false,
        ignoreRemoteMediaProgress = false
    )
}
