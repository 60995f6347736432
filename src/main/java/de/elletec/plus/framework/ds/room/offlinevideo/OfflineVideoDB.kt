/*
 * Describes one downloaded or downloading video as a Room row, keyed by personalizationId, with
 * the owning account, uri, licenses, start timestamp, usage limits and download state. The fields
 * of teaserInformation are embedded as columns of this same table, which is why OfflineVideoDao
 * can filter on id directly. State is a sealed hierarchy in which every case fixes one StateType
 * constant.
 */
package de.elletec.plus.framework.ds.room.offlinevideo

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An [OfflineVideoDB] is an offline video which is/was being downloaded on device. It contains information about:
 * - Which user (identified via [accountId]) downloaded the video?
 * - Which video is this?
 * - When did we start downloading it?
 * - What's the current state of this download?
 */
@Entity
data class OfflineVideoDB(
    val accountId: String,
    @PrimaryKey @ColumnInfo(name = "offline_video_personalization_id") val personalizationId: String,
    val uri: String,
    @Embedded val teaserInformation: TeaserInformation,
    val licenses: List<License>,
    val timestamp: Long,
    val state: State,
    val usageHours: Int,
    val availabilityDays: Int,
    val firstUsage: Long = 0L,
    val playerConfigUrl: String = ""
) {

    /**
     * Holds a download state as text in a column named downloadState; progress and consumed stay
     * null unless they are set.
     */
    data class DownloadState(
        @ColumnInfo(name = "downloadState")
        val state: String,
        val progress: Float? = null,
        val consumed: Boolean? = null
    )

    /**
     * Each case passes one fixed StateType to the base constructor, so stateType always tells
     * which case a value is; two Downloading values are equal only when their progress matches.
     */
    sealed class State(open val stateType: StateType) {
        object Waiting : State(StateType.WAITING)
        data class Downloading(val progress: Float) : State(StateType.DOWNLOADING)
        object Finished : State(StateType.FINISHED)
        object Available : State(StateType.AVAILABLE)
        object PermanentlyDeleted : State(StateType.PERMANENTLY_DELETED)
        object Completed : State(StateType.COMPLETED)
        object Removing : State(StateType.REMOVING)
        object Outdated : State(StateType.OUTDATED)
        /**
         * Every error case carries consumed and fixes its own stateType, so an exhaustive when
         * over Error needs five branches.
         */
        sealed class Error(open val consumed: Boolean, override val stateType: StateType) :
            State(stateType) {
            data class Undefined(override val consumed: Boolean) :
                Error(consumed, stateType = StateType.ERROR_UNDEFINED)

            data class InsufficientSpace(override val consumed: Boolean) :
                Error(consumed, stateType = StateType.ERROR_INSUFFICIENT_SPACE)

            data class PrepareFailed(override val consumed: Boolean) :
                Error(consumed, stateType = StateType.ERROR_PREPARE_FAILED)

            data class PrepareFailedForVideo(override val consumed: Boolean) :
                Error(consumed, stateType = StateType.ERROR_PREPARE_FAILED_FOR_VIDEO)

            data class LicenseFetchFailed(override val consumed: Boolean) :
                Error(consumed, stateType = StateType.ERROR_LICENSE_FETCH_FAILED)
        }
    }

    /**
     * Holds one constant for each non-error State case and one for each Error case.
     */
    enum class StateType {
        AVAILABLE,
        PERMANENTLY_DELETED,
        DOWNLOADING,
        WAITING,
        FINISHED,
        COMPLETED,
        REMOVING,
        OUTDATED,
        ERROR_UNDEFINED,
        ERROR_INSUFFICIENT_SPACE,
        ERROR_PREPARE_FAILED,
        ERROR_PREPARE_FAILED_FOR_VIDEO,
        ERROR_LICENSE_FETCH_FAILED
    }
}
