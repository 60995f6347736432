/*
 * Describes the parts of an article's metadata line, and each part appends its own styled text to
 * a SpantasticBuilder. Article values (publication date, end date, reading time, section, issue
 * name) come in through secondary constructors that take a MagazineArticle. Separator items are
 * metadata items too, so a caller can place one between entries and ask each entry, through
 * withSeparator, which separator follows it. Each article entry uses the low-emphasis color, and
 * IssueName also adds a click handler and an underline.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel

import android.content.Context
import de.elletec.plus.functionality.magazine.entities.MagazineArticle
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.mobile.magazine.R
import de.elletec.plus.ui.mobile.magazine.common.utility.spantastic.Span
import de.elletec.plus.ui.mobile.magazine.common.utility.spantastic.SpantasticBuilder
import de.elletec.plus.ui.mobile.magazine.common.utility.spantastic.clickable
import de.elletec.plus.ui.mobile.magazine.common.utility.spantastic.textAppearance
import de.elletec.plus.ui.mobile.magazine.common.utility.spantastic.foregroundColor
import de.elletec.plus.ui.mobile.magazine.common.utility.spantastic.underline
import java.util.Date

sealed interface MetaDataItem {

    /**
     * Appends this item's text to builder and resolves strings, styles and colors through context.
     */
    fun render(builder: SpantasticBuilder, context: Context)
    /**
     * Lets an item choose the separator placed after it; the default returns the caller's
     * separator unchanged.
     */
    fun withSeparator(builder: SpantasticBuilder, context: Context, separatorItem: SeparatorItem): SeparatorItem {
        return separatorItem
    }

    sealed interface SeparatorItem : MetaDataItem {

        /**
         * By default a separator is appended just by rendering it, so its text and style come from
         * render.
         */
        fun appendSeparator(builder: SpantasticBuilder, context: Context) {
            render(builder, context)
        }

        object DotSeparator : SeparatorItem {
            override fun render(builder: SpantasticBuilder, context: Context) {
                // The separator resource string is padded with two spaces on each side.
                with(builder) { ("  " + context.getString(R.string.details_separator) + "  ").span {
                    styleDot(context, this)
                } }
            }

            /**
             * Adds a caption text appearance to the same low-emphasis color the article entries
             * use.
             */
            private fun styleDot(context: Context, span: Span) =
                with(span) {
                    textAppearance(context, R.style.TextAppearance_Rtl_Caption)
                    foregroundColor(context.resources.getColor(R.color.onUiLowEmphasis))
                }
        }

        object SpaceSeparator : SeparatorItem {
            override fun render(builder: SpantasticBuilder, context: Context) {
                // Appends only the two-space gap, with no styling.
                with(builder) { (DefaultSeparator).span {
                } }
            }

            private const val DefaultSeparator = "  "
        }
    }

    sealed interface ArticleMedaData : MetaDataItem {

        class PublicationEndDate(private val endDate: Date?) : ArticleMedaData {
            constructor(article: MagazineArticle) : this(article.publicationEndDate)

            /**
             * Formats the end date and inserts it into the magazine_available_until string; a null
             * endDate appends nothing.
             */
            override fun render(builder: SpantasticBuilder, context: Context) {
                endDate?.let { DateTimeUtils.run { it.formatDottedDate() } }?.let { formatted ->
                    with(builder) { (context.getString(R.string.magazine_available_until, formatted)).span {
                        styleEndDate(context, this)
                    } }
                }
            }

            private fun styleEndDate(context: Context, span: Span) =
                with(span) {
                    foregroundColor(context.resources.getColor(R.color.onUiLowEmphasis))
                }
        }

        class PublicationDate(private val date: Date) : ArticleMedaData {
            constructor(article: MagazineArticle) : this(article.publicationDate)

            override fun render(builder: SpantasticBuilder, context: Context) {
                // The date is non-null here, so there is no empty case to skip.
                with(builder) { (DateTimeUtils.run { date.formatDottedDate() }).span {
                    styleDate(context, this)
                } }
            }

            private fun styleDate(context: Context, span: Span) =
                with(span) {
                    foregroundColor(context.resources.getColor(R.color.onUiLowEmphasis))
                }
        }

        class ReadingTime(private val minutes: Int) : ArticleMedaData {
            constructor(article: MagazineArticle) : this(article.readingTimeInMinutes)

            override fun render(builder: SpantasticBuilder, context: Context) {
                // minutes fills the reading-time string's placeholder, so 7 is inserted as 7.
                with(builder) { (context.getString(R.string.magazine_article_reading_time, minutes)).span {
                    styleReadingTime(context, this)
                } }
            }

            private fun styleReadingTime(context: Context, span: Span) =
                with(span) {
                    foregroundColor(context.resources.getColor(R.color.onUiLowEmphasis))
                }
        }

        class Section(private val section: String) : ArticleMedaData {
            constructor(article: MagazineArticle) : this(article.section)

            override fun render(builder: SpantasticBuilder, context: Context) {
                // The section name is appended exactly as given, with only the color applied.
                with(builder) { (section).span {
                    styleSection(context, this)
                } }
            }

            private fun styleSection(context: Context, span: Span) =
                with(span) {
                    foregroundColor(context.resources.getColor(R.color.onUiLowEmphasis))
                }
        }

        class IssueName(publication: String?, title: String?, private val onClick: () -> Unit) : ArticleMedaData {
            /**
             * Computed once at construction. When both values are non-blank they are joined by a
             * space; when only one is, it is used alone; when both are null or blank, the result
             * is null. Example: publication "Weekly" and title "Issue 4" give "Weekly Issue 4",
             * while a blank publication with "Issue 4" gives "Issue 4".
             */
            private val text: String? =
                if (publication.isNullOrBlank().not() || title.isNullOrBlank().not()) {
                    when {
                        publication.isNullOrBlank().not() && title.isNullOrBlank().not() -> "$publication $title"
                        publication.isNullOrBlank().not() -> "$publication"
                        title.isNullOrBlank().not() -> "$title"
                        else -> null
                    }
                } else {
                    null
                }

            constructor(article: MagazineArticle, onClick: () -> Unit) : this(
                publication = article.publication,
                title = article.issueTitle,
                onClick = onClick,
            )

            override fun render(builder: SpantasticBuilder, context: Context) {
                // With no text, nothing is appended and no click handler is attached.
                text?.let {
                    with(builder) { (it).span {
                        // this@IssueName passes the item itself, because inside the span lambda
                        // this refers to the Span.
                        styleClickableLink(context, this@IssueName, this)
                    } }
                }
            }

            private fun styleClickableLink(context: Context, metaData: ArticleMedaData.IssueName, span: Span) =
                with(span) {
                    // Tapping the text runs the onClick given at construction.
                    clickable {
                        metaData.onClick.invoke()
                    }
                    underline()
                    foregroundColor(context.resources.getColor(R.color.onUiLowEmphasis))
                }
        }
    }
}
