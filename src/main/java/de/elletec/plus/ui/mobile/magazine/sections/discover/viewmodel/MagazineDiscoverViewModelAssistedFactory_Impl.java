/*
 * Implements MagazineDiscoverViewModelAssistedFactory by delegating to
 * MagazineDiscoverViewModelImpl_Factory. createViewModel takes no arguments, so each call just
 * returns a freshly built view model from get.
 */
package de.elletec.plus.ui.mobile.magazine.sections.discover.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MagazineDiscoverViewModelAssistedFactory_Impl implements MagazineDiscoverViewModelAssistedFactory {
  private final MagazineDiscoverViewModelImpl_Factory factory;

  public MagazineDiscoverViewModelAssistedFactory_Impl(MagazineDiscoverViewModelImpl_Factory factory) {
    this.factory = factory;
  }

  @Override
  public MagazineDiscoverViewModelImpl createViewModel() {
    return factory.get();
  }
}
