package de.elletec.plus.ui.mobile.music.common.reorder

/**
 * Declares no methods and serves only as a type.
 */
internal interface StartDragListener
