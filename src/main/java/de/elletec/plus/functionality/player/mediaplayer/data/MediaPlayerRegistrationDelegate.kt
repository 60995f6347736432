/*
 * Attaches a player to an activity, inside the container whose id is given, and detaches it from
 * that activity again.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import androidx.appcompat.app.AppCompatActivity

interface MediaPlayerRegistrationDelegate {
    fun registerPlayer(boundActivity: AppCompatActivity, playerFragmentContainerId: Int)
    fun unregisterPlayer(boundActivity: AppCompatActivity)
}
