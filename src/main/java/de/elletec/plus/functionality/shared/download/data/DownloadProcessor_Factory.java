/*
 * Assembles DownloadProcessor from five collaborators: a view-model factory, a download observer,
 * a state binder, an initializer and a Logger. create() stores one provider per collaborator,
 * get() resolves them in that fixed order, and newInstance passes them straight to the
 * constructor. The view-model dependency is the DownloadProcessorViewModelImpl.Factory interface,
 * not a view model. The processor therefore receives a way to build view models for a given
 * CoroutineScope rather than a finished one.
 */
package de.elletec.plus.functionality.shared.download.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;

/**
 * The Singleton scope is recorded for the component. get() itself creates a new processor on every
 * call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadProcessor_Factory implements Factory<DownloadProcessor> {
  /**
   * Yields a DownloadProcessorViewModelImpl.Factory, the interface whose create(CoroutineScope)
   * builds view models.
   */
  private Provider<DownloadProcessorViewModelImpl.Factory> factoryProvider;

  private Provider<DownloadProcessorObserver> observerProvider;

  private Provider<DownloadProcessorStateBinder> binderProvider;

  private Provider<DownloadProcessorInitializer> initializerProvider;

  private Provider<Logger> loggerProvider;

  public DownloadProcessor_Factory(
      Provider<DownloadProcessorViewModelImpl.Factory> factoryProvider,
      Provider<DownloadProcessorObserver> observerProvider,
      Provider<DownloadProcessorStateBinder> binderProvider,
      Provider<DownloadProcessorInitializer> initializerProvider,
      Provider<Logger> loggerProvider) {
    this.factoryProvider = factoryProvider;
    this.observerProvider = observerProvider;
    this.binderProvider = binderProvider;
    this.initializerProvider = initializerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DownloadProcessor get() {
    // Arguments are evaluated left to right, so the view-model factory is resolved first and the
    // logger last. If any provider throws, the providers after it are not called.
    return newInstance(factoryProvider.get(), observerProvider.get(), binderProvider.get(), initializerProvider.get(), loggerProvider.get());
  }

  public static DownloadProcessor_Factory create(
      Provider<DownloadProcessorViewModelImpl.Factory> factoryProvider,
      Provider<DownloadProcessorObserver> observerProvider,
      Provider<DownloadProcessorStateBinder> binderProvider,
      Provider<DownloadProcessorInitializer> initializerProvider,
      Provider<Logger> loggerProvider) {
    return new DownloadProcessor_Factory(factoryProvider, observerProvider, binderProvider, initializerProvider, loggerProvider);
  }

  public static DownloadProcessor newInstance(
      DownloadProcessorViewModelImpl.Factory factory, DownloadProcessorObserver observer,
      DownloadProcessorStateBinder binder, DownloadProcessorInitializer initializer,
      Logger logger) {
    return new DownloadProcessor(factory, observer, binder, initializer, logger);
  }
}
