/*
 * Assisted factory that takes no runtime arguments; create forwards to the generated view model
 * factory, which resolves every dependency from its providers on each call.
 */
package de.elletec.plus.ui.mobile.magazine.sections.brandlist.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MagazineBrandListViewModelAssistedFactory_Impl implements MagazineBrandListViewModelAssistedFactory {
  private final MagazineBrandListViewModelImpl_Factory factory;

  MagazineBrandListViewModelAssistedFactory_Impl(MagazineBrandListViewModelImpl_Factory factory) {
    this.factory = factory;
  }

  @Override
  public MagazineBrandListViewModelImpl create() {
    return factory.create();
  }
}
