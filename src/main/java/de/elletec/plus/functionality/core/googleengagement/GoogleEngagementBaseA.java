/*
 * Declares an empty abstract class that holds no state or behavior.
 */
package de.elletec.plus.functionality.core.googleengagement;

public abstract class GoogleEngagementBaseA {
}
