/*
 * Wraps the Material dropdown menu in a nested MaterialTheme whose shapes are copied from the
 * current theme with only the medium slot replaced by the menu shape.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenu
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.elletec.plus.ui.common.compose.theme.RtlShapes

@Composable
fun RtlDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {

    // The altered medium shape is scoped to this nested theme, so composables placed inside the
    // menu content also see it.
    MaterialTheme(
        shapes = MaterialTheme.shapes.copy(medium = RtlShapes.menuShape),
    ) {
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            content = content
        )
    }
}
