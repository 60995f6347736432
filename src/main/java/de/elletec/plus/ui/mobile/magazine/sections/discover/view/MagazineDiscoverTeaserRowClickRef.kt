/*
 * Turns a click on a teaser inside a row into a function value that passes the TeaserItem to the
 * view model's onTeaserClicked. invoke and onTeaserClicked are equivalent.
 */
package de.elletec.plus.ui.mobile.magazine.sections.discover.view

import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.ui.mobile.magazine.sections.discover.viewmodel.MagazineDiscoverViewModel

internal class MagazineDiscoverTeaserRowClickRef(
  private val viewModel: MagazineDiscoverViewModel,
) : Function1<TeaserItem, Unit> {
  public fun onTeaserClicked(teaser: TeaserItem) {
    viewModel.onTeaserClicked(teaser)
  }

  public override operator fun invoke(p1: TeaserItem): Unit {
      onTeaserClicked(p1)
  }
}
