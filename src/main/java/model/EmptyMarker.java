/*
 * Abstract type with no fields or methods of its own.
 */
package model;

public abstract class EmptyMarker {}
