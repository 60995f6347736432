/*
 * Abstract base with no members, instantiable only through subclasses.
 */
package model;

public abstract class PlaceholderBase {}
