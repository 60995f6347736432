/*
 * Adapts PresenterModule into a Factory<DevUtilsFragmentPresenter>. Each get fetches a NetworkApi
 * from the injected provider and passes it to the module's createPresenter. Without caching
 * outside this class, every call therefore yields a fresh presenter and a fresh NetworkApi.
 */
package de.seltato.everest.dev_utils.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.seltato.everest.dev_utils.DevUtilsFragmentPresenter;
import de.seltato.everest.dev_utils.test.NetworkApi;

import javax.inject.Provider;

public final class PresenterModule_ProvidesDevUtilsFragmentPresenterFactory
    implements Factory<DevUtilsFragmentPresenter> {
  private final PresenterModule module;

  private final Provider<NetworkApi> networkApiProvider;

  @Override
  public DevUtilsFragmentPresenter get() {
    return providePresenter();
  }

  public PresenterModule_ProvidesDevUtilsFragmentPresenterFactory(
      PresenterModule module,
      Provider<NetworkApi> networkApiProvider) {
    // These assertions run only when assertions are enabled, so otherwise a null argument is not
    // detected until get is called.
    assert module != null;
    this.module = module;
    assert networkApiProvider != null;
    this.networkApiProvider = networkApiProvider;
  }

  public DevUtilsFragmentPresenter providePresenter() {
    // A null result from createPresenter is rejected with a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(module.createPresenter(networkApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DevUtilsFragmentPresenter> create(
      PresenterModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new PresenterModule_ProvidesDevUtilsFragmentPresenterFactory(module, networkApiProvider);
  }
}
