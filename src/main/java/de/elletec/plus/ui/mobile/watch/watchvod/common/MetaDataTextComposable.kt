/*
 * Shows a list of metadata strings as one single-line text in the secondary text colour, ending in
 * an ellipsis when too long, after joining the non-null entries with a separator through
 * StringUtils.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.common

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import kotlinx.collections.immutable.ImmutableList

@Composable
fun MetaDataText(metaData: ImmutableList<String?>, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Null entries are dropped first and order is kept, so a list of "12", null, "HD" passes only
    // "12" and "HD" to the join.
    val metaDataText = StringUtils.joinListWithSeparator(context, metaData.filterNotNull())
    // A null join result composes nothing, so the modifier is not applied either.
    if (metaDataText != null) {
        val textStyle = LocalRtlTypography.current.metaData
        Text(
            text = metaDataText,
            modifier = modifier,
            color = RtlTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle
        )
    }
}
