/*
 * Renders each kind of magazine article content block inside a RecyclerView, one view holder per
 * block type. Every nested holder wraps a generated view binding, hands its root to the sealed
 * base, and exposes a single bind method that copies an entity's fields into that layout's views.
 * Most text blocks are assigned as plain text, while paragraphs and recipe lines are parsed as
 * HTML first. The image and info box holders share a display width and an optional fullscreen
 * callback. The info box passes both into a nested ArticleContentAdapter, so its child blocks
 * render through these same holders.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.view.content

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.functionality.magazine.entities.MagazineArticleBox
import de.elletec.plus.functionality.magazine.entities.MagazineArticleByline
import de.elletec.plus.functionality.magazine.entities.MagazineArticleCallOut
import de.elletec.plus.functionality.magazine.entities.MagazineArticleHeadline
import de.elletec.plus.functionality.magazine.entities.MagazineArticleImage
import de.elletec.plus.functionality.magazine.entities.MagazineArticleParagraph
import de.elletec.plus.functionality.magazine.entities.MagazineArticlePullQuote
import de.elletec.plus.functionality.magazine.entities.MagazineArticleRecipeIngredient
import de.elletec.plus.functionality.magazine.entities.MagazineArticleRecipeStep
import de.elletec.plus.functionality.magazine.entities.MagazineArticleSubhead
import de.elletec.plus.functionality.magazine.entities.MagazineNavigationItem
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.ui.common.extensions.fromHtml
import de.elletec.plus.ui.common.extensions.getResizedImageUrl
import de.elletec.plus.ui.common.extensions.setTextOrHide
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.recycler.SimpleSpacingDecoration
import de.elletec.plus.ui.mobile.common.recycler.model.SpacingPosition
import de.elletec.plus.ui.mobile.magazine.R
import de.elletec.plus.ui.mobile.magazine.common.compose.MagazineArticleNavigationItem
import de.elletec.plus.ui.mobile.magazine.common.coil.loadRoundedImage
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
 * The base is sealed, so every holder type is declared here and a `when` over them can be
 * exhaustive. Bind methods differ per subclass, so a caller must narrow the type before binding.
 */
