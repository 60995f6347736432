/*
 * Maps each build environment to the release-stage name passed to Bugsnag. The when is exhaustive,
 * so a new enum value needs a name here.
 */
package de.elletec.plus.bugsnag.mappers

import de.elletec.plus.environment.Environment.BuildEnvironment

internal fun BuildEnvironment.toEnvironmentName(): String {
  return when(this) {
    BuildEnvironment.PRE_PROD -> "preProduction"
    BuildEnvironment.PROD -> "production"
    BuildEnvironment.DEV -> "development"
  }
}
