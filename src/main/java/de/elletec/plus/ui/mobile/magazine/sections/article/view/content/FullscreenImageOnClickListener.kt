/*
 * Remembers one article image and passes it to the given fullscreen action on every click,
 * whatever view was clicked.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.view.content

import android.view.View
import de.elletec.plus.functionality.magazine.entities.MagazineArticleImage

class FullscreenImageOnClickListener(
    private val displayFullScreenAction: ((MagazineArticleImage) -> Unit),
    private val image: MagazineArticleImage
) : View.OnClickListener {
    override fun onClick(view: View?) {
        displayFullScreenAction.invoke(image)
    }
}
