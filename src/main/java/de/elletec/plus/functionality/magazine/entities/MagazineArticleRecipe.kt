/*
 * Recipe content block whose id joins its children's ids.
 */
package de.elletec.plus.functionality.magazine.entities

data class MagazineArticleRecipe(val children: List<MagazineArticleContent>) : MagazineArticleContent(
    children
)
