package com.garlemex.sdk.internal.c.messaging

/** Made for each channel and handed to its session's message channels. */
internal class ConnectionCallbacks
