/*
 * Member injector for OfflineVideoConverters that does nothing: injectMembers has an empty body,
 * so the instance comes back unchanged.
 */
package de.elletec.plus.framework.ds.room.offlinevideo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OfflineVideoConverters_MembersInjector implements MembersInjector<OfflineVideoConverters> {
  @Override
  public void injectMembers(OfflineVideoConverters instance) {
  }
}
