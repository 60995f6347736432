/*
 * Turns thumbnail actions into state changes and side effects for the player. Observe starts an
 * effect that collects the controls' thumbnail stream, loads each bitmap and sends the list back
 * as ThumbnailsChanged. A seek position starts an effect that finds the thumbnail covering that
 * position and sends CurrentThumbnailsDataChanged, which reduce then stores as the state the UI
 * reads. Phones and tablets get a single thumbnail; other devices get a window of up to seven,
 * with the outer entries passed through the resize dependency.
 */
package de.cyletra.player.ui.state

import android.graphics.Bitmap
import de.cyletra.player.ui.di.keys.PlayerDeviceDetectionKey
import de.cyletra.player.ui.di.keys.PlayerDeviceDetectionWrapper
import de.cyletra.player.ui.di.keys.PlayerGlideRequestManagerKey
import de.cyletra.player.ui.di.keys.PlayerGlideRequestManagerWrapper
import de.cyletra.player.ui.di.keys.PlayerResizeBitmapKey
import de.cyletra.player.ui.di.keys.PlayerResizeBitmapWrapper
import de.cyletra.player.ui.di.keys.getControls
import de.cyletra.player.ui.state.di.dependencyByKeyPath
import de.cyletra.player.ui.state.reducer.PlayerEffect
import de.cyletra.player.ui.state.reducer.PlayerReducer
import de.cyletra.player.ui.state.reducer.effects.cancellable
import de.cyletra.player.ui.thumbnail.PlayerThumbnailListView.PlayerUiThumbnailData
import de.cyletra.vp2gen.util.VideoPlayerUtils
import de.cyletra.vp2gen.webvtt.PlayerThumbnail

class PlayerThumbnailReducer : PlayerReducer<PlayerThumbnailReducer.State, PlayerThumbnailReducer.Action> {

    /**
     * allImages keeps the stream's order, which the TV window relies on for neighbours;
     * currentImages is null when no thumbnail covers the sought position.
     */
    data class State(
        val allImages: List<PlayerThumbnailData> = emptyList(),
        val currentImages: PlayerUiThumbnailData? = null,
    )

    sealed interface Action {
        object Observe : Action
        @JvmInline
        value class ThumbnailsChanged(val value: List<PlayerThumbnailData>) : Action
        @JvmInline
        value class SeekPositionChanged(val position: Long) : Action
        @JvmInline
        value class CurrentThumbnailsDataChanged(val value: PlayerUiThumbnailData?) : Action
    }

    /**
     * Lookups treat startTime as inclusive and endTime as exclusive.
     */
    data class PlayerThumbnailData(val startTime: Long,
                              val endTime: Long,
                              val bitmap: Bitmap)


    private val deviceDetection by dependencyByKeyPath { it.resolve(PlayerDeviceDetectionKey) }
    private val controls by dependencyByKeyPath { it.getControls() }
    private val resizeBitmap by dependencyByKeyPath { it.resolve(PlayerResizeBitmapKey) }
    private val glideRequestManager by dependencyByKeyPath { it.resolve(PlayerGlideRequestManagerKey) }

    /**
     * Only ThumbnailsChanged and CurrentThumbnailsDataChanged alter state; SeekPositionChanged and
     * Observe keep it and return an effect whose results come back through later actions.
     */
    override fun reduce(state: State, action: Action): Pair<State, PlayerEffect<Action>> {
        return when (action) {
            is Action.ThumbnailsChanged -> state.copy(allImages = action.value) to PlayerEffect.none()
            is Action.SeekPositionChanged -> state to handleSeekPositionChanged(state, action.position)
            is Action.CurrentThumbnailsDataChanged -> state.copy(currentImages = action.value) to PlayerEffect.none()
            Action.Observe -> state to handleStarted()
        }
    }

    private fun findThumbnailData(
        list: List<PlayerThumbnailData>,
        videoPosition: Long
    ): PlayerThumbnailData? {
        for (thumbnailData in list) {
            // Half-open match: a position equal to endTime falls to the next entry, and with
            // overlapping ranges the first entry in list order wins.
            if (thumbnailData.startTime <= videoPosition && videoPosition < thumbnailData.endTime) {
                return thumbnailData
            }
        }
        return null
    }


    private fun formatTimeLabel(videoTimeAfterSeekInMilliseconds: Long, videoDurationInMilliseconds: Long ): String {
        // Integer division truncates, so 61999 ms becomes 61 s for both position and duration.
        return VideoPlayerUtils.convertSecondsToTimeString(videoTimeAfterSeekInMilliseconds / 1000, videoDurationInMilliseconds / 1000)
    }


