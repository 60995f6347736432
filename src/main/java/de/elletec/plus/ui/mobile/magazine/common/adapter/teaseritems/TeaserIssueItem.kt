/*
 * Renders one magazine issue teaser. The row shows publication and title, a subtitle of brand name
 * and "from <date>" with the brand name as a tappable link, a limited-time banner, and a poster
 * that falls back to the brand logo. Row taps send the issue to onTrackableTeaserClicked.
 * Brand-link taps wrap the issue in a TeaserItem.Brand for the optional brand listener and do
 * nothing when that listener is null.
 */
package de.elletec.plus.ui.mobile.magazine.common.adapter.teaseritems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.isDarkTheme
import de.elletec.plus.ui.common.extensions.setTextWithLink
import de.elletec.plus.ui.common.extensions.setVisible
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.magazine.getLimitedLabel
import de.elletec.plus.ui.mobile.magazine.R
import de.elletec.plus.ui.mobile.magazine.common.adapter.buildSubtitle
import de.elletec.plus.ui.mobile.magazine.common.coil.loadWithBrandLogoFallback
import de.elletec.plus.ui.mobile.magazine.databinding.ItemIssueTeaserBinding

class TeaserIssueItem(
    private val issue: TeaserItem.Issue,
    private val onTrackableTeaserClicked: (TeaserItem.Issue) -> Unit,
    private val onBrandClickListener: ((TeaserItem.Brand) -> Unit)?,
) : AbsBindableTeaserItem<BindingViewHolder, ItemIssueTeaserBinding>(ItemIssueTeaserBinding::class) {

    /**
     * This is constant across instances, so equality in practice depends only on issue.
     */
    override val layoutId: Int = R.id.teaser_item_magazine_issue
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemIssueTeaserBinding =
        ItemIssueTeaserBinding::inflate
    override val viewHolderFactory: (ItemIssueTeaserBinding) -> BindingViewHolder = ::BindingViewHolder

    override val id: String
        get() = issue.rrn
    /**
     * This must match the text set on title in bind.
     */
    override val title: String
        get() = "${issue.publication} ${issue.title}"
    /**
     * This is computed with buildSubtitle, separately from the text bind puts on screen with
     * StringUtils and magazine_from, so changing one leaves the other as it was.
     */
    override val subtitle: String
        get() = buildSubtitle(issue.brandName, DateTimeUtils.run { issue.publicationDate.formatShortDate() })

    override fun bind(viewBinding: ItemIssueTeaserBinding, position: Int) {
        with(viewBinding) {
            root.setOnClickListener(::onItemClicked)

            title.text = "${issue.publication} ${issue.title}"

            // Visibility is set on every path, once when brandName is null and once when the join
            // yields null, so a reused binding never keeps the previous issue's subtitle.
            issue.brandName?.let { brandName ->
                val brandDate = DateTimeUtils.run { issue.publicationDate.formatShortDate() }
                val subtitle = StringUtils.joinArrayWithSeparator(
                    bindingContext,
                    arrayOf(brandName, bindingContext.getString(R.string.magazine_from, brandDate)),
                )
                subtitle?.let {
                    this.subtitle.visibility = View.VISIBLE
                    // Pairing brandName with the lambda makes only that substring clickable; the
                    // date part stays plain text.
                    this.subtitle.setTextWithLink(
                        subtitle,
                        showUnderlineText = true,
                        setLinkColor = false,
                        brandName to { onBrandClicked() },
                    )
                } ?: hideSubtitle()
            } ?: hideSubtitle()

            // A null label is turned into an empty string, which hides the banner below.
            val expirationHint = issue.publicationEndDate.getLimitedLabel(bindingContext).orEmpty()

            limitedTimeLabel.apply {
                // The banner root is hidden when the hint is empty or only whitespace, and shown
                // otherwise.
                val shouldDisplayBanner = expirationHint.isNotBlank()
                root.setVisible(shouldDisplayBanner)
                tvLimitedTimeLabelHint.text = expirationHint
            }

            // The ratio works out to 1.414 × 0.5 = 0.707. The logo URL follows the current theme,
            // just as the brand item does.
            poster.loadWithBrandLogoFallback(
                brandName = issue.brandName,
                brandLogoUrl = if (bindingContext.isDarkTheme()) issue.brandLogoDark else issue.brandLogoLight,
                data = issue.image,
                ratio = 1.414f * .5f,
            )
        }
    }

    /**
     * Written as a binding extension so it can be called from inside the with(viewBinding) scope.
     */
    private fun ItemIssueTeaserBinding.hideSubtitle() {
        subtitle.visibility = View.GONE
    }

    private fun onItemClicked(view: View) {
        onTrackableTeaserClicked(issue)
    }

    private fun onBrandClicked() {
        // The Brand is built from the issue itself, so the listener gets a brand derived from this
        // issue's data.
        onBrandClickListener?.invoke(TeaserItem.Brand(issue))
    }

    /**
     * Equality uses only issue and layoutId, not the callbacks, so list diffing sees callback
     * changes as no change.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TeaserIssueItem

        if (issue != other.issue) return false

        return layoutId == other.layoutId
    }

    /**
     * Matches equals: issue and the constant layoutId, combined with the usual 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = issue.hashCode()
        result = 31 * result + layoutId
        return result
    }
}
