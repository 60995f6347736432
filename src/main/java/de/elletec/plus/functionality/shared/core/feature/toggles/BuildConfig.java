package de.elletec.plus.functionality.shared.core.feature.toggles;

public final class BuildConfig {
}
