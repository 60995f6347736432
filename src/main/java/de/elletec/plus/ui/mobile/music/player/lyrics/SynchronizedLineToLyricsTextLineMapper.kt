/*
 * Turns timed lyric lines and the playback position into styled lines. Lines before the current
 * one are played, the current one is highlighted and later ones are normal. Before the first start
 * every line is normal, and more than three seconds after the last start every line is played.
 */
package de.elletec.plus.ui.mobile.music.player.lyrics
import javax.inject.Inject
import de.elletec.plus.functionality.music.entities.SynchronizedLine
import kotlin.time.Duration.Companion.seconds

class SynchronizedLineToLyricsTextLineMapper @Inject constructor() {

    fun mapToTextLines(
        synchronizedLines: List<SynchronizedLine>?,
        currentProgressInSeconds: Double
    ): List<LyricsTextLine>?{
        if (synchronizedLines == null) return null

        // Progress is compared in whole milliseconds with each line's start, and a missing start
        // counts as 0.
        val progressMilliseconds = currentProgressInSeconds.seconds.inWholeMilliseconds
        val isCurrentlyInIntro = (synchronizedLines.firstOrNull()?.milliseconds ?: 0).let {
            progressMilliseconds < it
        }
        // Example: if the last line starts at 60000 ms, all lines count as played only once
        // progress exceeds 63000 ms.
        val isCurrentlyInExtro = (synchronizedLines.lastOrNull()?.milliseconds ?: 0).let {
            val threeSecondsForStretching = 3.seconds.inWholeMilliseconds
            progressMilliseconds > it + threeSecondsForStretching
        }
        // The highlighted line is the last one that starts at or before the progress. With
        // starts 0, 5000 and 9000 and a progress of 7000 ms, that is index 1.
        val highlightedLineIndex = synchronizedLines.indexOfLast { (it.milliseconds ?: 0) <= progressMilliseconds }

        return when {
            isCurrentlyInIntro ->  synchronizedLines.map { LyricsTextLine.Normal(it.line) }
            isCurrentlyInExtro -> synchronizedLines.map { LyricsTextLine.Played(it.line) }
            // Past the intro check, the first line starts at or before the progress, so -1 here
            // comes only from an empty list with progress of 0 to 3000 ms.
            highlightedLineIndex == -1 -> null
            else ->
                synchronizedLines.run {
                    map { it.line }
                }
                .mapIndexed { index, line: String ->
                    when {
                        index < highlightedLineIndex -> LyricsTextLine.Played(line)
                        // A progress of exactly -1.0 seconds leaves the current line Normal
                        // instead of highlighted.
                        index == highlightedLineIndex && currentProgressInSeconds != -1.0 -> LyricsTextLine.HighLighted(line)
                        else -> LyricsTextLine.Normal(line)
                    }
                }
        }
    }
}
