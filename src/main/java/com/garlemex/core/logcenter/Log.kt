package com.garlemex.core.logcenter

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity; an id of 0 lets Room generate the key on insert.
 */
@Entity
data class Log(
        @PrimaryKey(autoGenerate = true) val id: Long = 0,
        val payload: String,
        val type: String,
        val user_id: String?
)
