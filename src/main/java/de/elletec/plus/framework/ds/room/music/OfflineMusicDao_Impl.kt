/*
 * Maps three offline music tables, for tracks, playlists and albums, between SQLite rows and their
 * entity classes for the OfflineMusicDao interface, using Room's connection API. Writes go through
 * insert and update adapters built once in init. Their bind methods flatten each entity into
 * positional parameters and encode list fields as text through two shared converter instances, and
 * the reads decode rows back with the same instances. Most reads return Flows from createFlow that
 * re-run their query whenever the named table changes. getTracksByIds and every write instead run
 * synchronously through performBlocking, blocking the caller. Each statement prepared here is
 * closed in a finally block, so a failing bind or step does not leave it open.
 */
package de.elletec.plus.framework.ds.room.music

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import de.elletec.plus.framework.ds.room.ListOfNullableStringsConverter
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * The suppressions cover the unchecked casts and underscore-prefixed local names used throughout
 * and change no behaviour.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class OfflineMusicDao_Impl(
  __db: RoomDatabase,
) : OfflineMusicDao {
  /**
   * Database that every adapter, flow and blocking call in the class runs against; it is assigned
   * once in init from the constructor parameter of the same name, which it shadows.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused by each insertTracks call; because its SQL is INSERT OR REPLACE, a track
   * that conflicts on a unique or primary key replaces the stored row instead of failing.
   */
  private val __insertAdapterOfOfflineMusicTrackDB: EntityInsertAdapter<OfflineMusicTrackDB>

  /**
   * Used by insertPlaylist with the same replace-on-conflict rule, so inserting an existing
   * playlist acts as a full overwrite of that row.
   */
  private val __insertAdapterOfOfflineMusicPlaylistDB: EntityInsertAdapter<OfflineMusicPlaylistDB>

  /**
   * Used by insertAlbum, with the same replace-on-conflict behaviour as the other two insert
   * adapters.
   */
  private val __insertAdapterOfOfflineMusicAlbumDB: EntityInsertAdapter<OfflineMusicAlbumDB>

  /**
   * Used only by updatePlaylist; it locates the row through the profileId and id carried by the
   * entity itself.
   */
  private val __updateAdapterOfOfflineMusicPlaylistDB:
      EntityDeleteOrUpdateAdapter<OfflineMusicPlaylistDB>

  /**
   * Shared by all three insert adapters, the update adapter and every read of the coverUrls
   * column, so text written and text read back always pass through one instance. It is declared
   * above init, so it is initialized before the adapters that call it are built.
   */
  private val __listOfNullableStringsConverter: ListOfNullableStringsConverter = ListOfNullableStringsConverter()

  /**
   * Handles the remaining list columns: track artistsName and artistsId, playlist rawTracks of
   * TrackEntityViewModelDB, and album rawTracks and artistsName, which are read back as strings.
   * The one instance must therefore cope with each of these list types.
   */
  private val __offlineMusicConverters: OfflineMusicConverters = OfflineMusicConverters()
  /**
   * __db is assigned first, and the adapters are created only after both converter properties have
   * been initialized by their declarations above.
   */
  init {
    this.__db = __db
    // Anonymous subclass carrying the SQL and the binding for OfflineMusicTrackDB; the adapter's
    // insert prepares the createQuery SQL and calls bind once for each entity passed in.
    this.__insertAdapterOfOfflineMusicTrackDB = object : EntityInsertAdapter<OfflineMusicTrackDB>()
        {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `OfflineMusicTrackDB` (`id`,`mediaId`,`title`,`durationSeconds`,`coverUrls`,`isFavorite`,`trackNumber`,`artistsName`,`artistsId`,`isExplicit`,`albumDisplayTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Indices 1 to 11 follow the column list in createQuery exactly. SQLite is loosely typed, so
      // a value bound at the wrong index would land in the wrong column without raising any error.
      protected override fun bind(statement: SQLiteStatement, entity: OfflineMusicTrackDB) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.mediaId)
        statement.bindText(3, entity.title)
        // The Int is widened because SQLite statements bind integers only as 64-bit values; the
        // reads narrow it back with toInt.
        statement.bindLong(4, entity.durationSeconds.toLong())
        // SQLite has no list type, so the cover URL list is stored as one text value produced by
        // the converter, and the reads decode it with the matching toList.
        statement.bindText(5, __listOfNullableStringsConverter.fromList(entity.coverUrls))
        // Booleans are stored as integers, with true as 1 and false as 0; the reads treat any
        // non-zero value as true.
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindLong(7, entity.trackNumber.toLong())
        statement.bindText(8, __offlineMusicConverters.fromList(entity.artistsName))
        statement.bindText(9, __offlineMusicConverters.fromList(entity.artistsId))
        val _tmp_1: Int = if (entity.isExplicit) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
        // albumDisplayTitle is the only nullable field in this adapter, so it alone needs an
        // explicit bindNull; every other text field is bound as a non-null string.
        val _tmpAlbumDisplayTitle: String? = entity.albumDisplayTitle
        if (_tmpAlbumDisplayTitle == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpAlbumDisplayTitle)
        }
      }
    }
    // Playlist adapter with nine columns; downloadDate is its only nullable field and is bound
    // last.
    this.__insertAdapterOfOfflineMusicPlaylistDB = object :
        EntityInsertAdapter<OfflineMusicPlaylistDB>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `OfflineMusicPlaylistDB` (`profileId`,`id`,`title`,`durationSeconds`,`coverUrls`,`isFavorite`,`lastModificationDate`,`rawTracks`,`downloadDate`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OfflineMusicPlaylistDB) {
        // profileId at 1 and id at 2 follow the column order of createQuery; the update adapter
        // binds them at the same two positions.
        statement.bindText(1, entity.profileId)
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.title)
        statement.bindLong(4, entity.durationSeconds.toLong())
        statement.bindText(5, __listOfNullableStringsConverter.fromList(entity.coverUrls))
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.lastModificationDate)
        statement.bindText(8, __offlineMusicConverters.fromList(entity.rawTracks))
        val _tmpDownloadDate: String? = entity.downloadDate
        if (_tmpDownloadDate == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDownloadDate)
        }
      }
    }
    // Album adapter: downloadDate sits at index 7 and isFavorite at 8, the reverse of their
    // relative order in the playlist adapter, so indices cannot be copied between the two.
    this.__insertAdapterOfOfflineMusicAlbumDB = object :
        EntityInsertAdapter<OfflineMusicAlbumDB>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `OfflineMusicAlbumDB` (`profileId`,`id`,`title`,`durationSeconds`,`coverUrls`,`releaseDate`,`downloadDate`,`isFavorite`,`rawTracks`,`artistsName`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OfflineMusicAlbumDB) {
        statement.bindText(1, entity.profileId)
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.title)
        statement.bindLong(4, entity.durationSeconds.toLong())
        statement.bindText(5, __listOfNullableStringsConverter.fromList(entity.coverUrls))
        // releaseDate and type are bound as non-null text; in an album row only downloadDate may
        // be null.
        statement.bindText(6, entity.releaseDate)
        val _tmpDownloadDate: String? = entity.downloadDate
        if (_tmpDownloadDate == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDownloadDate)
        }
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        // rawTracks and artistsName both pass through the same converter instance and are both
        // decoded to lists of strings by the album reads.
        statement.bindText(9, __offlineMusicConverters.fromList(entity.rawTracks))
        statement.bindText(10, __offlineMusicConverters.fromList(entity.artistsName))
        statement.bindText(11, entity.type)
      }
    }
    // Playlist update adapter: bind fills the nine SET values first, then the two WHERE values at
    // indices 10 and 11.
    this.__updateAdapterOfOfflineMusicPlaylistDB = object :
        EntityDeleteOrUpdateAdapter<OfflineMusicPlaylistDB>() {
      // UPDATE OR ABORT stops the statement and undoes its changes if a constraint is violated; a
      // playlist with no row matching its profileId and id updates zero rows.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `OfflineMusicPlaylistDB` SET `profileId` = ?,`id` = ?,`title` = ?,`durationSeconds` = ?,`coverUrls` = ?,`isFavorite` = ?,`lastModificationDate` = ?,`rawTracks` = ?,`downloadDate` = ? WHERE `profileId` = ? AND `id` = ?"

      // Indices 1 to 9 repeat the insert adapter's order, so both adapters write the same columns
      // at the same positions.
      protected override fun bind(statement: SQLiteStatement, entity: OfflineMusicPlaylistDB) {
        statement.bindText(1, entity.profileId)
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.title)
        statement.bindLong(4, entity.durationSeconds.toLong())
        statement.bindText(5, __listOfNullableStringsConverter.fromList(entity.coverUrls))
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.lastModificationDate)
        statement.bindText(8, __offlineMusicConverters.fromList(entity.rawTracks))
        val _tmpDownloadDate: String? = entity.downloadDate
        if (_tmpDownloadDate == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDownloadDate)
        }
        // The WHERE values come from the same entity as the SET values, so profileId and id are
        // rewritten to what they already hold and the update never moves a playlist to another
        // key. For example, an entity with profileId "p1" and id "x" changes only the p1/x row.
        statement.bindText(10, entity.profileId)
        statement.bindText(11, entity.id)
      }
    }
  }

  /**
   * Emits true while a track row with this id exists and false otherwise, querying again whenever
   * OfflineMusicTrackDB changes.
   */
  public override fun isTrackStored(trackId: String): Flow<Boolean> {
    val _sql: String = "SELECT COUNT(*) from OfflineMusicTrackDB WHERE id = ?"
    // false runs each query outside a transaction. The table array sets what the flow observes, so
    // only writes to OfflineMusicTrackDB cause a new emission.
    return createFlow(__db, false, arrayOf<String>("OfflineMusicTrackDB")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is prepared again on each re-run of the flow, and the finally block closes
      // it even when bindText or step throws.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, trackId)
        val _result: Boolean
        // COUNT(*) yields one row, so this branch supplies the answer: a count of 0 gives false,
        // and a count of 1 or 3 gives true.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          // Fallback for a step that finds no row; it also keeps _result definitely assigned for
          // the compiler's flow analysis.
          _result = false
        }
        // The labelled return leaves only the lambda, and its value becomes the flow's next
        // emission.
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the track with this id, or null when none is stored, and emits again after every change
   * to OfflineMusicTrackDB.
   */
  public override fun getTrack(trackId: String): Flow<OfflineMusicTrackDB?> {
    val _sql: String = "SELECT * from OfflineMusicTrackDB WHERE id = ?"
    return createFlow(__db, false, arrayOf<String>("OfflineMusicTrackDB")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, trackId)
        // Column positions are looked up by name once, before stepping. getColumnIndexOrThrow
        // throws if a column is absent from the SELECT * result, so a table lacking a field fails
        // here rather than mid-row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMediaId: Int = getColumnIndexOrThrow(_stmt, "mediaId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "durationSeconds")
        val _columnIndexOfCoverUrls: Int = getColumnIndexOrThrow(_stmt, "coverUrls")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfTrackNumber: Int = getColumnIndexOrThrow(_stmt, "trackNumber")
        val _columnIndexOfArtistsName: Int = getColumnIndexOrThrow(_stmt, "artistsName")
        val _columnIndexOfArtistsId: Int = getColumnIndexOrThrow(_stmt, "artistsId")
        val _columnIndexOfIsExplicit: Int = getColumnIndexOrThrow(_stmt, "isExplicit")
        val _columnIndexOfAlbumDisplayTitle: Int = getColumnIndexOrThrow(_stmt,
            "albumDisplayTitle")
        val _result: OfflineMusicTrackDB?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpMediaId: String
          _tmpMediaId = _stmt.getText(_columnIndexOfMediaId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDurationSeconds: Int
          // toInt keeps only the low 32 bits, so a stored value outside the Int range wraps; for
          // example, 4294967297 becomes 1.
          _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds).toInt()
          val _tmpCoverUrls: List<String?>
          val _tmp: String
          // Read as non-null text and decoded by the converter instance that encoded it in the
          // insert adapter.
          _tmp = _stmt.getText(_columnIndexOfCoverUrls)
          _tmpCoverUrls = __listOfNullableStringsConverter.toList(_tmp)
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          // Any non-zero value, including 2 or -1, reads as true; only 0 reads as false.
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpTrackNumber: Int
          _tmpTrackNumber = _stmt.getLong(_columnIndexOfTrackNumber).toInt()
          val _tmpArtistsName: List<ArtistsNameDB>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfArtistsName)
          _tmpArtistsName = __offlineMusicConverters.toList(_tmp_2)
          val _tmpArtistsId: List<ArtistsIdDB>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfArtistsId)
          _tmpArtistsId = __offlineMusicConverters.toList(_tmp_3)
          val _tmpIsExplicit: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsExplicit).toInt()
          _tmpIsExplicit = _tmp_4 != 0
          // The column may hold SQL NULL, so it is checked with isNull before reading; the
          // non-null columns above skip this check.
          val _tmpAlbumDisplayTitle: String?
          if (_stmt.isNull(_columnIndexOfAlbumDisplayTitle)) {
            _tmpAlbumDisplayTitle = null
          } else {
            _tmpAlbumDisplayTitle = _stmt.getText(_columnIndexOfAlbumDisplayTitle)
          }
          // Constructor arguments are passed by position in the same order as the table's columns
          // in the insert adapter.
          _result =
              OfflineMusicTrackDB(_tmpId,_tmpMediaId,_tmpTitle,_tmpDurationSeconds,_tmpCoverUrls,_tmpIsFavorite,_tmpTrackNumber,_tmpArtistsName,_tmpArtistsId,_tmpIsExplicit,_tmpAlbumDisplayTitle)
        } else {
          // When no row exists the flow emits null rather than throwing.
          _result = null
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every playlist across all profiles and re-queries after each change to
   * OfflineMusicPlaylistDB; an empty table emits an empty list.
   */
  public override fun getAllPlaylists(): Flow<List<OfflineMusicPlaylistDB>> {
    val _sql: String = "SELECT * from OfflineMusicPlaylistDB"
    // Nothing is bound, because this query has no placeholders.
    return createFlow(__db, false, arrayOf<String>("OfflineMusicPlaylistDB")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "durationSeconds")
        val _columnIndexOfCoverUrls: Int = getColumnIndexOrThrow(_stmt, "coverUrls")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfLastModificationDate: Int = getColumnIndexOrThrow(_stmt,
            "lastModificationDate")
        val _columnIndexOfRawTracks: Int = getColumnIndexOrThrow(_stmt, "rawTracks")
        val _columnIndexOfDownloadDate: Int = getColumnIndexOrThrow(_stmt, "downloadDate")
        // Rows are appended in the order SQLite returns them; the query has no ORDER BY, so no
        // order is promised.
        val _result: MutableList<OfflineMusicPlaylistDB> = mutableListOf()
        // Each step advances one row, and the column indices resolved above are reused for every
        // row.
        while (_stmt.step()) {
          val _item: OfflineMusicPlaylistDB
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDurationSeconds: Int
          _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds).toInt()
          val _tmpCoverUrls: List<String?>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfCoverUrls)
          _tmpCoverUrls = __listOfNullableStringsConverter.toList(_tmp)
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpLastModificationDate: String
          _tmpLastModificationDate = _stmt.getText(_columnIndexOfLastModificationDate)
          // Playlist rawTracks decode to TrackEntityViewModelDB items, whereas album rawTracks
          // decode to plain strings.
          val _tmpRawTracks: List<TrackEntityViewModelDB>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfRawTracks)
          _tmpRawTracks = __offlineMusicConverters.toList(_tmp_2)
          // downloadDate may be NULL in storage, and NULL becomes a Kotlin null here.
          val _tmpDownloadDate: String?
          if (_stmt.isNull(_columnIndexOfDownloadDate)) {
            _tmpDownloadDate = null
          } else {
            _tmpDownloadDate = _stmt.getText(_columnIndexOfDownloadDate)
          }
          _item =
              OfflineMusicPlaylistDB(_tmpProfileId,_tmpId,_tmpTitle,_tmpDurationSeconds,_tmpCoverUrls,_tmpIsFavorite,_tmpLastModificationDate,_tmpRawTracks,_tmpDownloadDate)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the one playlist matching both ids, or null; a playlist with this id under a different
   * profile is not matched.
   */
  public override fun getPlaylist(playlistId: String, profileId: String): Flow<OfflineMusicPlaylistDB?> {
    val _sql: String = "SELECT * FROM OfflineMusicPlaylistDB WHERE id = ? AND profileId = ?"
    return createFlow(__db, false, arrayOf<String>("OfflineMusicPlaylistDB")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bind order follows the placeholders, id first and then profileId; swapping them would
        // match no row without any error.
        _stmt.bindText(_argIndex, playlistId)
        _argIndex = 2
        _stmt.bindText(_argIndex, profileId)
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "durationSeconds")
        val _columnIndexOfCoverUrls: Int = getColumnIndexOrThrow(_stmt, "coverUrls")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfLastModificationDate: Int = getColumnIndexOrThrow(_stmt,
            "lastModificationDate")
        val _columnIndexOfRawTracks: Int = getColumnIndexOrThrow(_stmt, "rawTracks")
        val _columnIndexOfDownloadDate: Int = getColumnIndexOrThrow(_stmt, "downloadDate")
        // Only the first row is decoded; with id and profileId both fixed, any further rows would
        // be ignored.
        val _result: OfflineMusicPlaylistDB?
        if (_stmt.step()) {
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDurationSeconds: Int
          _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds).toInt()
          val _tmpCoverUrls: List<String?>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfCoverUrls)
          _tmpCoverUrls = __listOfNullableStringsConverter.toList(_tmp)
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpLastModificationDate: String
          _tmpLastModificationDate = _stmt.getText(_columnIndexOfLastModificationDate)
          val _tmpRawTracks: List<TrackEntityViewModelDB>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfRawTracks)
          _tmpRawTracks = __offlineMusicConverters.toList(_tmp_2)
          val _tmpDownloadDate: String?
          if (_stmt.isNull(_columnIndexOfDownloadDate)) {
            _tmpDownloadDate = null
          } else {
            _tmpDownloadDate = _stmt.getText(_columnIndexOfDownloadDate)
          }
          _result =
              OfflineMusicPlaylistDB(_tmpProfileId,_tmpId,_tmpTitle,_tmpDurationSeconds,_tmpCoverUrls,_tmpIsFavorite,_tmpLastModificationDate,_tmpRawTracks,_tmpDownloadDate)
        } else {
          _result = null
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits all albums of every profile and runs again on any change to OfflineMusicAlbumDB.
   */
  public override fun getAllAlbums(): Flow<List<OfflineMusicAlbumDB>> {
    val _sql: String = "SELECT * from OfflineMusicAlbumDB"
    return createFlow(__db, false, arrayOf<String>("OfflineMusicAlbumDB")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "durationSeconds")
        val _columnIndexOfCoverUrls: Int = getColumnIndexOrThrow(_stmt, "coverUrls")
        // Album columns differ from playlist columns: releaseDate and type take the place of
        // lastModificationDate, and artistsName is stored as well.
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfDownloadDate: Int = getColumnIndexOrThrow(_stmt, "downloadDate")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfRawTracks: Int = getColumnIndexOrThrow(_stmt, "rawTracks")
        val _columnIndexOfArtistsName: Int = getColumnIndexOrThrow(_stmt, "artistsName")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<OfflineMusicAlbumDB> = mutableListOf()
        while (_stmt.step()) {
          val _item: OfflineMusicAlbumDB
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDurationSeconds: Int
          _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds).toInt()
          val _tmpCoverUrls: List<String?>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfCoverUrls)
          _tmpCoverUrls = __listOfNullableStringsConverter.toList(_tmp)
          val _tmpReleaseDate: String
          _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpDownloadDate: String?
          if (_stmt.isNull(_columnIndexOfDownloadDate)) {
            _tmpDownloadDate = null
          } else {
            _tmpDownloadDate = _stmt.getText(_columnIndexOfDownloadDate)
          }
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          // Both list columns of an album come back as lists of strings through
          // __offlineMusicConverters.
          val _tmpRawTracks: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfRawTracks)
          _tmpRawTracks = __offlineMusicConverters.toList(_tmp_2)
          val _tmpArtistsName: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfArtistsName)
          _tmpArtistsName = __offlineMusicConverters.toList(_tmp_3)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          _item =
              OfflineMusicAlbumDB(_tmpProfileId,_tmpId,_tmpTitle,_tmpDurationSeconds,_tmpCoverUrls,_tmpReleaseDate,_tmpDownloadDate,_tmpIsFavorite,_tmpRawTracks,_tmpArtistsName,_tmpType)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the album keyed by both albumId and profileId, or null when there is none, and tracks
   * changes to OfflineMusicAlbumDB.
   */
  public override fun getAlbum(albumId: String, profileId: String): Flow<OfflineMusicAlbumDB?> {
    val _sql: String = "SELECT * FROM OfflineMusicAlbumDB WHERE id = ? AND profileId = ?"
    return createFlow(__db, false, arrayOf<String>("OfflineMusicAlbumDB")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // albumId fills the id placeholder and profileId the second one, in the order the WHERE
        // clause lists them.
        _stmt.bindText(_argIndex, albumId)
        _argIndex = 2
        _stmt.bindText(_argIndex, profileId)
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "durationSeconds")
        val _columnIndexOfCoverUrls: Int = getColumnIndexOrThrow(_stmt, "coverUrls")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfDownloadDate: Int = getColumnIndexOrThrow(_stmt, "downloadDate")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfRawTracks: Int = getColumnIndexOrThrow(_stmt, "rawTracks")
        val _columnIndexOfArtistsName: Int = getColumnIndexOrThrow(_stmt, "artistsName")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        // At most one album is decoded; a second matching row would be skipped.
        val _result: OfflineMusicAlbumDB?
        if (_stmt.step()) {
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDurationSeconds: Int
          _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds).toInt()
          val _tmpCoverUrls: List<String?>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfCoverUrls)
          _tmpCoverUrls = __listOfNullableStringsConverter.toList(_tmp)
          val _tmpReleaseDate: String
          _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpDownloadDate: String?
          if (_stmt.isNull(_columnIndexOfDownloadDate)) {
            _tmpDownloadDate = null
          } else {
            _tmpDownloadDate = _stmt.getText(_columnIndexOfDownloadDate)
          }
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpRawTracks: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfRawTracks)
          _tmpRawTracks = __offlineMusicConverters.toList(_tmp_2)
          val _tmpArtistsName: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfArtistsName)
          _tmpArtistsName = __offlineMusicConverters.toList(_tmp_3)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          _result =
              OfflineMusicAlbumDB(_tmpProfileId,_tmpId,_tmpTitle,_tmpDurationSeconds,_tmpCoverUrls,_tmpReleaseDate,_tmpDownloadDate,_tmpIsFavorite,_tmpRawTracks,_tmpArtistsName,_tmpType)
        } else {
          _result = null
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the albums of one profile, or an empty list when it has none. It is re-evaluated after
   * any write to OfflineMusicAlbumDB, including writes that belong to other profiles.
   */
  public override fun getAlbumsForProfile(profileId: String): Flow<List<OfflineMusicAlbumDB>> {
    val _sql: String = "SELECT * from OfflineMusicAlbumDB WHERE profileId = ?"
    return createFlow(__db, false, arrayOf<String>("OfflineMusicAlbumDB")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileId)
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "durationSeconds")
        val _columnIndexOfCoverUrls: Int = getColumnIndexOrThrow(_stmt, "coverUrls")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfDownloadDate: Int = getColumnIndexOrThrow(_stmt, "downloadDate")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfRawTracks: Int = getColumnIndexOrThrow(_stmt, "rawTracks")
        val _columnIndexOfArtistsName: Int = getColumnIndexOrThrow(_stmt, "artistsName")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        // Rows are decoded exactly as in getAllAlbums; only the profileId filter differs.
        val _result: MutableList<OfflineMusicAlbumDB> = mutableListOf()
        while (_stmt.step()) {
          val _item: OfflineMusicAlbumDB
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDurationSeconds: Int
          _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds).toInt()
          val _tmpCoverUrls: List<String?>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfCoverUrls)
          _tmpCoverUrls = __listOfNullableStringsConverter.toList(_tmp)
          val _tmpReleaseDate: String
          _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpDownloadDate: String?
          if (_stmt.isNull(_columnIndexOfDownloadDate)) {
            _tmpDownloadDate = null
          } else {
            _tmpDownloadDate = _stmt.getText(_columnIndexOfDownloadDate)
          }
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpRawTracks: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfRawTracks)
          _tmpRawTracks = __offlineMusicConverters.toList(_tmp_2)
          val _tmpArtistsName: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfArtistsName)
          _tmpArtistsName = __offlineMusicConverters.toList(_tmp_3)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          _item =
              OfflineMusicAlbumDB(_tmpProfileId,_tmpId,_tmpTitle,_tmpDurationSeconds,_tmpCoverUrls,_tmpReleaseDate,_tmpDownloadDate,_tmpIsFavorite,_tmpRawTracks,_tmpArtistsName,_tmpType)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Playlist counterpart of getAlbumsForProfile: it filters by profileId and runs again after any
   * change to OfflineMusicPlaylistDB.
   */
  public override fun getPlaylistsForProfile(profileId: String): Flow<List<OfflineMusicPlaylistDB>> {
    val _sql: String = "SELECT * from OfflineMusicPlaylistDB WHERE profileId = ?"
    return createFlow(__db, false, arrayOf<String>("OfflineMusicPlaylistDB")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileId)
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "durationSeconds")
        val _columnIndexOfCoverUrls: Int = getColumnIndexOrThrow(_stmt, "coverUrls")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfLastModificationDate: Int = getColumnIndexOrThrow(_stmt,
            "lastModificationDate")
        val _columnIndexOfRawTracks: Int = getColumnIndexOrThrow(_stmt, "rawTracks")
        val _columnIndexOfDownloadDate: Int = getColumnIndexOrThrow(_stmt, "downloadDate")
        val _result: MutableList<OfflineMusicPlaylistDB> = mutableListOf()
        while (_stmt.step()) {
          val _item: OfflineMusicPlaylistDB
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDurationSeconds: Int
          _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds).toInt()
          val _tmpCoverUrls: List<String?>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfCoverUrls)
          _tmpCoverUrls = __listOfNullableStringsConverter.toList(_tmp)
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpLastModificationDate: String
          _tmpLastModificationDate = _stmt.getText(_columnIndexOfLastModificationDate)
          val _tmpRawTracks: List<TrackEntityViewModelDB>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfRawTracks)
          _tmpRawTracks = __offlineMusicConverters.toList(_tmp_2)
          val _tmpDownloadDate: String?
          if (_stmt.isNull(_columnIndexOfDownloadDate)) {
            _tmpDownloadDate = null
          } else {
            _tmpDownloadDate = _stmt.getText(_columnIndexOfDownloadDate)
          }
          _item =
              OfflineMusicPlaylistDB(_tmpProfileId,_tmpId,_tmpTitle,_tmpDurationSeconds,_tmpCoverUrls,_tmpIsFavorite,_tmpLastModificationDate,_tmpRawTracks,_tmpDownloadDate)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike the reads above, this returns a plain list once and blocks the caller until the query
   * finishes; nothing is observed afterwards.
   */
  public override fun getTracksByIds(ids: List<String>): List<OfflineMusicTrackDB> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The SQL is built at call time because the number of placeholders depends on ids.size; for
    // example, ids ["a","b","c"] give "SELECT * from OfflineMusicTrackDB WHERE id IN (?,?,?)".
    _stringBuilder.append("SELECT * from OfflineMusicTrackDB WHERE id IN (")
    val _inputSize: Int = ids.size
    // Appends one comma-separated ? per id; with an empty list nothing is appended and the clause
    // reads IN ().
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // true and false mark the access as read-only and not wrapped in a transaction.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is prepared inside the block, so it lives only on the connection lent for
      // this call and is closed before performBlocking returns.
      try {
        var _argIndex: Int = 1
        // Ids are bound in list order from index 1, so each ? receives the id at the same
        // position. Each id is one host parameter, so the list size is bounded by SQLite's
        // parameter limit.
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMediaId: Int = getColumnIndexOrThrow(_stmt, "mediaId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "durationSeconds")
        val _columnIndexOfCoverUrls: Int = getColumnIndexOrThrow(_stmt, "coverUrls")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfTrackNumber: Int = getColumnIndexOrThrow(_stmt, "trackNumber")
        val _columnIndexOfArtistsName: Int = getColumnIndexOrThrow(_stmt, "artistsName")
        val _columnIndexOfArtistsId: Int = getColumnIndexOrThrow(_stmt, "artistsId")
        val _columnIndexOfIsExplicit: Int = getColumnIndexOrThrow(_stmt, "isExplicit")
        val _columnIndexOfAlbumDisplayTitle: Int = getColumnIndexOrThrow(_stmt,
            "albumDisplayTitle")
        val _result: MutableList<OfflineMusicTrackDB> = mutableListOf()
        // Result order follows SQLite, not the order of ids. Ids with no stored track are skipped,
        // and an id repeated in the list still yields its row once, because IN only tests
        // membership.
        while (_stmt.step()) {
          val _item_1: OfflineMusicTrackDB
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpMediaId: String
          _tmpMediaId = _stmt.getText(_columnIndexOfMediaId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDurationSeconds: Int
          _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds).toInt()
          val _tmpCoverUrls: List<String?>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfCoverUrls)
          _tmpCoverUrls = __listOfNullableStringsConverter.toList(_tmp)
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpTrackNumber: Int
          _tmpTrackNumber = _stmt.getLong(_columnIndexOfTrackNumber).toInt()
          val _tmpArtistsName: List<ArtistsNameDB>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfArtistsName)
          _tmpArtistsName = __offlineMusicConverters.toList(_tmp_2)
          val _tmpArtistsId: List<ArtistsIdDB>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfArtistsId)
          _tmpArtistsId = __offlineMusicConverters.toList(_tmp_3)
          val _tmpIsExplicit: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsExplicit).toInt()
          _tmpIsExplicit = _tmp_4 != 0
          val _tmpAlbumDisplayTitle: String?
          if (_stmt.isNull(_columnIndexOfAlbumDisplayTitle)) {
            _tmpAlbumDisplayTitle = null
          } else {
            _tmpAlbumDisplayTitle = _stmt.getText(_columnIndexOfAlbumDisplayTitle)
          }
          _item_1 =
              OfflineMusicTrackDB(_tmpId,_tmpMediaId,_tmpTitle,_tmpDurationSeconds,_tmpCoverUrls,_tmpIsFavorite,_tmpTrackNumber,_tmpArtistsName,_tmpArtistsId,_tmpIsExplicit,_tmpAlbumDisplayTitle)
          _result.add(_item_1)
        }
        // The lambda's last expression is the value performBlocking returns to the caller.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction, so if the adapter throws partway the
   * transaction is not committed. An existing track is replaced rather than kept.
   */
  public override fun insertTracks(tracks: List<OfflineMusicTrackDB>): Unit = performBlocking(__db, false, true) {
      _connection ->
    __insertAdapterOfOfflineMusicTrackDB.insert(_connection, tracks)
  }

  /**
   * Deletes every track whose id is in ids; ids without a matching row are ignored.
   */
  public override fun deleteTracksByIds(ids: List<String>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    // Uses the same placeholder construction as getTracksByIds; for example, ["a","b"] yields
    // "DELETE FROM OfflineMusicTrackDB WHERE id IN (?,?)".
    _stringBuilder.append("DELETE FROM OfflineMusicTrackDB WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // false then true requests a writable connection inside a transaction, unlike the read-only
    // call in getTracksByIds.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A single step executes the DELETE; it produces no result row, and the returned value is
        // not used.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Replace-on-conflict insert of one playlist in its own writable transaction; flows observing
   * OfflineMusicPlaylistDB re-run after the change.
   */
  public override fun insertPlaylist(playlist: OfflineMusicPlaylistDB): Unit = performBlocking(__db, false, true) {
      _connection ->
    __insertAdapterOfOfflineMusicPlaylistDB.insert(_connection, playlist)
  }

  /**
   * Rewrites every column of the playlist row matching the entity's profileId and id; unlike
   * insertPlaylist, it never creates a row when none matches.
   */
  public override fun updatePlaylist(playlist: OfflineMusicPlaylistDB): Unit {
    // handle prepares the UPDATE and binds this one playlist; the count of changed rows is not
    // passed back to the caller.
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfOfflineMusicPlaylistDB.handle(_connection, playlist)
    }
  }

  /**
   * Inserts one album row in its own writable transaction, replacing any row that conflicts on a
   * key.
   */
  public override fun insertAlbum(playlist: OfflineMusicAlbumDB): Unit = performBlocking(__db, false, true) {
      _connection ->
    __insertAdapterOfOfflineMusicAlbumDB.insert(_connection, playlist)
  }

  /**
   * Removes only the playlist that matches both ids; a playlist with the same id under another
   * profile stays in place.
   */
  public override fun deletePlaylist(playlistId: String, profileId: String): Unit {
    val _sql: String = "DELETE FROM OfflineMusicPlaylistDB WHERE id = ? AND profileId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, playlistId)
        _argIndex = 2
        _stmt.bindText(_argIndex, profileId)
        // Executes the DELETE; when no row matches, nothing changes and no error is raised.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Album counterpart of deletePlaylist, with the same two-key match, bind order and transaction
   * use.
   */
  public override fun deleteAlbum(albumId: String, profileId: String): Unit {
    val _sql: String = "DELETE FROM OfflineMusicAlbumDB WHERE id = ? AND profileId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, albumId)
        _argIndex = 2
        _stmt.bindText(_argIndex, profileId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because both converters are created directly as properties of this class, so none has
     * to be supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
