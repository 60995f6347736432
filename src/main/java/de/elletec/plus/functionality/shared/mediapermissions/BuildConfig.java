package de.elletec.plus.functionality.shared.mediapermissions;

public final class BuildConfig {
}
