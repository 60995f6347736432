package de.elletec.plus.functionality.core.topicworld.data;

public final class BuildConfig {
}
