package de.elletec.plus.ui.mobile.music.common.reorder

/**
 * Declares no members.
 */
internal class ReorderItemTouchHelperKt
