package de.elletec.plus.functionality.shared.music.deezer.graphql.api
