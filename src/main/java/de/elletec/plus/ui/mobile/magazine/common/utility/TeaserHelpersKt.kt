/*
 * Builds the meta line under article teasers and sizes teasers from the screen width. Height is
 * derived from width, and the editorial strip width reuses the same split of the screen into
 * columns.
 */
package de.elletec.plus.ui.mobile.magazine.common.utility

import android.content.Context
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.extensions.getScreenWidth
import de.elletec.plus.ui.mobile.magazine.R

fun buildArticleMetaText(article: TeaserItem.Article, context: Context): String {
    val teaserMetaBuilder = StringBuilder()
    teaserMetaBuilder.append(context.getString(R.string.magazine_from, DateTimeUtils.run { article.publicationDate.formatDottedDate() }))
    // The separator and reading time are added only for positive minutes, so zero leaves just the
    // date text.
    if (article.readingTimeInMinutes > 0) {
        teaserMetaBuilder.append(context.getString(R.string.magazine_meta_data_separator))
        teaserMetaBuilder.append(context.getString(R.string.magazine_article_reading_time, article.readingTimeInMinutes))
    }
    return teaserMetaBuilder.toString()
}

fun teaserHeightForColumns(context: Context, columnsCount: Int = context.resources.getInteger(R.integer.teaser_row_columns_portrait)): Int {
    val DIN_A7_ASPECT_RATIO = 0.707f
    val width = teaserWidthForColumns(context, columnsCount)
    // Height is width divided by 0.707, so a 360 px wide teaser is 509 px tall.
    return (width / DIN_A7_ASPECT_RATIO).toInt()
}

/**
 * Integer division per column, so 1080 px over 3 columns gives 360. A columnsCount of zero throws
 * ArithmeticException.
 */
fun teaserWidthForColumns(context: Context, columnsCount: Int = context.resources.getInteger(R.integer.teaser_row_columns_portrait)): Int = context.getScreenWidth() / columnsCount

/**
 * Width of the editorial strip container: the screen split into [magazineColumns] columns.
 */
fun editorialStripWidth(context: Context, magazineColumns: Int): Int = teaserWidthForColumns(context, magazineColumns)
