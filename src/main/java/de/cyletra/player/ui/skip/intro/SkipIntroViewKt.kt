package de.cyletra.player.ui.skip.intro
