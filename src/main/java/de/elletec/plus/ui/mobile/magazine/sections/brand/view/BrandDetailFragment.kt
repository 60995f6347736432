package de.elletec.plus.ui.mobile.magazine.sections.brand.view

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.magazine.entities.MagazineBrand
import de.elletec.plus.functionality.magazine.entities.MagazineIssue
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.ui.common.extensions.colorOf
import de.elletec.plus.ui.common.extensions.isDarkTheme
import de.elletec.plus.ui.common.extensions.rootContext
import de.elletec.plus.ui.common.extensions.setTextOrHide
import de.elletec.plus.ui.common.extensions.setVisibleIf
import de.elletec.plus.ui.common.extensions.stringOf
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.currentBreakpoint
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserRowBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewHeroImageBinding
import de.elletec.plus.ui.mobile.common.utils.ExpandTextViewWrapper
import de.elletec.plus.ui.mobile.magazine.R
import de.elletec.plus.ui.mobile.magazine.common.adapter.MagazineTrackableTeaserRowAdapter
import de.elletec.plus.ui.mobile.magazine.common.coil.loadBrandVisual
import de.elletec.plus.ui.mobile.magazine.common.coil.loadImageDisposable
import de.elletec.plus.ui.mobile.magazine.databinding.ViewHeroDetailsBinding

/**
 * Populates the hero banner/logo views of a brand-detail header.
 */
private fun bindHeroImage(binding: ViewHeroImageBinding, brand: MagazineBrand?) {
    val isDarkTheme = binding.rootContext().isDarkTheme()

    val logoUrl = if (isDarkTheme) brand?.logoDark else brand?.logoLight
    // The banner variant depends on the current width breakpoint. There is no banner when brand is
    // null.
    val bannerUrl = brand?.let { resolveBannerUrl(it, binding.rootContext().currentBreakpoint.breakpoint) }

    val logoColor = binding.colorOf(R.color.onBackgroundHighlightHighEmphasis)

    // Passing true resolves references, so the dimen resource is read as a plain float ratio.
    val aspectRatioValue = TypedValue()
    binding.rootContext().resources.getValue(
        R.dimen.magazine_brand_visual_aspect_ratio,
        aspectRatioValue,
        true,
    )

    // Both images are made visible even when brand is null. The loaders then receive null URLs.
    binding.ivBanner.visibility = View.VISIBLE
    binding.ivBanner.loadBrandVisual(
        contentDescription = brand?.name,
        logoUrl = logoUrl,
        bannerUrl = bannerUrl,
        heightRatio = aspectRatioValue.float,
    )
    binding.ivLogo.visibility = View.VISIBLE
    binding.ivLogo.setColorFilter(logoColor)
    binding.ivLogo.loadImageDisposable(logoUrl)
}

/**
 * Populates the title and category row of a brand-detail header.
 */
private fun bindHeroDetails(binding: ViewHeroDetailsBinding, brand: MagazineBrand?) {
    // Set title
    binding.tvHeroDetailsTitle.setTextOrHide(brand?.name)

    // Setting the text appearance also resets the color, so the color override must come after it.
    if (DeviceUtils.isTabletDevice(binding.categories.context)) {
        binding.categories.setTextAppearance(binding.categories.context, R.style.typographyInterfaceBodyTitle)
        binding.categories.setTextColor(
            ContextCompat.getColor(
                binding.categories.context,
                R.color.material_on_background_emphasis_medium,
            ),
        )
    }
    // Set categories
    binding.categories.setTextOrHide(
        brand?.categories?.let {
            StringUtils.joinListWithSeparator(
                binding.categories.context,
                it,
            )
        },
    )
}

/**
 * Populates the brand description (expandable) of a brand-detail header.
 */
private fun bindHeroDescription(binding: ViewHeroDetailsBinding, description: String?, textWrapper: ExpandTextViewWrapper) {
    // Set description
    binding.description.visibility = if (description.isNullOrBlank()) View.GONE else View.VISIBLE

    if (DeviceUtils.isTabletDevice(binding.description.context)) {
        binding.description.setTextAppearance(
            binding.description.context,
            R.style.typographyInterfaceBody,
        )
        binding.description.setTextColor(
            ContextCompat.getColor(
                binding.description.context,
                R.color.material_on_background_emphasis_medium,
            ),
        )
    }
    textWrapper.configure {
        withText(description)
        // The collapse suffix starts after a blank line, so it sits apart from the expanded text.
        withSuffixes(binding.stringOf(R.string.magazine_more), "\n\n${binding.stringOf(R.string.magazine_less)}")
        withUnderline(true)
    }
}

/**
 * Populates the carousel of issue teasers of a brand magazine overview.
 */
private fun bindIssueTeasers(binding: ItemTeaserRowBinding, issues: List<MagazineIssue>?) {
    // The row is hidden when issues is null or empty.
    binding.setVisibleIf(issues.isNullOrEmpty().not())

    // A null list leaves the adapter's previous items in place.
    issues?.let {
        // This cast throws if the row was inflated with a different adapter.
        val teaserAdapter = binding.teaserItems.adapter as MagazineTrackableTeaserRowAdapter
        teaserAdapter.submitItems(it.map { magazine -> TeaserItem.Issue(magazine) })
    }
}

private fun resolveBannerUrl(brand: MagazineBrand, breakpoint: DesignTokenBreakpoint): String? {
    // XXS and XS use the wide visual. Every other breakpoint uses the super-wide one.
    return when (breakpoint) {
        DesignTokenBreakpoint.XXS,
        DesignTokenBreakpoint.XS,
        -> brand.visualLandscapeWide
        else -> brand.visualLandscapeSuperWide
    }
}
