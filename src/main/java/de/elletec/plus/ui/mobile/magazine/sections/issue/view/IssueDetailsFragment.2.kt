package de.elletec.plus.ui.mobile.magazine.sections.issue.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.magazine.entities.MagazineIssue
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.extensions.bindText
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.getStringOf
import de.elletec.plus.ui.common.extensions.isDarkTheme
import de.elletec.plus.ui.common.extensions.setVisible
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.magazine.limitedLabel
import de.elletec.plus.ui.mobile.common.utils.ExpandTextViewWrapper
import de.elletec.plus.ui.mobile.magazine.R
import de.elletec.plus.ui.mobile.magazine.common.coil.loadWithBrandLogoFallback
import de.elletec.plus.ui.mobile.magazine.databinding.FragmentMagazineIssueDetailBinding
import de.elletec.plus.ui.mobile.magazine.databinding.ViewHeroDetailsBinding
import de.elletec.plus.ui.mobile.magazine.sections.issue.state.IssueDetailUiState
import de.elletec.plus.ui.mobile.magazine.sections.issue.viewmodel.HeaderImage
import java.util.Date

private fun FragmentMagazineIssueDetailBinding.applyHeroDetails(
    textExpandWrapper: ExpandTextViewWrapper,
    title: String,
    description: String,
    metaData: SpannableString,
    limited: Boolean?,
    publicationEndDate: Date?,
    onFollowButtonClicked: () -> Unit
): ExpandTextViewWrapper = header.viewHeroDetails.run {
    // Hidden first, so a rebind without a limited end date does not keep an earlier label visible.
    viewLimitedTimeLabel.setVisible(false)

    tvHeroDetailsTitle.bindText(title)

    categories.apply {
        isClickable = true
        // Needed for the ClickableSpan on the brand name to receive taps; without it the span is
        // only drawn.
        movementMethod = LinkMovementMethod.getInstance()
        setTypeface(null, Typeface.NORMAL)
        // Only tablets get this style and color; phones keep the layout's own text appearance.
        if (DeviceUtils.isTabletDevice(context)) {
            setTextAppearance(context, R.style.typographyInterfaceBodyTitle)
            setTextColor(ContextCompat.getColor(context, R.color.material_on_background_emphasis_medium))
        }
    }.bindText(metaData)

    tvHeroDetailsDescription.bindText(description)

    btnFollow.setOnClickListener { onFollowButtonClicked() }

    // The label is shown only when limitedLabel returns text; otherwise it stays hidden from the
    // step above.
    if (limited == true && publicationEndDate != null) {
        limitedLabel(
            publicationEndDate,
            bindingContext
        )?.let {
            viewLimitedTimeLabel.setVisible(true)
            viewLimitedTimeLabel.hint.setText(it)
        }
    }

    textExpandWrapper.bind {
        withText(description)
        // Collapsed text ends with "more"; the expanded "less" suffix follows three line breaks so
        // it sits apart from the description.
        withSuffixes(
            this@run.getStringOf(R.string.magazine_more),
            "\n\n\n" + this@run.getStringOf(R.string.magazine_less)
        )
        withUnderline(true)
    }
}

private fun FragmentMagazineIssueDetailBinding.bindHeaderImage(
    headerImage: HeaderImage
) {
    header.ivCover.loadWithBrandLogoFallback(
        brandName = headerImage.brandName,
        brandLogoURL = if (bindingContext.isDarkTheme) headerImage.brandLogoDarkUrl else headerImage.brandLogoLightUrl,
        urlHeroImage = headerImage.headerImageUrl,
        aspectRatio = 0.707f,
    )
}

private fun FragmentMagazineIssueDetailBinding.bindTocState(state: IssueDetailUiState) {
    // The list and its section title use the same check, so the title never shows without the
    // list.
    rvIssueToc.isVisible = state.hasArticles()
    viewTocSectionTitle.setVisible(state.hasArticles())
}

fun FragmentMagazineIssueDetailBinding.showFavoriteActive() {
    header.viewHeroDetails.setFavoriteButton(
        drawableRes = R.drawable.ic_star_filled,
        stringRes = R.string.remove_favorite
    )
}

fun FragmentMagazineIssueDetailBinding.showFavoriteInactive() {
    header.viewHeroDetails.setFavoriteButton(
        drawableRes = R.drawable.ic_star,
        stringRes = R.string.save_favorite
    )
}

/**
 * Icon and label are always set together, so the button's state stays consistent.
 */
fun ViewHeroDetailsBinding.setFavoriteButton(@DrawableRes drawableRes: Int, @StringRes stringRes: Int) {
    val context = btnFollow.context
    btnFollow.apply {
        setIconResource(drawableRes)
        text = context.getString(stringRes)
    }
}

private fun createMetaData(
    issue: MagazineIssue?,
    context: Context,
    onClickAction: () -> Unit
): SpannableString? {
    // Without an issue there is no metadata line.
    if (issue == null) return null
    val brandName = issue.brandName.orEmpty()
    val publicationDate = DateTimeUtils.formatShortDate(issue.publicationDate)
    val publicationEndDate = issue.publicationEndDate?.let { DateTimeUtils.formatShortDate(it) }

    val stringBuilder = StringUtils.joinArrayWithSeparator(
        context = context,
        strings = arrayOf(
            brandName,
            context.getString(R.string.magazine_from, publicationDate),
            publicationEndDate?.let {
                // This entry is null when the issue has no publication end date.
                context.getString(R.string.magazine_available_until, publicationEndDate)
            }
        )
    )
    return SpannableString(stringBuilder).apply {
        // Only the brand name is clickable, which holds only while it is the first joined string;
        // an empty brand name gives a zero-length span.
        setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    onClickAction()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Not calling super keeps the current text color instead of the link color;
                    // only the underline is added.
                    ds.isUnderlineText = true
                }
            },
            0,
            brandName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
