/*
 * Ingredient content block, identified by its own text.
 */
package de.elletec.plus.functionality.magazine.entities

data class MagazineArticleRecipeIngredient(val text: String) : MagazineArticleContent(
    text
)
