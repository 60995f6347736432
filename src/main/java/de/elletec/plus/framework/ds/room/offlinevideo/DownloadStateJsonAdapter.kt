/*
 * Lets Moshi write the sealed download state as a flat DownloadState and rebuild it. toJson
 * records the state type name, plus progress only for Downloading and consumed only for Error
 * states, leaving both null otherwise. fromJson turns the name back into a StateType and builds
 * the matching state.
 */
package de.elletec.plus.framework.ds.room.offlinevideo

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import de.elletec.plus.framework.ds.room.offlinevideo.OfflineVideoDB.DownloadState
import de.elletec.plus.framework.ds.room.offlinevideo.OfflineVideoDB.State
import de.elletec.plus.framework.ds.room.offlinevideo.OfflineVideoDB.StateType

/**
 * Moshi adapter for the download [State]: stored as a [DownloadState] (state type name, the
 * progress of a running download, the consumed flag of an error).
 */
class DownloadStateJsonAdapter {

    @ToJson
    fun toJson(state: State): DownloadState = DownloadState(
        state = state.stateType.name,
        progress = (state as? State.Downloading)?.progress,
        consumed = (state as? State.Error)?.consumed,
    )

    @FromJson
    fun fromJson(downloadState: DownloadState): State {
        // A stored error without a consumed value reads back as not consumed, and a Downloading
        // state without progress reads back as 0.
        val consumed = downloadState.consumed ?: false
        // valueOf throws IllegalArgumentException for a stored name that matches no StateType
        // constant. Because the when is exhaustive, any added StateType must be mapped here before
        // the code compiles.
        return when (StateType.valueOf(downloadState.state)) {
            StateType.AVAILABLE -> State.Available
            StateType.PERMANENTLY_DELETED -> State.PermanentlyDeleted
            StateType.DOWNLOADING -> State.Downloading(downloadState.progress ?: 0f)
            StateType.WAITING -> State.Waiting
            StateType.FINISHED -> State.Finished
            StateType.COMPLETED -> State.Completed
            StateType.REMOVING -> State.Removing
            StateType.OUTDATED -> State.Outdated
            StateType.ERROR_UNDEFINED -> State.Error.Undefined(consumed)
            StateType.ERROR_INSUFFICIENT_SPACE -> State.Error.InsufficientSpace(consumed)
            StateType.ERROR_PREPARE_FAILED -> State.Error.PrepareFailed(consumed)
            StateType.ERROR_PREPARE_FAILED_FOR_VIDEO -> State.Error.PrepareFailedForVideo(consumed)
            StateType.ERROR_LICENSE_FETCH_FAILED -> State.Error.LicenseFetchFailed(consumed)
        }
    }
}
