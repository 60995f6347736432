package de.elletec.plus.ui.mobile.magazine.sections.article.view

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import de.elletec.plus.functionality.magazine.entities.MagazineArticle
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.common.extensions.setVisible
import de.elletec.plus.ui.mobile.common.recycler.SimpleSpacingDecoration
import de.elletec.plus.ui.mobile.common.recycler.model.SpacingPosition
import de.elletec.plus.ui.mobile.common.utils.showSnackbar
import de.elletec.plus.ui.mobile.magazine.R
import de.elletec.plus.ui.mobile.magazine.databinding.FragmentMagazineArticleBinding
import de.elletec.plus.ui.mobile.magazine.databinding.ViewArticlePaywallBinding
import de.elletec.plus.ui.mobile.magazine.databinding.ViewArticleStageBinding
import de.elletec.plus.ui.mobile.magazine.databinding.ViewPaywallGradientBinding
import de.elletec.plus.ui.mobile.magazine.sections.article.view.bindings.bindArticleStage
import de.elletec.plus.ui.mobile.magazine.sections.article.view.content.ArticleContentAdapter
import de.elletec.plus.ui.mobile.magazine.sections.article.view.models.ArticleVisibility
import de.elletec.plus.ui.mobile.magazine.sections.article.view.models.ArticleVisibility.Archived
import de.elletec.plus.ui.mobile.magazine.sections.article.view.models.ArticleVisibility.Eligible
import de.elletec.plus.ui.mobile.magazine.sections.article.view.models.ArticleVisibility.Error
import de.elletec.plus.ui.mobile.magazine.sections.article.view.models.ArticleVisibility.Loading
import de.elletec.plus.ui.mobile.magazine.sections.article.view.models.ArticleVisibility.None
import de.elletec.plus.ui.mobile.magazine.sections.article.view.models.ArticleVisibility.Paywall
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.MagazineArticleViewModel
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.MagazineFavoritesViewModel

private fun ViewPaywallGradientBinding.showGradient() {
    setVisible(true)
}

private fun ViewPaywallGradientBinding.hideGradient() {
    setVisible(false)
}

private fun ViewArticlePaywallBinding.showPaywallPanel() {
    setVisible(true)
}

private fun ViewArticlePaywallBinding.hidePaywallPanel() {
    setVisible(false)
}

/**
 * Run once per view. Each call adds another spacing decoration, so the bottom spacing would stack.
 */
private fun FragmentMagazineArticleBinding.bindContent(
    fragmentViewModel: MagazineArticleViewModel,
    contentAdapter: ArticleContentAdapter,
    linearLayoutManager: LinearLayoutManager,
    refresh: () -> Unit,
) {
    rvContent.apply {
        layoutManager = linearLayoutManager
        adapter = contentAdapter
        addItemDecoration(
            SimpleSpacingDecoration(
                resources.getDimensionPixelSize(
                    R.dimen.magazine_article_content_spacing
                ),
                SpacingPosition.BOTTOM
            )
        )
    }

    viewPaywall.apply {
        val loginText = getString(R.string.magazine_article_paywall_login)

        // Only the part after "? " is tappable, and tapping it goes to onPaywallButtonClick.
        tvAlreadyHasAccount.setClickableText(
            text = loginText,
            action = fragmentViewModel::onPaywallButtonClick,
        )
    }

    swipeRefreshLayout.setOnRefreshListener {
        refresh()
    }
}

/**
 * A null favorite counts as not followed. The article counts as web based exactly when it has a
 * publication end date.
 */
private fun MagazineArticle.handleFollowButtonClick(favoritesViewModel: MagazineFavoritesViewModel) {
    favoritesViewModel.onFollowButtonClicked(
        rrn = rrn,
        isFollowed = this.favorite ?: false,
        isWebBased = this.publicationEndDate != null,
    )
}

private fun FragmentMagazineArticleBinding.showArticle(
    article: MagazineArticle,
    hideUpgradeHint: Boolean,
    viewModel: MagazineArticleViewModel,
    favoritesViewModel: MagazineFavoritesViewModel,
): FragmentMagazineArticleBinding {
    // The favorites model gets the rrn each time an article is shown, before the follow button is
    // bound.
    favoritesViewModel.setContentRrn(contentRrn = article.rrn)

    clContent.visibility = View.VISIBLE
    vSkeleton.root.visibility = View.GONE

    // The stage views are re-bound from root on every shown state. Primary reloads and secondary
    // refreshes.
    ViewArticleStageBinding.bind(root).bindArticleStage(
        article = article,
        hideUpgradeHint = hideUpgradeHint,
        primaryAction = {
            viewModel.onReload()
        },
        secondaryAction = {
            viewModel.onRefresh()
        },
        onFollowButtonClicked = { article.handleFollowButtonClick(favoritesViewModel) },
    )

    return this
}

/**
 * Returns the binding so the caller can chain the paywall toggle.
 */
private fun FragmentMagazineArticleBinding.showLoading(): FragmentMagazineArticleBinding {
    clContent.visibility = View.GONE
    vSkeleton.root.visibility = View.VISIBLE
    return this
}

private fun FragmentMagazineArticleBinding.showError(visibility: Error): FragmentMagazineArticleBinding {
    root.showSnackbar("Error: ${visibility.exception.message}", Snackbar.LENGTH_SHORT)
    clContent.visibility = View.GONE
    vSkeleton.root.visibility = View.GONE
    return this
}

private fun FragmentMagazineArticleBinding.showPaywall() {
    viewGradient.showGradient()
    viewPaywall.showPaywallPanel()
}

private fun FragmentMagazineArticleBinding.hidePaywall() {
    viewGradient.hideGradient()
    viewPaywall.hidePaywallPanel()
}

private fun FragmentMagazineArticleBinding.bindVisibility(
    visibility: ArticleVisibility,
    viewModel: MagazineArticleViewModel,
    favoritesViewModel: MagazineFavoritesViewModel,
) {
    // Paywall and Archived render the same way: the article with the upgrade hint, plus the
    // paywall. Eligible hides both. None only hides the paywall and leaves content and skeleton as
    // they were.
    return when (val uiVisibility = visibility) {
        is Paywall -> showArticle(
            uiVisibility.article,
            hideUpgradeHint = false,
            viewModel = viewModel,
            favoritesViewModel = favoritesViewModel,
        ).showPaywall()

        is Loading -> showLoading().hidePaywall()

        is Archived -> showArticle(
            uiVisibility.article,
            hideUpgradeHint = false,
            viewModel = viewModel,
            favoritesViewModel = favoritesViewModel,
        ).showPaywall()

        is Eligible -> showArticle(
            uiVisibility.article,
            hideUpgradeHint = true,
            viewModel = viewModel,
            favoritesViewModel = favoritesViewModel,
        ).hidePaywall()

        is None -> hidePaywall()

        is Error -> showError(uiVisibility).hidePaywall()
    }
}

private fun MaterialTextView.setClickableText(text: String, action: () -> Unit) {
    val spannable = SpannableString(text).apply {
        // The link starts after the question mark and the space following it
        val startIndex = indexOf("?") + 2
        val endIndex = length
        setSpan(
            UnderlineSpan(),
            startIndex,
            endIndex,
            0,
        )
        setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) = action()
            },
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
    // Without LinkMovementMethod, taps never reach the ClickableSpan.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannable, TextView.BufferType.SPANNABLE)
}
