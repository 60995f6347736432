package de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions;

public final class BuildConfig {
}
