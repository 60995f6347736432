/*
 * The only factory here with no providers: get() and newInstance both just call the no-argument
 * constructor. The singleton scope named in its metadata is not applied by this class, since each
 * get() call returns a new object.
 */
package de.elletec.plus.functionality.shared.watch.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class GetVideoDownloadRemainingAvailabilityUseCase_Factory implements Factory<GetVideoDownloadRemainingAvailabilityUseCase> {
  @Override
  public GetVideoDownloadRemainingAvailabilityUseCase get() {
    return newInstance();
  }

  public static GetVideoDownloadRemainingAvailabilityUseCase newInstance() {
    return new GetVideoDownloadRemainingAvailabilityUseCase();
  }

  /**
   * Holder class that defers creating the shared factory until the class is first accessed,
   * relying on JVM class initialization to run that setup once.
   */
  private static final class InstanceHolder {
    static final GetVideoDownloadRemainingAvailabilityUseCase_Factory INSTANCE = new GetVideoDownloadRemainingAvailabilityUseCase_Factory();
  }
}
