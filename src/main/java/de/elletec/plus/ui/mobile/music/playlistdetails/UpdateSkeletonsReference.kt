/*
 * Adapts the fragment's updateSkeletons into a suspend (Boolean) -> Unit value that forwards each
 * flag.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

private class UpdateSkeletonsReference(
    private val fragment: MusicPlaylistDetailsFragment,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) = fragment.updateSkeletons(value)
}
