/*
 * Exposes the simple name of CbcAudioPlayerWrapperImpl, computed once, through a public getter.
 */
@file:JvmName("CbcAudioPlayerWrapperImplKt")

package de.elletec.plus.functionality.player.cbcaudio

private val className = CbcAudioPlayerWrapperImpl::class.simpleName

public fun getClassName(): String? = className
