package de.elletec.plus.ui.mobile.magazine.sections.discover.view

import de.elletec.plus.ui.mobile.magazine.databinding.FragmentMagazineDiscoverBinding

internal class MagazineDiscoverScrollToTop(
  private val binding: FragmentMagazineDiscoverBinding,
) : suspend (Unit) -> Unit {
  /**
   * The Unit value carries no data; each emission triggers the same action.
   */
  public override suspend fun invoke(it: Unit) {
    // Moves the teaser rows back to the first position.
    binding.rvTeaserRows.smoothScrollToPosition(0)
  }
}
