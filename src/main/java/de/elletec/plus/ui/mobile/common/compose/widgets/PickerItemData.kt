/*
 * Holds one picker entry: an id, the label to show, and a nullable item payload of any type.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

data class PickerItemData<T>(
    val id: String,
    val label: String,
    val item: Any?,
)
