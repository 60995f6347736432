package com.garlemex.sdk.internal.di

/**
 * A marker for groups of services
 */
internal interface ServiceMarker
