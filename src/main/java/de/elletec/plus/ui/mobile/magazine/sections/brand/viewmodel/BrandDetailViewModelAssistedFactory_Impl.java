/*
 * Implements the assisted factory by passing the brand id given at runtime to the generated view
 * model factory, which supplies every other dependency.
 */
package de.elletec.plus.ui.mobile.magazine.sections.brand.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandDetailViewModelAssistedFactory_Impl implements BrandDetailViewModelAssistedFactory {
  private final BrandDetailViewModelImpl_Factory factory;

  BrandDetailViewModelAssistedFactory_Impl(BrandDetailViewModelImpl_Factory factory) {
    this.factory = factory;
  }

  @Override
  public BrandDetailViewModelImpl create(String brandRrn) {
    return factory.get(brandRrn);
  }
}
