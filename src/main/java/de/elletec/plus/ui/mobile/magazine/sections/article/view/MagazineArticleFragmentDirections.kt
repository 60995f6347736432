/*
 * Directions holder that offers nothing: a private constructor and an empty companion.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.view

class MagazineArticleFragmentDirections private constructor() {
    companion object
}
