/*
 * Fills the viewModelFactory and binder fields of a DeleteDownloadFragment from two providers
 * captured by the constructor or by create. Each injectMembers call asks each provider once, the
 * factory first and then the binder, and writes the results straight into the fragment's fields.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.deletedownload;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DeleteDownloadFragment_MembersInjector implements MembersInjector<DeleteDownloadFragment> {
  /**
   * Yields the assisted factory that the fragment later calls with its DeleteDownloadFragmentArgs
   * to build the view model.
   */
  private final Provider<DeleteDownloadViewModelAssistedFactory> viewModelFactoryProvider;

  private final Provider<DeleteDownloadBinder> binderProvider;

  public DeleteDownloadFragment_MembersInjector(
      Provider<DeleteDownloadViewModelAssistedFactory> viewModelFactoryProvider,
      Provider<DeleteDownloadBinder> binderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.binderProvider = binderProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<DeleteDownloadFragment> create(
      Provider<DeleteDownloadViewModelAssistedFactory> viewModelFactoryProvider,
      Provider<DeleteDownloadBinder> binderProvider) {
    return new DeleteDownloadFragment_MembersInjector(viewModelFactoryProvider, binderProvider);
  }

  @Override
  public void injectMembers(DeleteDownloadFragment instance) {
    // The view model needs fragment args, so only its factory is injected here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBinder(instance, binderProvider.get());
  }

  public static void injectViewModelFactory(DeleteDownloadFragment instance,
      DeleteDownloadViewModelAssistedFactory viewModelFactory) {
    // Direct assignment requires viewModelFactory to be non-private in DeleteDownloadFragment,
    // which shares this package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBinder(DeleteDownloadFragment instance, DeleteDownloadBinder binder) {
    instance.binder = binder;
  }
}
