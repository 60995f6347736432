/*
 * Draws a single skeleton block standing in for a hero teaser row. The caller sets the width,
 * while the height is fixed to the audiobook teaser image dimension, so the placeholder matches a
 * teaser cover in height.
 */
package de.elletec.plus.ui.mobile.audiobooks.common.compose

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import de.elletec.plus.ui.common.compose.component.Skeleton
import de.elletec.plus.ui.mobile.common.R

@Composable
fun AudiobooksSkeletonHeroTeaserRow(
    width: Dp,
    modifier: Modifier = Modifier,
) {
    Skeleton(
        modifier = modifier.size(
            width = width,
            height = dimensionResource(id = R.dimen.audiobook_teaser_image_size)
        )
    )
}
