/*
 * Supplies the CreationExtras used to create a view model. A non-null result from the caller's
 * producer wins. Otherwise it uses the owner's default extras when the owner offers them, and
 * falls back to an empty set.
 */
package de.elletec.plus.ui.mobile.magazine.sections.discover.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class MagazineDiscoverExtrasLambda(
  private val extrasProducer: Function0<CreationExtras>?,
  private val ownerProducer: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
  public override operator fun invoke(): CreationExtras {
    if (extrasProducer != null) {
      val extras: CreationExtras? = extrasProducer()
      if (extras != null) {
        return extras
      }
    }
    // The owner is first requested here, and only when the producer is absent or returns null.
    val owner: ViewModelStoreOwner = ownerProducer.value
    if (owner is HasDefaultViewModelProviderFactory) {
      return owner.defaultViewModelCreationExtras
    }
    return CreationExtras.Empty
  }
}
