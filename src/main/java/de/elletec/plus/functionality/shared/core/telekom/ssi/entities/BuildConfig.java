package de.elletec.plus.functionality.shared.core.telekom.ssi.entities;

public final class BuildConfig {
}
