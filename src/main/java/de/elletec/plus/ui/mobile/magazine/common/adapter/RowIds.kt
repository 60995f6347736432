package de.elletec.plus.ui.mobile.magazine.common.adapter

/**
 * View type ids of the discover rows, one per [DiscoverRowVariants] value; all distinct.
 */
enum class RowIds(val id: Int) {
    HeroRow(1),
    NormalArticleRow(2),
    NormalIssueRow(3),
    NormalBrandRow(4),
    MixedBrandRow(5),
}
