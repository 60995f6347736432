package de.elletec.plus.functionality.shared.advertising.abstractions;

public final class BuildConfig {
}
