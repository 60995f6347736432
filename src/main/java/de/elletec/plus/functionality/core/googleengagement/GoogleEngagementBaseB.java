/*
 * Declares a second empty abstract class, with no fields or methods.
 */
package de.elletec.plus.functionality.core.googleengagement;

public abstract class GoogleEngagementBaseB {
}
