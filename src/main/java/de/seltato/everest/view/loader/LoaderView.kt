/*
 * Host contract that LoaderController uses to repaint, colour its paint and check readiness.
 */
package de.seltato.everest.view.loader

import android.graphics.Paint

interface LoaderView {
    fun invalidate()
    fun setRectColor(rectPaint: Paint?)
    fun isReady(): Boolean
}
