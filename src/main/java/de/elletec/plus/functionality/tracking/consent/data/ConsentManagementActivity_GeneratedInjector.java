/*
 * Hilt entry point installed in the activity component; Hilt_ConsentManagementActivity casts its
 * component to this interface and calls its single method to fill a ConsentManagementActivity's
 * fields.
 */
package de.elletec.plus.functionality.tracking.consent.data;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConsentManagementActivity.class
)
@GeneratedEntryPoint
@InstallIn(value = {ActivityComponent.class})
public interface ConsentManagementActivity_GeneratedInjector {
  void injectConsentManagementActivity(ConsentManagementActivity consentManagementActivity);
}
