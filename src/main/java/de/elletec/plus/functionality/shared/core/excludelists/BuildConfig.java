package de.elletec.plus.functionality.shared.core.excludelists;

public final class BuildConfig {
}
