/*
 * Supplies a TelekomSsiTokenDataSource to Dagger. On each get(), it takes a Context and a Logger
 * from its two stored providers and passes them to the provider method on the single
 * TelekomSsiDataSourceModule instance. The constructor is private, so create() is the way to
 * obtain this factory. No scope is recorded, and the factory keeps no cached result, so every
 * get() calls the module method again.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data.token.provider.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.telekom.ssi.data.token.provider.TelekomSsiTokenDataSource;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TelekomSsiDataSourceModule_ProvidesTelekomSsiTokenDataSourceFactory implements Factory<TelekomSsiTokenDataSource> {
  private Provider<Context> contextProvider;

  private Provider<Logger> loggerProvider;

  private TelekomSsiDataSourceModule_ProvidesTelekomSsiTokenDataSourceFactory(
      Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  public static TelekomSsiDataSourceModule_ProvidesTelekomSsiTokenDataSourceFactory create(
      Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
    return new TelekomSsiDataSourceModule_ProvidesTelekomSsiTokenDataSourceFactory(contextProvider, loggerProvider);
  }

  @Override
  public TelekomSsiTokenDataSource get() {
    // Both providers are resolved at call time rather than when the factory is created.
    return provideTelekomSsiTokenDataSource(contextProvider.get(), loggerProvider.get());
  }

  public static TelekomSsiTokenDataSource provideTelekomSsiTokenDataSource(Context context,
      Logger logger) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // this binding never hands out null.
    return Preconditions.checkNotNullFromProvides(TelekomSsiDataSourceModule.INSTANCE.provideTelekomSsiTokenDataSource(context, logger));
  }
}
