package de.cyletra.player.ui.skip.ad
