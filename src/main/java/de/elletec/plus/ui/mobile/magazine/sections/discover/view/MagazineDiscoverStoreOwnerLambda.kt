/*
 * Wraps another owner producer and calls it again on each invoke, returning the owner it yields.
 */
package de.elletec.plus.ui.mobile.magazine.sections.discover.view

import androidx.lifecycle.ViewModelStoreOwner

internal class MagazineDiscoverStoreOwnerLambda(
  private val `receiver`: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {
  public override operator fun invoke(): ViewModelStoreOwner = `receiver`()
}
