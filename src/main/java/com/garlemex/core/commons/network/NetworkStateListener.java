/*
 * Marker interface with no methods; implementers take on no required behavior.
 */
package com.garlemex.core.commons.network;

public interface NetworkStateListener
{
}
