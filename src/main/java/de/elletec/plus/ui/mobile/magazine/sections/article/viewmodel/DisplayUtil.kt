/*
 * Wraps the getScreenWidth extension in an injectable class that returns the width in pixels.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel
import javax.inject.Inject
import android.content.Context
import de.elletec.plus.ui.common.extensions.getScreenWidth

class DisplayUtil @Inject constructor() {
    fun getDisplayWidth(context: Context): Int = context.getScreenWidth()
}
