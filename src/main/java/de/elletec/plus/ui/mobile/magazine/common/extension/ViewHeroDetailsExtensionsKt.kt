/*
 * Binds brand or issue detail state into the hero details view; both paths hide the action button
 * and the upgrade hint, and only the brand path also sets the limited container.
 */
package de.elletec.plus.ui.mobile.magazine.common.extension

import androidx.core.view.isGone
import androidx.core.view.isVisible
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.mobile.magazine.R
import de.elletec.plus.ui.mobile.magazine.databinding.ViewHeroDetailsBinding
import de.elletec.plus.ui.mobile.magazine.sections.brand.state.BrandDetailUiState
import de.elletec.plus.ui.mobile.magazine.sections.issue.state.IssueDetailUiState

fun ViewHeroDetailsBinding.bindBrandDetails(
    brandDetailUiState: BrandDetailUiState,
) = with(viewButtonContainer) {
    button.isGone = true

    val brand = brandDetailUiState.brand
    // A null brand counts as not limited, so the container is hidden.
    llHeroDetailsLimitedContainer.isVisible = brand?.limited == true
    setUpgradeHintVisible(false)
}

fun ViewHeroDetailsBinding.bindIssueDetails(
    issueDetailState: IssueDetailUiState,
) = with(viewButtonContainer) {
    button.isGone = true

    setUpgradeHintVisible(false)
}

/**
 * Shows or hides the upgrade hint layout and its text depending on [shouldDisplayLock].
 */
fun ViewHeroDetailsBinding.setUpgradeHintVisible(shouldDisplayLock: Boolean) {
    clHeroDetailsUpgradeHint.isVisible = shouldDisplayLock
    tvHeroDetailsUpgradeHint.isVisible = shouldDisplayLock
    // The text is set even when hidden, so it is already in place when the hint is later shown.
    tvHeroDetailsUpgradeHint.text = bindingContext.getString(
        R.string.magazine_view_hero_details_upgrade_hint,
    )
}
