/*
 * Declares two slot identifiers, Height and Content, for internal use in this module.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.row

internal enum class SlotsEnum { Height, Content }
