package de.elletec.plus.functionality.core.topicworld;

public final class BuildConfig {
}
