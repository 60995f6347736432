package de.cyletra.player.nielsen.util
