/*
 * Wraps a playback position and its duration into a PlayerProgress.
 */
package de.elletec.plus.ui.mobile.podcasts.player.viewmodel

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress

internal suspend fun toPlayerProgress(position: Int, duration: Long): PlayerProgress = PlayerProgress(position = position, duration = duration)
