/*
 * Ingredient-list block whose id joins its children's ids.
 */
package de.elletec.plus.functionality.magazine.entities

data class MagazineArticleRecipeIngredientList(val children: List<MagazineArticleContent>) :
    MagazineArticleContent(children)
