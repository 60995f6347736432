/*
 * A RecyclerView ListAdapter renders a flat list of article content items, one view per item.
 * getItemViewType maps each content class to its layout resource id. onCreateViewHolder inflates
 * the matching view binding and wraps it in the matching ArticleContentViewHolder subtype.
 * onBindViewHolder dispatches on the holder's type and casts the item at that position to the
 * class the holder expects. The image, info-box and navigation holders receive the constructor's
 * width and callbacks at creation, and list diffing goes through the shared ItemCallback.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.view.content

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import de.elletec.plus.functionality.magazine.entities.MagazineArticleBox
import de.elletec.plus.functionality.magazine.entities.MagazineArticleByline
import de.elletec.plus.functionality.magazine.entities.MagazineArticleCallOut
import de.elletec.plus.functionality.magazine.entities.MagazineArticleContent
import de.elletec.plus.functionality.magazine.entities.MagazineArticleHeadline
import de.elletec.plus.functionality.magazine.entities.MagazineArticleImage
import de.elletec.plus.functionality.magazine.entities.MagazineArticleList
import de.elletec.plus.functionality.magazine.entities.MagazineArticleParagraph
import de.elletec.plus.functionality.magazine.entities.MagazineArticlePullQuote
import de.elletec.plus.functionality.magazine.entities.MagazineArticleRecipe
import de.elletec.plus.functionality.magazine.entities.MagazineArticleRecipeIngredient
import de.elletec.plus.functionality.magazine.entities.MagazineArticleRecipeIngredientList
import de.elletec.plus.functionality.magazine.entities.MagazineArticleRecipeStep
import de.elletec.plus.functionality.magazine.entities.MagazineArticleRecipeStepList
import de.elletec.plus.functionality.magazine.entities.MagazineArticleSubhead
import de.elletec.plus.functionality.magazine.entities.MagazineNavigationItem
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.ui.mobile.magazine.R
import de.elletec.plus.ui.mobile.magazine.databinding.ViewArticleBylineBinding
import de.elletec.plus.ui.mobile.magazine.databinding.ViewArticleCalloutBinding
import de.elletec.plus.ui.mobile.magazine.databinding.ViewArticleHeadlineBinding
import de.elletec.plus.ui.mobile.magazine.databinding.ViewArticleImageBinding
import de.elletec.plus.ui.mobile.magazine.databinding.ViewArticleInfoBoxBinding
import de.elletec.plus.ui.mobile.magazine.databinding.ViewArticleNavigationBinding
import de.elletec.plus.ui.mobile.magazine.databinding.ViewArticleParagraphBinding
import de.elletec.plus.ui.mobile.magazine.databinding.ViewArticlePullQuoteBinding
import de.elletec.plus.ui.mobile.magazine.databinding.ViewArticleRecipeIngredientBinding
import de.elletec.plus.ui.mobile.magazine.databinding.ViewArticleRecipeStepBinding
import de.elletec.plus.ui.mobile.magazine.databinding.ViewArticleSubheadBinding

/**
 * navigateTo and fullscreenImageOnClickAction may be null. displayWidthPx and
 * fullscreenImageOnClickAction reach only image and info-box holders, and navigateTo reaches only
 * the navigation holder.
 */
