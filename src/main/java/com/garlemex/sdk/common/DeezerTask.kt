package com.garlemex.sdk.common

/**
 * Interface for asynchronous operations in the Deezer SDK.
 */
public interface DeezerTask
