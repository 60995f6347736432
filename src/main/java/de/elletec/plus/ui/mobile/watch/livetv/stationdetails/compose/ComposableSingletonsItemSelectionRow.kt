/*
 * Holds a composable lambda that draws a given string centered in a full-width box filled with the
 * uiHighlight color resource.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import de.elletec.plus.ui.mobile.watch.livetv.R

object ComposableSingletonsItemSelectionRow {

    /**
     * Takes the text to show as its only parameter, and the highlight color is read from the
     * current resources each time it composes.
     */
    val itemSelectionRowLambda = @Composable { item: String ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.uiHighlight)),
            contentAlignment = Alignment.Center,
        ) {
            Text(item)
        }
    }

}
