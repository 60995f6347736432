package com.garlemex.sdk.internal.repository

/**
 * A repository the playlist repository collects (every one registered under Repository).
 */
internal interface Repository
