package de.elletec.plus;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RtlPlusLauncherActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface RtlPlusLauncherActivity_GeneratedInjector {
  // Hilt_RtlPlusLauncherActivity casts its generated component to this interface and calls inject once.
  void inject(RtlPlusLauncherActivity rtlPlusLauncherActivity);
}
