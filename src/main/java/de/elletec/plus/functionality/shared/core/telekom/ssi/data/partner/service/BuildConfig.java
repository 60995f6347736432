package de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service;

public final class BuildConfig {
}
