/*
 * Contract for a component that holds the application-level injection graph.
 */
package de.seltato.everest.dev_utils.dagger.components;

public interface ApplicationComponent {
}
