/*
 * Lists three teaser layouts: row, grid and list.
 */
package de.elletec.plus.ui.mobile.search.items

enum class TeaserLayoutType {
    ROW,
    GRID,
    LIST,
}
