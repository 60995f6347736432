/*
 * Plays queued Lottie frame-range configs one after another. enqueueConfig appends a config unless
 * it equals the last one, letting queueTransition first insert OfflineState steps, and starts
 * playback when idle. Each animation end then calls advanceQueue, which plays the head and trims
 * the queue. setState drops the queue and jumps to a config's end frame. updateMedia chooses
 * between setState and enqueueConfig using the media id and config kept in the view tag.
 */
package de.elletec.plus.ui.mobile.common.customview

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import de.elletec.plus.ui.mobile.common.utils.LottieAnimationConfig
import de.elletec.plus.ui.mobile.common.utils.LottieAnimationConfig.OfflineState

class DownloadAnimation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LottieAnimationView(context, attrs) {

    private var animating = false
    private var replaying = false
    internal val configQueue: MutableList<LottieAnimationConfig> = mutableListOf()

    init {
        setIgnoreDisabledSystemAnimations(true)

        addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                animating = false
            }

            override fun onAnimationEnd(animation: Animator) {
                advanceQueue()
            }

            override fun onAnimationStart(animation: Animator) {
                animating = true
            }

            override fun onAnimationRepeat(animation: Animator) {
                // ignored
            }
        })

    }

    private fun MutableList<LottieAnimationConfig>.addIfAbsent(config: LottieAnimationConfig) {
        if (!contains(config)) add(config)
    }

    /**
     * Runs before the new config is appended, so inserted steps land ahead of it. Example: if the
     * head starts at frame 0 and the new config at frame 150, the queue becomes head,
     * PendingDownload, StartDownload, new config. addIfAbsent keeps those steps from being queued
     * twice.
     */
    private fun queueTransition(lottieAnimConfig: LottieAnimationConfig) {
        when {
            configQueue.isEmpty() -> {
                setMinAndMaxFrame(lottieAnimConfig.frameStart, lottieAnimConfig.frameEnd)
            }
            configQueue.first().frameStart == 0 && lottieAnimConfig.frameStart == 112 -> {
                configQueue.addIfAbsent(OfflineState.PendingDownload)
            }
            configQueue.first().frameStart == 0 && lottieAnimConfig.frameStart >= 150 -> {
                configQueue.addIfAbsent(OfflineState.PendingDownload)
                configQueue.addIfAbsent(OfflineState.StartDownload)
            }
            configQueue.first().frameStart == 1 && lottieAnimConfig.frameStart >= 150 -> {
                configQueue.addIfAbsent(OfflineState.StartDownload)
            }
        }
    }

    private fun playFrameRange(frameStart: Int, frameEnd: Int) {
        setMinAndMaxFrame(frameStart, frameEnd)
        playAnimation()
    }

    fun advanceQueue() {
        animating = false
        when {
            // With two or more entries, the head's range is played and the head is removed at
            // once, so the next end moves on to the new head.
            configQueue.size > 1 -> {
                replaying = false
                playFrameRange(configQueue.first().frameStart, configQueue.first().frameEnd)
                configQueue.removeAt(0)
            }
            // A looped lone config replays until another arrives. A non-looped one plays once more
            // with replaying set and is removed on the following end.
            configQueue.size == 1 -> {
                if (configQueue.first().isLooped) {
                    replaying = false
                    playFrameRange(configQueue.first().frameStart, configQueue.first().frameEnd)
                } else if (replaying.not()) {
                    replaying = true
                    playFrameRange(configQueue.first().frameStart, configQueue.first().frameEnd)
                } else {
                    configQueue.removeAt(0)
                }
            }
        }
    }

    fun enqueueConfig(config: LottieAnimationConfig?): Unit? {
        config ?: return null
        this.isVisible = config.isVisible

        if (configQueue.isEmpty() ||
            configQueue.last() != config
        ) {
            queueTransition(config)
            configQueue.add(config)
            // A lone non-looped config is marked as replaying, so advanceQueue removes it after
            // this single play instead of playing it again.
            if (configQueue.size == 1) {
                if (configQueue.first().isLooped.not()) {
                    replaying = true
                }
            }
            if (animating.not()) {
                playAnimation()
            }
        }
        return Unit
    }

    fun updateMedia(mediaId: String, lottieConfig: LottieAnimationConfig) {
        // The tag holds the previous media id and config as a Pair. A tag that is not a Pair reads
        // as null, which never matches mediaId, so setState is used.
        val savedMediaState = tag as? Pair<*, *>
        if (savedMediaState?.first != mediaId) {
            setState(lottieConfig)
        } else if (savedMediaState?.second != lottieConfig) {
            enqueueConfig(lottieConfig)
        }
        tag = mediaId to lottieConfig
    }

    fun setState(config: LottieAnimationConfig) {
        configQueue.clear()
        this.isVisible = config.isVisible
        setMinAndMaxFrame(config.frameEnd, config.frameEnd)
        playAnimation()
    }
}
