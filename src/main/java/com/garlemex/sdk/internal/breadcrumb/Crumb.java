/*
 * Abstract class with no members, so subclasses inherit only Object behaviour.
 */
package com.garlemex.sdk.internal.breadcrumb;

public abstract class Crumb {

}
