package de.elletec.plus.framework.repository.advertisinginfo;

public final class BuildConfig {
}
