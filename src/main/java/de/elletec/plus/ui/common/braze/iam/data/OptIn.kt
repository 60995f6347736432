/*
 * One opt-in entry; every field is optional and defaults to null.
 */
package de.elletec.plus.ui.common.braze.iam.data

data class OptIn(
    val title: String? = null,
    val isSet: Boolean? = null,
    val index: Int? = null,
    val isActive: Boolean? = null
)
