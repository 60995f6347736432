/*
 * Empty interface giving the request classes and HttpResponse2 a shared type.
 */
package com.garlemex.sdk.internal.core.http

interface HttpMessage
