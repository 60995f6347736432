package de.elletec.plus.timber
