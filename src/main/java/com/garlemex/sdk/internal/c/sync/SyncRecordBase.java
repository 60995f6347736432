/*
 * Empty abstract base type that declares no members or behavior.
 */
package com.garlemex.sdk.internal.c.sync;

public abstract class SyncRecordBase {
}
