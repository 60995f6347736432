package com.garlemex.sdk.internal.core.storage

/**
 * The [Store] the runtime registers by default; it lives in memory for the life of the process.
 */
internal class InMemoryStore : Store
