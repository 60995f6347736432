package de.elletec.plus.ui.common.extensions

import android.content.Context

/**
 * The width in pixels that full-width images are requested in (the `?width=` parameter): the
 * screen's width.
 */
fun Context.getDefaultImageWidth(): Int = getScreenWidth()
