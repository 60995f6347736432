package de.cyletra.vp2gen.model.advertising
