/*
 * Empty abstract class serving purely as a common supertype.
 */
package model;

public abstract class MarkerType {}
