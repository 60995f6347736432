package de.elletec.plus.functionality.shared.core.upselling;

public final class BuildConfig {
}
