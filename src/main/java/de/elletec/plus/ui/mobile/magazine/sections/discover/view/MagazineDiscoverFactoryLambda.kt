/*
 * Chooses the ViewModelProvider.Factory: the owner's default factory when the owner provides one,
 * otherwise the fragment's default factory. ownerProducer must be assigned before invoke. fragment
 * is read only on the fallback path, and reading an unassigned lateinit throws.
 */
package de.elletec.plus.ui.mobile.magazine.sections.discover.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner

internal class MagazineDiscoverFactoryLambda internal constructor() : Function0<Factory> {
  public lateinit var ownerProducer: Lazy<ViewModelStoreOwner>

  public lateinit var fragment: Fragment

  public override operator fun invoke(): Factory {
    val owner: ViewModelStoreOwner = ownerProducer.value
    if (owner is HasDefaultViewModelProviderFactory) {
      val local: Factory? = {
        owner.defaultViewModelProviderFactory
      }()
      if (local != null) {
        return local
      }
    }
    return fragment.defaultViewModelProviderFactory
  }
}
