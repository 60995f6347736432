package de.elletec.plus.functionality.inapppurchase.abstractions;

public final class BuildConfig {
}
