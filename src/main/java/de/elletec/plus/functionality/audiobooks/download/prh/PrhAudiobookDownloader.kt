/*
 * Serves audiobook RRNs with the PRH or DAV title prefix and starts a download only while the
 * profile may access bought PRH audiobooks. startDownload observes the permissions, drops nulls
 * and repeats of the same grant state, then switches to the use case's download flow or a single
 * error; through flatMapLatest, a change in the grant cancels the running inner flow.
 */
package de.elletec.plus.functionality.audiobooks.download.prh

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.download.prh.usecase.StartPrhAudiobookDownloadUseCase
import de.elletec.plus.functionality.shared.download.abstractions.DownloaderInterface
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.shared.mediapermissions.AudiobooksProfilePermissions
import de.elletec.plus.functionality.shared.mediapermissions.GetAudiobooksProfilePermissionsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

class PrhAudiobookDownloader @Inject constructor(
    private val startPrhAudiobookDownloadUseCase: StartPrhAudiobookDownloadUseCase,
    private val getAudiobooksProfilePermissionsUseCase: GetAudiobooksProfilePermissionsUseCase,
) : DownloaderInterface {

    // Handles both PRH and DAV audiobook title RRNs.
    override fun isDownloading(rrn: Rrn): Boolean = rrn.value.run {
        // True if the value starts with either prefix, e.g. "rrn:audiobooks:dav:title:x"; any
        // other RRN gives false.
        startsWith(PRH_TITLE_RRN_PREFIX) or startsWith(DAV_TITLE_RRN_PREFIX)
    }

    override fun startDownload(rrn: Rrn): Flow<DownloadState> {
        return getAudiobooksProfilePermissionsUseCase.observePermissions()
            .filterNotNull()
            .distinctPermissionFlow()
            .flatMapLatest { permissions ->
                if (permissions.accessBoughtPrhAudiobooks.isGranted) {
                    startPrhAudiobookDownloadUseCase.invoke(rrn)
                } else {
                    // Emits one Error, yet the outer permission flow keeps running, so a later
                    // grant still starts the download.
                    flowOf(DownloadState.Error)
                }
            }
    }

    private fun Flow<AudiobooksProfilePermissions>.distinctPermissionFlow(): Flow<AudiobooksProfilePermissions> {
        return this.distinctUntilChanged { old, new ->
            isSameAccess(old, new)
        }
    }

    /**
     * Only the grant flag is compared, so updates that change other permission fields don't
     * restart a running download.
     */
    private fun isSameAccess(old: AudiobooksProfilePermissions, new: AudiobooksProfilePermissions): Boolean =
        old.accessBoughtPrhAudiobooks.isGranted == new.accessBoughtPrhAudiobooks.isGranted

    companion object {
        private const val PRH_TITLE_RRN_PREFIX = "rrn:audiobooks:prh:title:"
        private const val DAV_TITLE_RRN_PREFIX = "rrn:audiobooks:dav:title:"
    }
}
