/*
 * Shows an Android menu resource as a Compose dropdown: the menu is inflated into a MenuBuilder
 * inside the dropdown content, and one dropdown item is emitted per menu entry with an optional
 * icon and a one-line title. A click reports the entry's id and then calls onDismiss. Icons are
 * turned into ImageBitmaps by drawing each drawable onto a new bitmap of its intrinsic size.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuInflater
import androidx.annotation.MenuRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

@Composable
fun RtlMenuResPopupMenu(
    context: Context,
    @MenuRes menuRes: Int,
    expanded: Boolean,
    onMenuItemClick: (id: Int) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    RtlDropdownMenu(
        expanded = expanded,
        onDismissRequest = { onDismiss() },
        modifier = modifier
            .background(color = RtlTheme.colors.backgroundVariant)
            .padding(vertical = 8.dp),
    ) {
        // Inflation happens inside the content lambda, so the menu is rebuilt whenever this
        // content recomposes; MenuInflater needs an existing Menu to fill, which MenuBuilder
        // provides.
        val menu: Menu = MenuBuilder(context).also {
            MenuInflater(context).inflate(menuRes, it)
        }

        for (index in 0..<menu.size()) {
            val item = menu.getItem(index)

            // The id is reported before onDismiss runs, so the caller sees the choice before the
            // popup closes.
            DropdownMenuItem(
                onClick = {
                    onMenuItemClick(item.itemId)
                    onDismiss()
                },
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Entries without an icon skip both the icon and its spacer, so their title
                    // starts at the item's leading edge.
                    item.icon?.let { icon ->
                        Icon(
                            bitmap = icon.toImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = Color.Unspecified,
                        )
                        Spacer(Modifier.width(16.dp))
                    }

                    Text(
                        text = item.title.toString(),
                        style = LocalRtlTypography.current.body,
                        color = RtlTheme.colors.onBackgroundHighEmphasis,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

fun Drawable.toImageBitmap(): ImageBitmap = drawToImageBitmap(this)

@Suppress("MagicNumber")
private fun drawToImageBitmap(
    drawable: Drawable,
): ImageBitmap {
    // The bitmap takes the drawable's intrinsic pixel size, so a 48x48 drawable yields 48x48
    // pixels even though it is shown at 24.dp.
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888,
    )
    val canvas = Canvas(bitmap)
    // Bounds are set to the whole canvas so the drawable fills the bitmap rather than drawing into
    // whatever bounds it already had.
    drawable.setBounds(
        0,
        0,
        canvas.width,
        canvas.height,
    )
    drawable.draw(canvas)
    return bitmap.asImageBitmap()
}
