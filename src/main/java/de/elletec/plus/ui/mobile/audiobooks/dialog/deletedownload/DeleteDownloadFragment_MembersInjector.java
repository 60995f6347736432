package de.elletec.plus.ui.mobile.audiobooks.dialog.deletedownload;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DeleteDownloadFragment_MembersInjector implements MembersInjector<DeleteDownloadFragment> {
  @Override
  public void injectMembers(DeleteDownloadFragment instance) {
    // The view model needs fragment args, so only its factory is injected here. Both objects are
    // new on each injection.
    injectViewModelFactory(instance, new DeleteDownloadViewModelAssistedFactory_Impl());
    injectBinder(instance, DeleteDownloadBinder_Factory.newInstance());
  }

  public static void injectViewModelFactory(DeleteDownloadFragment instance,
      DeleteDownloadViewModelAssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBinder(DeleteDownloadFragment instance, DeleteDownloadBinder binder) {
    instance.binder = binder;
  }
}
