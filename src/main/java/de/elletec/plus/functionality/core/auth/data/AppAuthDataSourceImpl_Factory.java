/*
 * Assembles AppAuthDataSourceImpl from ten dependencies. These include the Android Context, an
 * observer of registration results, a JWT reader, a connection builder, two SuspendingBucket
 * instances and a counter use case. The constructor keeps one provider per dependency. The get
 * method resolves all ten and forwards them to newInstance, which calls the data source's
 * constructor in the same order. A new data source is built on each get call, while any sharing of
 * its dependencies is left to the providers.
 */
package de.elletec.plus.functionality.core.auth.data;

import android.content.Context;

import com.ralratec.bucket4k.SuspendingBucket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.core.auth.data.connectivity.RciConnectionBuilder;
import de.elletec.plus.functionality.core.auth.data.observer.AppAuthRegistrationResultObserver;
import de.elletec.plus.functionality.core.auth.entities.JWTReader;
import de.elletec.plus.functionality.shared.core.request.counter.IncrementAuthRequestCounterUseCase;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppAuthDataSourceImpl_Factory implements Factory<AppAuthDataSourceImpl> {
  private Provider<Context> contextProvider;

  private Provider<AppAuthRegistrationResultObserver> observerProvider;

  private Provider<Environment> environmentProvider;

  private Provider<JWTReader> readerProvider;

  private Provider<Logger> loggerProvider;

  private Provider<RciConnectionBuilder> builderProvider;

  /**
   * This field and secondBucketProvider share the type SuspendingBucket, so the compiler cannot
   * catch the two being swapped. This one feeds the bucket parameter and the other feeds
   * secondBucket.
   */
  private Provider<SuspendingBucket> bucketProvider;

  private Provider<SuspendingBucket> secondBucketProvider;

  private Provider<AuthServiceProvider> authServiceProviderProvider;

  private Provider<IncrementAuthRequestCounterUseCase> counterUseCaseProvider;

  public AppAuthDataSourceImpl_Factory(Provider<Context> contextProvider,
      Provider<AppAuthRegistrationResultObserver> observerProvider,
      Provider<Environment> environmentProvider, Provider<JWTReader> readerProvider,
      Provider<Logger> loggerProvider, Provider<RciConnectionBuilder> builderProvider,
      Provider<SuspendingBucket> bucketProvider, Provider<SuspendingBucket> secondBucketProvider,
      Provider<AuthServiceProvider> authServiceProviderProvider,
      Provider<IncrementAuthRequestCounterUseCase> counterUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.observerProvider = observerProvider;
    this.environmentProvider = environmentProvider;
    this.readerProvider = readerProvider;
    this.loggerProvider = loggerProvider;
    this.builderProvider = builderProvider;
    this.bucketProvider = bucketProvider;
    this.secondBucketProvider = secondBucketProvider;
    this.authServiceProviderProvider = authServiceProviderProvider;
    this.counterUseCaseProvider = counterUseCaseProvider;
  }

  @Override
  public AppAuthDataSourceImpl get() {
    // Dependencies are pulled in constructor order, and the two SuspendingBucket values are taken
    // separately from bucketProvider and secondBucketProvider.
    return newInstance(contextProvider.get(), observerProvider.get(), environmentProvider.get(), readerProvider.get(), loggerProvider.get(), builderProvider.get(), bucketProvider.get(), secondBucketProvider.get(), authServiceProviderProvider.get(), counterUseCaseProvider.get());
  }

  /**
   * The argument order must match the AppAuthDataSourceImpl constructor exactly, because the two
   * SuspendingBucket parameters are told apart only by their position.
   */
  public static AppAuthDataSourceImpl newInstance(Context context,
      AppAuthRegistrationResultObserver observer, Environment environment, JWTReader reader,
      Logger logger, RciConnectionBuilder builder, SuspendingBucket bucket,
      SuspendingBucket secondBucket, AuthServiceProvider authServiceProvider,
      IncrementAuthRequestCounterUseCase counterUseCase) {
    return new AppAuthDataSourceImpl(context, observer, environment, reader, logger, builder, bucket, secondBucket, authServiceProvider, counterUseCase);
  }
}
