/*
 * Builds playback requests for catch-up VOD items and live TV stations in two forms.
 * playCatchUpItem and playLiveTvStation pass a PlayNavigationTargetParameter, with upsell dialog
 * parameters and a tablet flag, to the mobile play-navigation use case. catchUpNavigationTarget
 * and liveTvNavigationTarget instead build VideoPlayerParams from a PlayerConfig supplied by the
 * caller, and let the player-target use case pick a NavigationTarget.Mobile. Catch-up values come
 * from the item's vodMetaData and type, and live values come from the station. The helper holds no
 * state beyond its injected collaborators, so its methods can be called in any order.
 */
package de.elletec.plus.ui.mobile.watch.livetv.common
import javax.inject.Inject
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.framework.utils.DeviceType
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.VideoPlayerParams
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbcvideo.SelectWatchPlayerNavigationTargetUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerMetaData
import de.elletec.plus.functionality.watch.common.entities.ErrorDialogParams
import de.elletec.plus.functionality.watch.common.entities.MetaDataParams
import de.elletec.plus.functionality.watch.common.entities.PlayNavigationTargetParameter
import de.elletec.plus.functionality.watch.common.entities.PlayerParams
import de.elletec.plus.functionality.watch.common.usecase.GetPlayNavigationTargetMobileUseCase
import de.elletec.plus.functionality.watch.livetv.entities.CatchUpItem
import de.elletec.plus.functionality.watch.livetv.entities.ChannelType
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperWatch
import de.elletec.plus.ui.common.watch.livetv.extensions.toCbcStreamType
import de.elletec.plus.ui.common.watch.livetv.extensions.toContentType
import de.elletec.plus.ui.common.watch.livetv.extensions.toMediaType
import de.elletec.plus.ui.common.watch.livetv.extensions.toPlayNavigationTargetParameter
import de.elletec.plus.ui.mobile.watch.livetv.R

/**
 * deviceType is compared on each play call to set isTablet, and only DeviceType.Tablet yields
 * true.
 */
class LiveTvPlaybackHelper @Inject constructor(
    private val selectWatchPlayerNavigationTargetUseCase: SelectWatchPlayerNavigationTargetUseCase,
    private val playNavigationTargetUseCase: GetPlayNavigationTargetMobileUseCase,
    private val upsellDialogParamsHelperWatch: UpsellDialogParamsHelperWatch,
    private val deviceType: DeviceType,
) {
    /**
     * Catch-up playback takes id, tier, title and age rating from vodMetaData. The format is null
     * when episodeMetadata is absent. Errors use the shared watch play-error texts.
     */
    fun playCatchUpItem(catchUpItem: CatchUpItem.Vod) = playNavigationTargetUseCase(
        PlayNavigationTargetParameter(
            id = catchUpItem.vodMetaData.vodId,
            tier = catchUpItem.vodMetaData.mediaTier,
            contentType = catchUpItem.type.toContentType(),
            metaDataParams = MetaDataParams(
                title = catchUpItem.vodMetaData.title,
                format = catchUpItem.vodMetaData.episodeMetadata?.formatTitle,
                ageRating = catchUpItem.vodMetaData.ageRating,
            ),
            playerParams = PlayerParams(
                parentId = catchUpItem.vodMetaData.episodeMetadata?.formatId,
                mediaType = catchUpItem.type.toMediaType(),
                mediaTier = catchUpItem.vodMetaData.mediaTier,
                cbcStreamType = catchUpItem.type.toCbcStreamType(),
            ),
            errorDialogParams = ErrorDialogParams(
                titleResId = R.string.watch_error_play_title,
                messageResId = R.string.watch_error_play_message,
                buttonResId = R.string.watch_error_play_button,
            ),
            upsellPopupParamsLoggedOut = upsellDialogParamsHelperWatch.createStartVideoParams(),
            upsellPopupParamsLoggedIn = upsellDialogParamsHelperWatch.createUnlockVideoParams(),
            isTablet = deviceType == DeviceType.Tablet,
        ),
    )

    /**
     * The station fields are mapped by the toPlayNavigationTargetParameter extension, so this
     * method only adds the upsell helper and the tablet flag, while playCatchUpItem builds its
     * parameter field by field.
     */
    fun playLiveTvStation(liveTvStation: LiveTvStation) = playNavigationTargetUseCase(
        liveTvStation.toPlayNavigationTargetParameter(
            upsellDialogParamsHelperWatch,
            isTablet = deviceType == DeviceType.Tablet,
        ),
    )

    /**
     * Platform is fixed to ANDROID, and the media and CBC stream types come from the item type.
     * The player metadata has no next episode and no station, and its duration is 0, while the
     * title, format and age rating match those used by playCatchUpItem. The formatId that
     * playCatchUpItem passes as parentId is not carried here. Remote media progress is not
     * ignored, and the target is not marked offline.
     */
    fun catchUpNavigationTarget(
        catchUpItem: CatchUpItem.Vod,
        playerConfig: PlayerConfig,
    ): NavigationTarget.Mobile = selectWatchPlayerNavigationTargetUseCase.selectTarget(
        videoPlayerParams = VideoPlayerParams(
            id = catchUpItem.vodMetaData.vodId,
            platform = PlayerConfigPlatformLocal.ANDROID,
            mediaType = catchUpItem.type.toMediaType(),
            mediaTier = catchUpItem.vodMetaData.mediaTier,
            cbcStreamType = catchUpItem.type.toCbcStreamType(),
            playerConfig = playerConfig,
            playerMetaData = PlayerMetaData(
                title = catchUpItem.vodMetaData.title,
                format = catchUpItem.vodMetaData.episodeMetadata?.formatTitle,
                ageRating = catchUpItem.vodMetaData.ageRating,
                nextEpisodeId = null,
                duration = 0,
                station = null,
            ),
            ignoreRemoteMediaProgress = false,
            isOffline = false,
        ),
    )

    /**
     * Live stations always use MediaType.LIVE_STREAM, whatever their channel type; only the CBC
     * stream type depends on it. heartbeatIdentifier carries the station's heartbeat id, which the
     * catch-up target does not set.
     */
    fun liveTvNavigationTarget(
        liveTvStation: LiveTvStation,
        playerConfig: PlayerConfig,
    ): NavigationTarget.Mobile = selectWatchPlayerNavigationTargetUseCase.selectTarget(
        videoPlayerParams = VideoPlayerParams(
            id = liveTvStation.rrn,
            platform = PlayerConfigPlatformLocal.ANDROID,
            mediaType = MediaType.LIVE_STREAM,
            mediaTier = liveTvStation.mediaTier,
            cbcStreamType = if (liveTvStation.channelType == ChannelType.FAST) {
                // Stations typed ChannelType.FAST take this branch; the skeleton channel built in
                // LiveTvFastChannel is one of them.
                CbcStreamType.FAST_CHANNEL
            } else {
                // Every other channel type gets the plain live stream type.
                CbcStreamType.LIVE_STREAM
            },
            playerConfig = playerConfig,
            playerMetaData = PlayerMetaData(
                title = liveTvStation.name,
                format = null,
                ageRating = liveTvStation.minAge,
                nextEpisodeId = null,
                duration = 0,
                station = liveTvStation.name,
            ),
            ignoreRemoteMediaProgress = false,
            isOffline = false,
            heartbeatIdentifier = liveTvStation.heartbeatIdentifier,
        ),
    )
}
