/*
 * Turns a hero banner teaser click into a function value that forwards the clicked TeaserItem to
 * the view model's onTeaserClicked. invoke and onTeaserClicked do the same thing.
 */
package de.elletec.plus.ui.mobile.magazine.sections.discover.view

import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.ui.mobile.magazine.sections.discover.viewmodel.MagazineDiscoverViewModel

internal class MagazineDiscoverHeroBannerClickRef(
  private val viewModel: MagazineDiscoverViewModel,
) : Function1<TeaserItem, Unit> {
  public fun onTeaserClicked(teaser: TeaserItem) {
    viewModel.onTeaserClicked(teaser)
  }

  public override operator fun invoke(p1: TeaserItem): Unit {
      onTeaserClicked(p1)
  }
}
