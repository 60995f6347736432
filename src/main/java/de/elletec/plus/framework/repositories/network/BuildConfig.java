package de.elletec.plus.framework.repositories.network;

public final class BuildConfig {
}
