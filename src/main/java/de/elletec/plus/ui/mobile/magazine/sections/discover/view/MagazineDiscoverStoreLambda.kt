/*
 * Yields the ViewModelStore of the owner held in the Lazy. The owner is not requested until invoke
 * runs.
 */
package de.elletec.plus.ui.mobile.magazine.sections.discover.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class MagazineDiscoverStoreLambda(
  private val ownerProducer: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
  public override operator fun invoke(): ViewModelStore {
    val owner: ViewModelStoreOwner = ownerProducer.value
    return owner.viewModelStore
  }
}
