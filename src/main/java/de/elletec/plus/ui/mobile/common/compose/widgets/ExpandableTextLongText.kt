/*
 * Renders a five-sentence German text through ExpandableText with 8 dp padding on every side, a
 * longer body than the single-sentence sample in ExpandableTextShortTextContent.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ExpandableTextLongText {
    @Composable
    fun renderLongText() {
        ExpandableText(
            "Spitzenfußball live! Den zweitwichtigsten Fußballwettbewerb auf europäischer Bühne sehen Sie live und exklusiv auf RTL+. " +
                    "Acht Highlight-Spiele und alle deutschen Teilnehmer sehen Sie hier via Einzelstream und als Konferenz. " +
                    "Von der Gruppenphase bis zum Finale garantiert die Europa League spannenden Fußball auf Top-Niveau. " +
                    "Mit Teilnehmern wie Olympique Lyon, PSV Eindhoven, Leicester City und Roter Stern Belgrad. " +
                    "Alle Live Spiele der deutschen Teams Bayer Leverkusen und Eintracht Frankfurt finden Sie immer hier im Stream.",
            Modifier.padding(8.dp)
        )
    }
}
