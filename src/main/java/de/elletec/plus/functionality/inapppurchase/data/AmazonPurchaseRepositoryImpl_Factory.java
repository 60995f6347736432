/*
 * Dagger factory for AmazonPurchaseRepositoryImpl that combines a CoroutineDispatcher and a
 * Logger, each from its own provider; get() resolves both and forwards them to newInstance in the
 * constructor's parameter order.
 */
package de.elletec.plus.functionality.inapppurchase.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AmazonPurchaseRepositoryImpl_Factory implements Factory<AmazonPurchaseRepositoryImpl> {
  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<Logger> loggerProvider;

  @Override
  public AmazonPurchaseRepositoryImpl get() {
    // Both providers are resolved on every call, so each get() yields a new repository object.
    return newInstance(dispatcherProvider.get(), loggerProvider.get());
  }

  public static AmazonPurchaseRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      Logger logger) {
    return new AmazonPurchaseRepositoryImpl(dispatcher, logger);
  }
}
