package de.cyletra.player.ui.config
