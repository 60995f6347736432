/*
 * Models what the article screen may show: nothing yet, loading, an error, a paywall, an archived
 * article, or an article that may be read. Paywall, Archived and Eligible each carry the
 * MagazineArticle. Paywall also builds a VisibilityRestriction from that article, its lock button
 * resources and its preview flag.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.view.models

import de.elletec.plus.functionality.magazine.entities.MagazineArticle
import de.elletec.plus.ui.mobile.magazine.R

sealed class ArticleVisibility {

    object None : ArticleVisibility()

    object Loading : ArticleVisibility()

    data class Error(val exception: Throwable) : ArticleVisibility()

    data class Paywall(
        val article: MagazineArticle
    ) : ArticleVisibility() {

        /**
         * The restriction is an inner class, so it is bound to this Paywall instance; hasAction
         * follows the article's preview flag.
         */
        private val restriction = VisibilityRestriction(
            article = article,
            titleRes = R.string.magazine_article_paywall_title_upgrade,
            hasAction = article.preview,
            buttonIconRes = R.drawable.ic_lock,
            buttonTextRes = R.string.magazine_upgrade_and_subscribe
        )
    }

    /**
     * The protected constructor means outside code cannot build an Archived state directly.
     */
    data class Archived protected constructor(
        val article: MagazineArticle
    ) : ArticleVisibility()

    data class Eligible(
        val article: MagazineArticle
    ) : ArticleVisibility()

    inner class VisibilityRestriction(
        private val article: MagazineArticle,
        private val titleRes: Int,
        private val hasAction: Boolean,
        private val buttonIconRes: Int?,
        private val buttonTextRes: Int?
    ) {

        private val visibility = this@ArticleVisibility

        /**
         * Title and description come from the article's brand fields, not from titleRes.
         */
        private val title = article.brandRrn

        private val description = article.brandName

        // a button is only shown when both an icon and a text are set
        private val hasButton = (buttonIconRes ?: 0) != 0 && (buttonTextRes ?: 0) != 0
    }
}
