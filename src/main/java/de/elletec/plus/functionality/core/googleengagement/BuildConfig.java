package de.elletec.plus.functionality.core.googleengagement;

public final class BuildConfig {
}
