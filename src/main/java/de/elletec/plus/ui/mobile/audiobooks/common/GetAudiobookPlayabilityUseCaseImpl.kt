/*
 * Works out whether an audiobook can be played now, and returns one playability result built from
 * the audiobook, the profile's permissions, the guest flag and the download state.
 * checkPlayability combines four flows and takes their first joint value. handleAudiobook then
 * picks a branch by the audiobook's subtype. Each branch asks a call-to-action use case what the
 * user may do and turns the answer into Success, Unredeemed, UpsellRequired or Failed. Playable
 * cases go through playableMapper to build the player configuration.
 */
package de.elletec.plus.ui.mobile.audiobooks.common
import javax.inject.Inject
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.download.usecase.GetAudiobookDownloadStateUseCase
import de.elletec.plus.functionality.audiobooks.entities.AudiobookResponse
import de.elletec.plus.functionality.audiobooks.player.mapper.AudiobookMapper
import de.elletec.plus.functionality.audiobooks.player.mapper.AudiobookPlayableMapper
import de.elletec.plus.functionality.audiobooks.player.model.Audiobook
import de.elletec.plus.functionality.audiobooks.player.model.DeezerAudiobook
import de.elletec.plus.functionality.audiobooks.player.model.PrhAudiobook
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.shared.mediapermissions.AudiobooksProfilePermissions
import de.elletec.plus.functionality.shared.mediapermissions.GetAudiobooksProfilePermissionsUseCase
import de.elletec.plus.interactor.usecases.audiobooks.GetAudiobookUseCase
import de.elletec.plus.ui.mobile.audiobooks.details.GetDeezerAudiobookCallToActionUseCase
import de.elletec.plus.ui.mobile.audiobooks.details.GetPrhAudiobookCallToActionUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import de.elletec.plus.functionality.audiobooks.entities.Audiobook as AudiobookData

