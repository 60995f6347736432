package de.elletec.plus.ui.mobile.magazine.common.adapter

import de.elletec.plus.ui.mobile.magazine.R

/**
 * Constants for all available row variants depending on their class content.
 *
 * @property numberId The magic number associated with this row type.
 * @property layoutResId Layout of this row type
 * @property columnCountId Integer resource where the column count is defined for this row type
 */
enum class DiscoverRowVariants {

    /**
     * HeroRow uses its own carousel layout and is the only variant that keeps the default portrait
     * column count.
     */
    HeroRow {
        override val numberId = RowIds.HeroRow.id
        override val layoutResId = R.layout.item_hero_teaser_carousel_row
    },
    NormalArticleRow {
        override val numberId = RowIds.NormalArticleRow.id
        // The article, issue, brand and mixed variants share this layout and column count and
        // differ only in numberId.
        override val layoutResId = R.layout.item_teaser_row
        override val columnCountId: Int = R.integer.teaser_row_columns_discover_article
    },
    NormalIssueRow {
        override val numberId = RowIds.NormalIssueRow.id
        override val layoutResId = R.layout.item_teaser_row
        override val columnCountId: Int = R.integer.teaser_row_columns_discover_article
    },
    NormalBrandRow {
        override val numberId = RowIds.NormalBrandRow.id
        override val layoutResId = R.layout.item_teaser_row
        override val columnCountId: Int = R.integer.teaser_row_columns_discover_article
    },
    MixedContentRow {
        override val numberId = RowIds.MixedBrandRow.id
        override val layoutResId = R.layout.item_teaser_row
        override val columnCountId: Int = R.integer.teaser_row_columns_discover_article
    };

    abstract val numberId: Int
    abstract val layoutResId: Int
    /**
     * Every variant except HeroRow overrides this with the discover article column count.
     */
    open val columnCountId: Int = R.integer.teaser_row_columns_portrait
}
