/*
 * Content block that groups child blocks; its id is built from the children's ids.
 */
package de.elletec.plus.functionality.magazine.entities

data class MagazineArticleBox(val children: List<MagazineArticleContent>) : MagazineArticleContent(
    children
)
