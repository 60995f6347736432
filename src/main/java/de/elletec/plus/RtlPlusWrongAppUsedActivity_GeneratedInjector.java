package de.elletec.plus;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RtlPlusWrongAppUsedActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface RtlPlusWrongAppUsedActivity_GeneratedInjector {
  // Hilt_RtlPlusWrongAppUsedActivity casts its generated component to this interface and calls inject once.
  void inject(RtlPlusWrongAppUsedActivity rtlPlusWrongAppUsedActivity);
}