    private suspend fun getTvThumbnail(state: State, videoPosition: Long): PlayerUiThumbnailData? {
        for (i in state.allImages.indices) {
            val image: PlayerThumbnailData = state.allImages[i]
            if (image.startTime <= videoPosition && videoPosition < image.endTime) {
                var sortedImages: List<PlayerThumbnailData> = emptyList()
                // up to three thumbnails on each side of the current one
                val startIndex: Int = i - 3
                // Position of the match inside the slice. With 10 images and a match at i=5, start
                // is 2, end is 9 and the match sits at slice index 3; with a match at i=1, start
                // is 0, end is 5 and it sits at index 1.
                val actualThumbnailIndex: Int = i - startIndex.coerceAtLeast(0)
                val end: Int = (i + 4).coerceAtMost(state.allImages.size)
                val start: Int = startIndex.coerceAtLeast(0)

                val slicedList = state.allImages.subList(start, end)

                for ((index, thumbnailData) in slicedList.withIndex()) {
                    var thumbnail = thumbnailData
                    // An edge entry is kept as is when it is the match itself; otherwise it goes
                    // through resizeBitmap with arguments taken from half the bitmap width.
                    if (index == 0) {
                        if (actualThumbnailIndex == 0) {
                            // it is the 1st of the 7 images
                            sortedImages += thumbnail
                        } else {
                            // it is to be considered as if the first of the 7 images
                            sortedImages += thumbnail.copy(bitmap = resizeBitmap.resize.resizeBitmap(thumbnail.bitmap, thumbnail.bitmap.width / 2, thumbnail.bitmap.width / 2))
                        }
                    } else if (index == slicedList.size - 1) {
                        // With 10 images and a match at i=9, the slice runs from 6 to 10, so the
                        // match is the last entry (index 3) and stays unchanged.
                        if (actualThumbnailIndex == index) {
                            // it is the 7th of the 7 images
                            sortedImages += thumbnail
                        } else {
                            // it is to be considered as if the last of the 7 images
                            sortedImages += thumbnail.copy(bitmap = resizeBitmap.resize.resizeBitmap(thumbnail.bitmap, 0, thumbnail.bitmap.width / 2))
                        }
                    } else {
                        sortedImages += thumbnail
                    }
                }
                val label = formatTimeLabel(videoPosition, controls.duration().toLong())
                // actualThumbnailIndex tells the UI which bitmap in the list is the current one.
                return PlayerUiThumbnailData(label, actualThumbnailIndex, sortedImages.map { it.bitmap })
            }
        }
        return null
    }

    private suspend fun loadThumbnailBitmap(thumbnail: PlayerThumbnail): Bitmap {
        return glideRequestManager.load.loadImage(thumbnail) as Bitmap
    }


    /**
     * The effect is registered under CancelId.SEEK with cancelInFlight, so a new seek replaces a
     * lookup still running for an older position.
     */
    private fun handleSeekPositionChanged(state: State, videoPosition: Long): PlayerEffect<Action> {
        return PlayerEffect.run<Action> {
            if (deviceDetection.isPhone || deviceDetection.isTablet) {
                // listOfNotNull yields zero or one element, so the index sent below is always 0.
                val thumbnails = listOfNotNull(findThumbnailData(state.allImages, videoPosition))
                if (thumbnails.isEmpty()) {
                    send(Action.CurrentThumbnailsDataChanged(null))
                } else {
                    val label = formatTimeLabel(videoPosition, controls.duration().toLong())
                    send(Action.CurrentThumbnailsDataChanged(PlayerUiThumbnailData(label, thumbnails.size - 1, thumbnails.map { it.bitmap })))
                }
            } else {
                // Any device that is neither phone nor tablet gets the window; a null result
                // clears the current thumbnails.
                send(Action.CurrentThumbnailsDataChanged(getTvThumbnail(state, videoPosition)))
            }
        }.cancellable(CancelId.SEEK, cancelInFlight = true)
    }

    /**
     * Each emission loads its bitmaps one after another before sending the whole list, so one slow
     * load delays that list. A second Observe replaces the running collection through
     * CancelId.OBSERVE.
     */
    private fun handleStarted(): PlayerEffect<Action> = PlayerEffect.run<Action> {
        controls.thumbnails.collect {
            send(Action.ThumbnailsChanged(it.map { thumbnail ->
                PlayerThumbnailData(thumbnail.startTime,
                    thumbnail.endTime,
                    loadThumbnailBitmap(thumbnail))
            }))
        }
    }.cancellable(CancelId.OBSERVE, cancelInFlight = true)

    /**
     * Separate ids keep a new seek from cancelling the thumbnail observation, and the reverse.
     */
    private enum class CancelId {
        OBSERVE,
        SEEK
    }

}
