/*
 * Service error for an unavailable service, with no fields of its own.
 */
package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
class ServiceUnavailableError : ServiceError()
