package com.garlemex.sdk.internal.core.http

/**
 * A marker interface
 */
interface Endpoint
