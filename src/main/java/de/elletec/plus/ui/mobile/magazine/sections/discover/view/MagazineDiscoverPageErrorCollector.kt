/*
 * Applies each emitted page loading error to the Discover screen. It toggles pull-to-refresh and
 * binds the error page with a retry action that reloads through the view model.
 */
package de.elletec.plus.ui.mobile.magazine.sections.discover.view

import de.elletec.plus.ui.mobile.common.pageerror.PageLoadingError
import de.elletec.plus.ui.mobile.common.pageerror.bindPageLoadingError
import de.elletec.plus.ui.mobile.magazine.databinding.FragmentMagazineDiscoverBinding

internal class MagazineDiscoverPageErrorCollector(
  private val binding: FragmentMagazineDiscoverBinding,
  private val fragment: MagazineDiscoverFragment,
) : suspend (PageLoadingError?) -> Unit {
  public override suspend fun invoke(pageError: PageLoadingError?) {
    // Example: a null error, or one whose displayContent is null, leaves refresh enabled. A
    // non-null displayContent disables it.
    binding.swipeRefreshLayout.isEnabled = pageError?.displayContent == null
    bindPageLoadingError(fragment.binding.viewErrorPage, pageError) {
      fragment.viewModel.retryLoad()
    }
  }
}
