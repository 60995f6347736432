/*
 * Empty abstract base type with no members; subclasses inherit no state or behavior from it.
 */
package com.garlemex.core.commons.network;

public abstract class AbstractNetworkComponent
{
}
