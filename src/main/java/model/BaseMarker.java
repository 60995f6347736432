/*
 * Abstract class with an empty body, never instantiated directly.
 */
package model;

public abstract class BaseMarker {}
