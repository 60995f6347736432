/*
 * Holds three Int ids for an error dialog's title, message and button.
 */
package de.elletec.plus.functionality.watch.common.entities

data class ErrorDialogParams(
    val titleResId: Int,
    val messageResId: Int,
    val buttonResId: Int,
)
