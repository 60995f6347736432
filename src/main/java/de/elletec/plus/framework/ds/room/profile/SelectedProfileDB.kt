/*
 * Room entity recording a selected profile id; the default id 0 lets the database assign the key.
 */
package de.elletec.plus.framework.ds.room.profile

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SelectedProfileDB(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    val profileId: String
)
