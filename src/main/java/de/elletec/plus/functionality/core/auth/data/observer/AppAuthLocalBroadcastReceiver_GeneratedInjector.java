/*
 * Declares the Hilt entry point on the singleton component that fills an
 * AppAuthLocalBroadcastReceiver's fields. Hilt_AppAuthLocalBroadcastReceiver casts the component
 * to this interface and calls inject.
 */
package de.elletec.plus.functionality.core.auth.data.observer;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AppAuthLocalBroadcastReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AppAuthLocalBroadcastReceiver_GeneratedInjector {
  void inject(AppAuthLocalBroadcastReceiver broadcastReceiver);
}
