/*
 * Creates DownloadProcessorObserverImpl through its no-argument constructor. No scope is recorded
 * here, and each get() yields a new observer.
 */
package de.elletec.plus.functionality.shared.download.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadProcessorObserverImpl_Factory implements Factory<DownloadProcessorObserverImpl> {
  @Override
  public DownloadProcessorObserverImpl get() {
    return newInstance();
  }

  public static DownloadProcessorObserverImpl newInstance() {
    return new DownloadProcessorObserverImpl();
  }

  /**
   * The JVM initialises this holder only on its first access, so the shared factory instance
   * exists only once it is first requested.
   */
  private static final class InstanceHolder {
    static final DownloadProcessorObserverImpl_Factory INSTANCE = new DownloadProcessorObserverImpl_Factory();
  }
}
