/*
 * An empty public class with no members, state or behaviour.
 */
package com.garlemex.sdk.internal.c.playerimpl

public class PlaybackStub {}
