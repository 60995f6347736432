package de.cyletra.vp2gen.config.model
