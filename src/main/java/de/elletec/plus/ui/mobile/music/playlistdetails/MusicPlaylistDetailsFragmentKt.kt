/*
 * Declares an empty class with no members or behavior.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

class MusicPlaylistDetailsFragmentKt
