/*
 * Holds the notification channel id shared by channel creation and the audio player.
 */
@file:JvmName("CreateMpaAudioPlayerUseCaseKt")

package de.elletec.plus.functionality.player.cbcaudio

public const val NOTIFICATION_CHANNEL_ID: String = "MPA-AUDIO-PLAYER-NOTIFICATION-CHANNEL"
