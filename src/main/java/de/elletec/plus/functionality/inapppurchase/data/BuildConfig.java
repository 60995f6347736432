package de.elletec.plus.functionality.inapppurchase.data;

public final class BuildConfig {
}