@Singleton
class GetAudiobookPlayabilityUseCaseImpl @Inject constructor(
    private val audiobookUseCase: GetAudiobookUseCase,
    private val profilePermissionsUseCase: GetAudiobooksProfilePermissionsUseCase,
    private val prhCallToActionUseCase: GetPrhAudiobookCallToActionUseCase,
    private val deezerCallToActionUseCase: GetDeezerAudiobookCallToActionUseCase,
    private val authStateUseCase: GetAuthStateUseCase,
    private val audiobookMapper: AudiobookMapper,
    private val playableMapper: AudiobookPlayableMapper,
    private val downloadStateUseCase: GetAudiobookDownloadStateUseCase,
) : GetAudiobookPlayabilityUseCase {

    /**
     * combine emits only after every source has emitted at least once. So first() suspends until a
     * loaded audiobook, non-null permissions, an auth state and a download state are all present,
     * then cancels the sources. If a source completes without emitting, for example an audiobook
     * load that yields only loading or error events before ending, first() throws
     * NoSuchElementException.
     */
    override suspend fun checkPlayability(audiobookId: String) =
        combine(
            audiobookUseCase.getAudiobook(audiobookId).toAudiobookResponse().toAudiobook(),
            profilePermissionsUseCase.observePermissions().filterNotNull(),
            authStateUseCase.getAuthState().map { it is AppAuthState.Guest },
            downloadStateUseCase(Rrn(audiobookId)),
            ::handleAudiobook,
        ).first()

    /**
     * showSignIn is true only for a Guest auth state. isDownloaded is true only for
     * DownloadState.Finished; every other state counts as not downloaded. A null audiobook gives
     * Failed, and any subtype other than the two handled ones throws IllegalStateException.
     */
    private fun handleAudiobook(
        audiobook: Audiobook?,
        profilePermissions: AudiobooksProfilePermissions,
        showSignIn: Boolean,
        downloadState: DownloadState,
    ) = when (audiobook) {
        is PrhAudiobook -> prhResult(
            profilePermissions = profilePermissions,
            purchased = audiobook.bookshelf?.purchased ?: false,
            prhAudiobook = audiobook,
            showSignIn = showSignIn,
            isDownloaded = downloadState == DownloadState.Finished,
        )

        is DeezerAudiobook -> deezerResult(
            deezerAudiobook = audiobook,
            profilePermissions = profilePermissions,
            showSignIn = showSignIn,
            isDownloaded = downloadState == DownloadState.Finished,
        )

        // Null arrives here when the loaded response carried no data (see toAudiobook), so an
        // empty response ends as Failed rather than waiting.
        null -> GetAudiobookPlayabilityUseCase.Result.Failed
        else -> error("Unknown audiobook type ${audiobook::class}")
    }

    /**
     * Unlike the PRH path, no purchase flag is involved: only the profile permissions decide
     * between playing and an upsell.
     */
    private fun deezerResult(
        deezerAudiobook: DeezerAudiobook,
        profilePermissions: AudiobooksProfilePermissions,
        showSignIn: Boolean,
        isDownloaded: Boolean,
    ) = when (val callToAction = deezerCallToActionUseCase(profilePermissions)) {
        GetDeezerAudiobookCallToActionUseCase.CallToAction.StartOrToggle -> {
            playableResult(
                audiobook = deezerAudiobook,
                isDownloaded = isDownloaded,
            )
        }

        is GetDeezerAudiobookCallToActionUseCase.CallToAction.Upsell -> {
            // The guest flag is forwarded with the missing permission named by the call-to-action
            // result.
            GetAudiobookPlayabilityUseCase.Result.UpsellRequired(
                showSignIn = showSignIn,
                missingPermission = callToAction.missingPermission,
            )
        }
    }

    /**
     * purchased comes from the bookshelf entry and is false when the audiobook has no bookshelf,
     * so such a book is judged as not bought.
     */
    private fun prhResult(
        profilePermissions: AudiobooksProfilePermissions,
        purchased: Boolean,
        prhAudiobook: PrhAudiobook,
        showSignIn: Boolean,
        isDownloaded: Boolean,
    ) = when (
        val callToAction =
            prhCallToActionUseCase.getCallToAction(profilePermissions, purchased)
    ) {
        GetPrhAudiobookCallToActionUseCase.CallToAction.StartOrToggle -> {
            playableResult(
                audiobook = prhAudiobook,
                isDownloaded = isDownloaded,
            )
        }

        // Passes the audiobook id along with the Unredeemed result.
        GetPrhAudiobookCallToActionUseCase.CallToAction.RedeemCredit -> {
            GetAudiobookPlayabilityUseCase.Result.Unredeemed(
                audiobookId = prhAudiobook.id,
            )
        }

        is GetPrhAudiobookCallToActionUseCase.CallToAction.Upsell -> {
            GetAudiobookPlayabilityUseCase.Result.UpsellRequired(
                showSignIn = showSignIn,
                missingPermission = callToAction.missingPermission,
            )
        }
    }

    /**
     * Returns Success only when the mapper yields a configuration; a null configuration collapses
     * to Failed, the same result as a missing audiobook.
     */
    private fun playableResult(audiobook: Audiobook, isDownloaded: Boolean) =
        playableMapper.createConfiguration(audiobook, isDownloaded)
            ?.let(GetAudiobookPlayabilityUseCase.Result::Success)
            ?: GetAudiobookPlayabilityUseCase.Result.Failed

    // Keeps only successfully loaded responses; loading and error events are skipped.
    @Suppress("UNCHECKED_CAST")
    private fun Flow<LoadEvent<*>>.toAudiobookResponse() =
        mapNotNull { (it as? LoadEvent.Success<*>)?.data as AudiobookResponse<out AudiobookData>? }

    /**
     * Null data is mapped to null instead of being dropped, so handleAudiobook receives it and
     * answers Failed.
     */
    private fun Flow<AudiobookResponse<out AudiobookData>>.toAudiobook() = map {
        it.data?.let { data -> audiobookMapper(data) }
    }
}
