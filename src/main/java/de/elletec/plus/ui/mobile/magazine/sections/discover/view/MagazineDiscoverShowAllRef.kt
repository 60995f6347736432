/*
 * Turns a "show all" click for a TeaserType into a function value that passes the type straight to
 * the view model's onShowAllClicked. invoke only calls onShowAllClicked.
 */
package de.elletec.plus.ui.mobile.magazine.sections.discover.view

import de.elletec.plus.functionality.magazine.entities.TeaserType
import de.elletec.plus.ui.mobile.magazine.sections.discover.viewmodel.MagazineDiscoverViewModel

internal class MagazineDiscoverShowAllRef(
  private val viewModel: MagazineDiscoverViewModel,
) : Function1<TeaserType, Unit> {
  public fun onShowAllClicked(type: TeaserType) {
    viewModel.onShowAllClicked(type)
  }

  public override operator fun invoke(p1: TeaserType): Unit {
      onShowAllClicked(p1)
  }
}
