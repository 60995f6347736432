/*
 * Adapts the generated FormatDetailsViewModel_Factory to the FormatDetailsViewModelAssistedFactory
 * interface: callers pass a FormatDetailsViewModel.Factory.Data and get back a view model built
 * from it by the wrapped factory. createFactoryProvider wraps one adapter instance in a Provider
 * that returns that same instance on every call.
 */
package de.elletec.plus.ui.mobile.formatdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import de.elletec.plus.ui.mobile.formatdetails.viewmodel.FormatDetailsViewModel;
import de.elletec.plus.ui.mobile.formatdetails.viewmodel.FormatDetailsViewModel_Factory;

@DaggerGenerated
public final class FormatDetailsViewModelAssistedFactory_Impl implements FormatDetailsViewModelAssistedFactory {
  private FormatDetailsViewModel_Factory factory;

  FormatDetailsViewModelAssistedFactory_Impl(FormatDetailsViewModel_Factory factory) {
    this.factory = factory;
  }

  @Override
  public FormatDetailsViewModel create(FormatDetailsViewModel.Factory.Data data) {
    return factory.get(data);
  }

  public static Provider<FormatDetailsViewModelAssistedFactory> createFactoryProvider(
      FormatDetailsViewModel_Factory factory) {
    return InstanceFactory.create(new FormatDetailsViewModelAssistedFactory_Impl(factory));
  }
}
