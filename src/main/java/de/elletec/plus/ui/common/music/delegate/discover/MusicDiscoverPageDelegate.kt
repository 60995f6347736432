package de.elletec.plus.ui.common.music.delegate.discover

/**
 * Declares no members, so implementers share only this type.
 */
interface MusicDiscoverPageDelegate
