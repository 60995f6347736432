/*
 * Hosts the player fragment registered under the tag "PlayerFragment" and routes key and back
 * events to it before the activity's own handling runs. Key events go to the fragment first, and
 * the default dispatch runs only when the fragment does not report them as handled. Back presses
 * call the overridable exitActivity unless the fragment handles them. Picture-in-picture changes
 * and user-leave hints are forwarded to the shared pip controller obtained from PlayerUiApi.
 */
package de.cyletra.player.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

/**
 * 承载播放器 Fragment 的 Activity。
 */
open class ExcaliburActivity : AppCompatActivity() {

    private fun findPlayerFragment(): PlayerFragment? {
        return supportFragmentManager.findFragmentByTag("PlayerFragment") as? PlayerFragment
    }

    /**
     * Does nothing when no fragment carries the tag; commit() schedules the removal
     * asynchronously, so the fragment can still be found until the transaction executes.
     */
    fun removePlayerFragment() {
        val fragment = findPlayerFragment() ?: return
        supportFragmentManager.beginTransaction()
            .remove(fragment)
            .commit()
    }

    /**
     * Releases the player: removing its fragment tears the player down.
     */
    fun releasePlayer() {
        removePlayerFragment()
    }

    open fun exitActivity() {
        finish()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // A missing fragment gives null, which fails the == true check, so the event falls through
        // to the default dispatch.
        return if (findPlayerFragment()?.dispatchKeyEvent(event) == true) {
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val fragment: Fragment? = supportFragmentManager.findFragmentByTag("PlayerFragment")
                    val playerFragment = fragment as? PlayerFragment
                    val handled = playerFragment?.handleBackPressed() ?: false
                    if (!handled) {
                        exitActivity()
                    }
                }
            },
        )
    }

    /** 画中画模式变化回调 */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: android.content.res.Configuration,
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        PlayerUiApi.instance.pipController().onPictureInPictureModeChanged(isInPictureInPictureMode)
        // When picture-in-picture ends while the activity is only in the CREATED state (stopped),
        // the activity is finished rather than left in the background.
        if (!isInPictureInPictureMode && lifecycle.currentState == Lifecycle.State.CREATED) finish()
    }

    /** 用户离开应用时通知播放器 */
    override fun onUserLeaveHint() {
        PlayerUiApi.instance.pipController().onUserLeaveHint()
        super.onUserLeaveHint()
    }
}
