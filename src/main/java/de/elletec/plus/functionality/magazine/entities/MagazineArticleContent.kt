/*
 * Closed set of article content blocks, each identified by a string id.
 */
package de.elletec.plus.functionality.magazine.entities

sealed class MagazineArticleContent(val id: String) {
    /**
     * Container blocks pass their children here, so their id becomes the children's ids joined,
     * e.g. "a, b".
     */
    protected constructor(children: List<MagazineArticleContent>) : this(children.toContentId())
}
