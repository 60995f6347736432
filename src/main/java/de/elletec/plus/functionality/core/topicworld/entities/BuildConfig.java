package de.elletec.plus.functionality.core.topicworld.entities;

public final class BuildConfig {
}
