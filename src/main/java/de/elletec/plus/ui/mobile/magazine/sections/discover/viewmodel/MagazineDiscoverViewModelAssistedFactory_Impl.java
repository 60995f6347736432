package de.elletec.plus.ui.mobile.magazine.sections.discover.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MagazineDiscoverViewModelAssistedFactory_Impl implements MagazineDiscoverViewModelAssistedFactory {
  private MagazineDiscoverViewModelImpl_Factory factory;

  @Override
  public MagazineDiscoverViewModelImpl createViewModel() {
    return factory.get();
  }
}
