/*
 * Dagger factory for OneClickOptInViewModel. It keeps a provider for SetBrazeAccountOptInUseCase;
 * on each get it takes one use case from that provider and passes it to newInstance, which calls
 * the view model constructor.
 */
package de.elletec.plus.ui.mobile.braze.iam.oneClickOptIn;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.braze.SetBrazeAccountOptInUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OneClickOptInViewModel_Factory implements Factory<OneClickOptInViewModel> {
  /**
   * Queried on every get call, not once at construction.
   */
  private Provider<SetBrazeAccountOptInUseCase> optInUseCaseProvider;

  public OneClickOptInViewModel_Factory(Provider<SetBrazeAccountOptInUseCase> optInUseCaseProvider) {
    this.optInUseCaseProvider = optInUseCaseProvider;
  }

  @Override
  public OneClickOptInViewModel get() {
    return newInstance(optInUseCaseProvider.get());
  }

  public static OneClickOptInViewModel_Factory create(
      Provider<SetBrazeAccountOptInUseCase> optInUseCaseProvider) {
    return new OneClickOptInViewModel_Factory(optInUseCaseProvider);
  }

  /**
   * Static, so a caller that already holds a use case can build the view model without a provider.
   */
  public static OneClickOptInViewModel newInstance(SetBrazeAccountOptInUseCase optInUseCase) {
    return new OneClickOptInViewModel(optInUseCase);
  }
}
