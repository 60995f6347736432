/*
 * Supplies DeleteDownloadBinder objects to the dependency graph: get delegates to newInstance,
 * which calls the no-argument constructor, so the binder needs no injected dependencies.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.deletedownload;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DeleteDownloadBinder_Factory implements Factory<DeleteDownloadBinder> {
  @Override
  public DeleteDownloadBinder get() {
    return newInstance();
  }

  /**
   * DeleteDownloadFragment_MembersInjector receives its binder through a Provider rather than
   * calling this method directly.
   */
  public static DeleteDownloadBinder newInstance() {
    return new DeleteDownloadBinder();
  }

  private static final class InstanceHolder {
    static final DeleteDownloadBinder_Factory INSTANCE = new DeleteDownloadBinder_Factory();
  }
}
