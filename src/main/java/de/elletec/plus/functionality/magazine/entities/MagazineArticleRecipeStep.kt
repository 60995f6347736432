/*
 * Recipe-step content block, identified by its own text.
 */
package de.elletec.plus.functionality.magazine.entities

data class MagazineArticleRecipeStep(val text: String) : MagazineArticleContent(
    text
)