sealed class ArticleContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    class HeadlineViewHolder(
        private val headlineBinding: ViewArticleHeadlineBinding
    ) : ArticleContentViewHolder(headlineBinding.root) {
        fun bindHeadline(headline: MagazineArticleHeadline) {
            headlineBinding.tvHeadline.text = headline.text
        }
    }

    class ArticleNavigationViewHolder(
        private val navigationBinding: ViewArticleNavigationBinding,
        private val navigateTo: ((TeaserItem) -> Unit)?
    ) : ArticleContentViewHolder(navigationBinding.root) {

        /**
         * Each bind replaces the hosted composition with one built for this navigation item, so a
         * recycled holder shows the newest item.
         */
        fun bind(articleNavigation: MagazineNavigationItem) {
            navigationBinding.composeView.apply {
                // The composition is disposed only when the view tree's lifecycle is destroyed,
                // not when the view leaves the window, so it can survive scrolling off screen.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    RtlTheme {
                        // With no navigateTo callback the theme wraps nothing, and the row renders
                        // as empty.
                        navigateTo?.let {
                            MagazineArticleNavigationItem(articleNavigation, navigateTo = it)
                        }
                    }
                }
            }
        }
    }

    class SubheadViewHolder(
        private val subheadBinding: ViewArticleSubheadBinding
    ) : ArticleContentViewHolder(subheadBinding.root) {
        fun bindSubhead(subhead: MagazineArticleSubhead) {
            subheadBinding.subhead.text = subhead.text
        }
    }

    class BylineViewHolder(
        private val bylineBinding: ViewArticleBylineBinding
    ) : ArticleContentViewHolder(bylineBinding.root) {
        fun bindByline(byline: MagazineArticleByline) {
            bylineBinding.tvByline.text = byline.text
        }
    }

    class ParagraphViewHolder(
        private val paragraphBinding: ViewArticleParagraphBinding
    ) : ArticleContentViewHolder(paragraphBinding.root) {
        fun bindParagraph(paragraph: MagazineArticleParagraph) {
            // The paragraph text is parsed as HTML, unlike headline, subhead and byline text, so
            // inline markup is rendered rather than shown.
            paragraphBinding.tvParagraph.text = paragraph.text.fromHtml()
        }
    }

    class ImageViewHolder(
        private val imageBinding: ViewArticleImageBinding,
        private val displayWidthPx: Int,
        private val fullscreenImageOnClickAction: ((MagazineArticleImage) -> Unit)?
    ) : ArticleContentViewHolder(imageBinding.root) {
        fun bindImage(image: MagazineArticleImage) {
            val targetUrl = image.url.getResizedImageUrl(displayWidthPx, 0.707f)
            imageBinding.imageView.loadRoundedImage(image.url)
            // A click listener is attached only when a fullscreen action was supplied, and it
            // captures this specific image for the click.
            fullscreenImageOnClickAction?.let { action ->
                imageBinding.imageView.setOnClickListener(
                    FullscreenImageOnClickListener(action, image)
                )
            }
            // Caption and credit are optional, so they go through setTextOrHide, while the image
            // itself is always loaded.
            imageBinding.captionTextView.setTextOrHide(image.caption)
            imageBinding.creditTextView.setTextOrHide(image.credit)
        }
    }

    class PullQuoteViewHolder(
        private val pullQuoteBinding: ViewArticlePullQuoteBinding
    ) : ArticleContentViewHolder(pullQuoteBinding.root) {
        fun bindPullQuote(pullQuote: MagazineArticlePullQuote) {
            pullQuoteBinding.tvPullQuote.text = pullQuote.text
            // The quote text is set directly, but the credit is optional and routed through
            // setTextOrHide.
            pullQuoteBinding.tvCredit.setTextOrHide(pullQuote.credit)
        }
    }

    class CalloutsViewHolder(
        private val calloutBinding: ViewArticleCalloutBinding
    ) : ArticleContentViewHolder(calloutBinding.root) {
        fun bindCallout(callouts: MagazineArticleCallOut) {
            calloutBinding.tvCallout.text = callouts.text
        }
    }

    class InfoBoxViewHolder(
        private val infoBoxBinding: ViewArticleInfoBoxBinding,
        private val displayWidthPx: Int,
        private val fullscreenImageOnClickAction: ((MagazineArticleImage) -> Unit)?
    ) : ArticleContentViewHolder(infoBoxBinding.root) {
        fun bindArticleBox(articleBox: MagazineArticleBox) {
            // Each bind builds a fresh nested adapter with the same width and click action, so
            // images inside a box open fullscreen just like top-level images.
            val adapter = ArticleContentAdapter(
                displayWidthPx = displayWidthPx,
                fullscreenImageOnClickAction = fullscreenImageOnClickAction
            )
            infoBoxBinding.childrenRecyclerView.apply {
                this.adapter = adapter
                // The child RecyclerView outlives rebinds of a recycled holder. Checking the
                // decoration count adds the bottom spacing only once, and without this check the
                // spacing would stack on every bind.
                if (itemDecorationCount == 0) addItemDecoration(
                    SimpleSpacingDecoration(
                        value = resources.getDimensionPixelSize(R.dimen.magazine_article_content_spacing),
                        spacingPosition = SpacingPosition.BOTTOM
                    )
                )
            }
            // The box's children are submitted after the adapter is attached, so the nested list
            // lays out with its own holders.
            adapter.submitList(articleBox.children)
        }
    }

    class IngredientViewHolder(
        private val ingredientBinding: ViewArticleRecipeIngredientBinding
    ) : ArticleContentViewHolder(ingredientBinding.root) {
        fun bindIngredient(recipeIngredient: MagazineArticleRecipeIngredient) {
            // Ingredient and step text is HTML-parsed, the same way as paragraphs.
            ingredientBinding.tvRecipeIngredient.text = recipeIngredient.text.fromHtml()
        }
    }

    class StepViewHolder(
        private val stepBinding: ViewArticleRecipeStepBinding
    ) : ArticleContentViewHolder(stepBinding.root) {
        fun bindStep(recipeStep: MagazineArticleRecipeStep) {
            stepBinding.tvRecipeStep.text = recipeStep.text.fromHtml()
        }
    }
}
