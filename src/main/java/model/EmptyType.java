/*
 * Abstract class declaring nothing, so only its subclasses exist as objects.
 */
package model;

public abstract class EmptyType {}
