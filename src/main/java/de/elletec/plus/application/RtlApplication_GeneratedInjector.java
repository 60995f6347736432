package de.elletec.plus.application;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RtlApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface RtlApplication_GeneratedInjector {
  // Hilt_RtlApplication casts the singleton component to this interface and injects the application once.
  void injectRtlApplication(RtlApplication rtlApplication);
}