class ArticleContentAdapter(
    private val navigateTo: ((TeaserItem) -> Unit)? = null,
    private val displayWidthPx: Int,
    private val fullscreenImageOnClickAction: ((MagazineArticleImage) -> Unit)? = null,
) : ListAdapter<MagazineArticleContent, ArticleContentViewHolder>(ItemCallback.instance) {

    /**
     * View types are the layout resource ids, so onCreateViewHolder switches on the same constants
     * without a separate table. As a when expression without else, this compiles only while every
     * subtype of the sealed MagazineArticleContent is listed. A new content type therefore forces
     * a branch here and then needs matching branches in onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is MagazineArticleByline -> R.layout.view_article_byline
        is MagazineArticleCallOut -> R.layout.view_article_callout
        is MagazineArticleHeadline -> R.layout.view_article_headline
        is MagazineArticleImage -> R.layout.view_article_image
        is MagazineArticleParagraph -> R.layout.view_article_paragraph
        is MagazineArticlePullQuote -> R.layout.view_article_pull_quote
        is MagazineArticleSubhead -> R.layout.view_article_subhead
        is MagazineArticleRecipeStep -> R.layout.view_article_recipe_step
        is MagazineArticleRecipeIngredient -> R.layout.view_article_recipe_ingredient
        is MagazineArticleBox -> R.layout.view_article_info_box
        is MagazineNavigationItem -> R.layout.view_article_navigation
        is MagazineArticleRecipe -> VIEW_TYPE_UNUSED
        is MagazineArticleList -> VIEW_TYPE_UNUSED
        is MagazineArticleRecipeStepList -> VIEW_TYPE_UNUSED
        is MagazineArticleRecipeIngredientList -> VIEW_TYPE_UNUSED
    }

    override fun onBindViewHolder(holder: ArticleContentViewHolder, position: Int) {
        // RecyclerView creates each holder from getItemViewType at a position, so the holder type
        // implies the item type. The casts below hold as long as the three mappings agree; a
        // mismatch throws ClassCastException.
        when (holder) {
            is ArticleContentViewHolder.BylineViewHolder -> {
                holder.bindByline(getItem(position) as MagazineArticleByline)
            }
            is ArticleContentViewHolder.CalloutsViewHolder -> {
                holder.bindCallout(getItem(position) as MagazineArticleCallOut)
            }
            is ArticleContentViewHolder.HeadlineViewHolder -> {
                holder.bindHeadline(getItem(position) as MagazineArticleHeadline)
            }
            is ArticleContentViewHolder.ImageViewHolder -> {
                holder.bindImage(getItem(position) as MagazineArticleImage)
            }
            is ArticleContentViewHolder.ParagraphViewHolder -> {
                holder.bindParagraph(getItem(position) as MagazineArticleParagraph)
            }
            is ArticleContentViewHolder.IngredientViewHolder -> {
                holder.bindIngredient(getItem(position) as MagazineArticleRecipeIngredient)
            }
            is ArticleContentViewHolder.StepViewHolder -> {
                holder.bindStep(getItem(position) as MagazineArticleRecipeStep)
            }
            is ArticleContentViewHolder.PullQuoteViewHolder -> {
                holder.bindPullQuote(getItem(position) as MagazineArticlePullQuote)
            }
            is ArticleContentViewHolder.SubheadViewHolder -> {
                holder.bindSubhead(getItem(position) as MagazineArticleSubhead)
            }
            is ArticleContentViewHolder.InfoBoxViewHolder -> {
                holder.bindArticleBox(getItem(position) as MagazineArticleBox)
            }
            is ArticleContentViewHolder.ArticleNavigationViewHolder -> {
                holder.bind(getItem(position) as MagazineNavigationItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleContentViewHolder {
        // Inflating from the parent's context keeps the parent's theme for the item views.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.view_article_byline -> {
                // attachToParent is false because RecyclerView adds the item view to the parent
                // itself.
                ViewArticleBylineBinding.inflate(inflater, parent, false)
                    .let(ArticleContentViewHolder::BylineViewHolder)
            }
            R.layout.view_article_callout -> {
                ViewArticleCalloutBinding.inflate(inflater, parent, false)
                    .let(ArticleContentViewHolder::CalloutsViewHolder)
            }
            R.layout.view_article_headline -> {
                ViewArticleHeadlineBinding.inflate(inflater, parent, false)
                    .let(ArticleContentViewHolder::HeadlineViewHolder)
            }
            R.layout.view_article_image -> {
                ViewArticleImageBinding.inflate(inflater, parent, false)
                    .let {
                        // Image holders also get the display width and the optional fullscreen
                        // callback.
                        ArticleContentViewHolder.ImageViewHolder(
                            it,
                            displayWidthPx,
                            fullscreenImageOnClickAction,
                        )
                    }
            }
            R.layout.view_article_paragraph -> {
                ViewArticleParagraphBinding.inflate(inflater, parent, false)
                    .let(ArticleContentViewHolder::ParagraphViewHolder)
            }
            R.layout.view_article_pull_quote -> {
                ViewArticlePullQuoteBinding.inflate(inflater, parent, false)
                    .let(ArticleContentViewHolder::PullQuoteViewHolder)
            }
            R.layout.view_article_subhead -> {
                ViewArticleSubheadBinding.inflate(inflater, parent, false)
                    .let(ArticleContentViewHolder::SubheadViewHolder)
            }
            R.layout.view_article_recipe_ingredient -> {
                ViewArticleRecipeIngredientBinding.inflate(inflater, parent, false)
                    .let(ArticleContentViewHolder::IngredientViewHolder)
            }
            R.layout.view_article_recipe_step -> {
                ViewArticleRecipeStepBinding.inflate(inflater, parent, false)
                    .let(ArticleContentViewHolder::StepViewHolder)
            }
            R.layout.view_article_info_box -> {
                ViewArticleInfoBoxBinding.inflate(inflater, parent, false)
                    .let {
                        // Info boxes get the same width and fullscreen callback as image items.
                        ArticleContentViewHolder.InfoBoxViewHolder(
                            it,
                            displayWidthPx,
                            fullscreenImageOnClickAction,
                        )
                    }
            }
            R.layout.view_article_navigation -> {
                ViewArticleNavigationBinding.inflate(inflater, parent, false)
                    .let { binding -> ArticleContentViewHolder.ArticleNavigationViewHolder(binding, navigateTo) }
            }
            else -> throw IllegalArgumentException("unknown viewType")
        }
    }

    /**
     * The callback keeps no state, so one shared instance serves every adapter.
     */
    private class ItemCallback : DiffUtil.ItemCallback<MagazineArticleContent>() {

        companion object {
            val instance = ItemCallback()
        }

        /**
         * DiffUtil asks this first. With ==, any changed field makes the old and new objects count
         * as different items, which is reported as a removal plus an insertion rather than a
         * change.
         */
        override fun areItemsTheSame(
            oldItem: MagazineArticleContent,
            newItem: MagazineArticleContent,
        ) = oldItem == newItem

        /**
         * DiffUtil calls this only for pairs that areItemsTheSame accepted, that is equal items,
         * and it compares their id.
         */
        override fun areContentsTheSame(
            oldItem: MagazineArticleContent,
            newItem: MagazineArticleContent,
        ) = oldItem.id == newItem.id
    }

    companion object {
        /**
         * This value is returned for the list and recipe container types. 0 is never a valid
         * resource id, so it cannot clash with a layout type. onCreateViewHolder has no branch for
         * it, though, and throws IllegalArgumentException if such an item is submitted.
         */
        private const val VIEW_TYPE_UNUSED = 0
    }
}
