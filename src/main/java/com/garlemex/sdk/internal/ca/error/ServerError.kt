/*
 * Service error for server failures; it inherits a null category, type and cause.
 */
package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
class ServerError : ServiceError()
