/*
 * Stores and reads OfflineVideoDB rows in the SQLite table OfflineVideoDB through Room, spreading
 * each entity, with its embedded TeaserInformation and optional AdditionalSeriesInfo, over 22
 * columns and rebuilding it from them. Writes run through performBlocking on a writable connection
 * inside a transaction. They go either through the upsert adapter built in init or through UPDATE
 * and DELETE statements prepared in the method. One-shot reads run read-only without a
 * transaction, and the observe methods hand the same row mapping to createFlow, which runs the
 * query again after each write to the table. The two converter fields turn licenses, state and
 * contentType into text when binding and back when reading. Each statement prepared in a method is
 * closed in a finally block after it has been stepped.
 */
package de.elletec.plus.framework.ds.room.offlinevideo

import kotlin.reflect.KClass
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import de.elletec.plus.entities.common.ContentType

import kotlinx.coroutines.flow.Flow

/**
 * Implements OfflineVideoDao against a single RoomDatabase. Each method that prepares its own
 * statement does so on the connection Room passes into the block and closes it before returning,
 * so no statement is held between calls.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
class OfflineVideoDao_Impl(
  __db: RoomDatabase,
) : OfflineVideoDao {
  /**
   * One instance serves every method. This matters because the state filters in updateStateByUris,
   * updateStateByVideoIds and deleteByState compare against the text that stateToJson produces,
   * and they match only rows whose state text was written by this same converter.
   */
  private val __offlineVideoConverters: OfflineVideoConverters = OfflineVideoConverters()

  /**
   * Maps ContentType to and from the text stored in the contentType column. getByContentType and
   * countByFormatAndType bind the output of contentTypeToName, so a filter finds a row only when
   * that output equals the text the adapters wrote for it.
   */
  private val __teaserInformationEntityConverters:
      OfflineVideoConverters.TeaserInformationEntityConverters =
      OfflineVideoConverters.TeaserInformationEntityConverters()

  /**
   * The database from which every method borrows a connection, through performBlocking or
   * createFlow. It is assigned in init from the constructor parameter of the same name, which is
   * why name shadowing is suppressed on the class.
   */
  private val __db: RoomDatabase

  /**
   * Removes the one row whose uri, accountId and personalizationId equal the entity's. All other
   * fields of the passed entity are ignored when the row is chosen.
   */
  private val __deleteAdapterOfOfflineVideoDB: EntityDeleteOrUpdateAdapter<OfflineVideoDB>

  /**
   * Insert-or-update adapter used by insert. It runs the INSERT first and, when that hits a
   * uniqueness conflict, runs the UPDATE keyed by uri, accountId and personalizationId instead, so
   * re-saving an existing download changes it rather than failing.
   */
  private val __upsertAdapterOfOfflineVideoDB: EntityUpsertAdapter<OfflineVideoDB>

  /**
   * The property initializers above run before this block, so both converter fields already hold
   * instances when the adapter objects are created. The adapters' bind methods reach the
   * converters through the enclosing instance at the moment each entity is bound.
   */
  init {
    this.__db = __db
    this.__deleteAdapterOfOfflineVideoDB = object : EntityDeleteOrUpdateAdapter<OfflineVideoDB>() {
      // The three key columns together pick out one row. bind must fill placeholders 1 to 3 in
      // exactly this order: uri, then accountId, then personalizationId.
      protected override fun createQuery(): String =
          "DELETE FROM `OfflineVideoDB` WHERE `uri` = ? AND `accountId` = ? AND `personalizationId` = ?"

      // For example, an entity with uri u, accountId a and personalizationId p deletes only that
      // row, even when other rows share uri u under another account.
      protected override fun bind(statement: SQLiteStatement, entity: OfflineVideoDB) {
        statement.bindText(1, entity.uri)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.personalizationId)
      }
    }
    this.__upsertAdapterOfOfflineVideoDB = EntityUpsertAdapter<OfflineVideoDB>(object :
        EntityInsertAdapter<OfflineVideoDB>() {
      // The order of this column list fixes placeholder numbers 1 to 22 for bind below. Adding or
      // moving a column means changing the list, the count of question marks and every bind index
      // together, and the UPDATE statement further down as well.
      protected override fun createQuery(): String =
          "INSERT INTO `OfflineVideoDB` (`accountId`,`personalizationId`,`uri`,`licenses`,`timestamp`,`state`,`usageHours`,`availabilityDays`,`firstUsage`,`playerConfigUrl`,`id`,`title`,`duration`,`artworkPortrait`,`artworkLandscape`,`ageRating`,`contentType`,`formatId`,`episode`,`titleOverride`,`seasonPeriodInfo`,`yearlyPeriodInfo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Writes the entity in three groups. The top-level fields take placeholders 1 to 10, the
      // embedded TeaserInformation takes 11 to 17, and its optional AdditionalSeriesInfo takes 18
      // to 22.
      protected override fun bind(statement: SQLiteStatement, entity: OfflineVideoDB) {
        statement.bindText(1, entity.accountId)
        statement.bindText(2, entity.personalizationId)
        statement.bindText(3, entity.uri)
        // Licenses are kept as a single text value made by the converter, not as separate rows.
        // Every reader turns this same column back into a list with jsonToLicenses.
        val _tmp: String = __offlineVideoConverters.licensesToJson(entity.licenses)
        statement.bindText(4, _tmp)
        statement.bindLong(5, entity.timestamp)
        // State is stored as converter text. The state-based UPDATE and DELETE methods compare
        // against exactly this text, so any change in what stateToJson produces changes which rows
        // those filters match.
        val _tmp_1: String = __offlineVideoConverters.stateToJson(entity.state)
        statement.bindText(6, _tmp_1)
        // Int fields widen to Long for binding and are narrowed back with toInt when read. Because
        // they start out as Int, a value such as usageHours 48 makes the round trip unchanged.
        statement.bindLong(7, entity.usageHours.toLong())
        statement.bindLong(8, entity.availabilityDays.toLong())
        // firstUsage is already a Long and is bound directly. updateFirstUsage later rewrites only
        // this column.
        statement.bindLong(9, entity.firstUsage)
        statement.bindText(10, entity.playerConfigUrl)
        // TeaserInformation itself is not nullable, so its non-null fields always bind a real
        // value. Only the two artwork strings and the series block may end up as NULL.
        val _tmpTeaserInformation: TeaserInformation = entity.teaserInformation
        statement.bindText(11, _tmpTeaserInformation.id)
        statement.bindText(12, _tmpTeaserInformation.title)
        statement.bindLong(13, _tmpTeaserInformation.duration.toLong())
        val _tmpArtworkPortrait: String? = _tmpTeaserInformation.artworkPortrait
        // bindText takes a non-null String, so a nullable value needs this explicit branch to
        // bindNull.
        if (_tmpArtworkPortrait == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpArtworkPortrait)
        }
        val _tmpArtworkLandscape: String? = _tmpTeaserInformation.artworkLandscape
        if (_tmpArtworkLandscape == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpArtworkLandscape)
        }
        statement.bindLong(16, _tmpTeaserInformation.ageRating.toLong())
        // contentType goes in as the text returned by contentTypeToName and comes back out through
        // nameToContentType on every read path.
        val _tmp_2: String =
            __teaserInformationEntityConverters.contentTypeToName(_tmpTeaserInformation.contentType)
        statement.bindText(17, _tmp_2)
        val _tmpSeriesInformation: TeaserInformation.AdditionalSeriesInfo? =
            _tmpTeaserInformation.seriesInformation
        // When series info is present, formatId and episode always get values and only the last
        // three fields may be NULL. A present block therefore never writes five NULLs, which is
        // how the readers tell it apart from an absent one.
        if (_tmpSeriesInformation != null) {
          statement.bindText(18, _tmpSeriesInformation.formatId)
          statement.bindLong(19, _tmpSeriesInformation.episode.toLong())
          val _tmpTitleOverride: String? = _tmpSeriesInformation.titleOverride
          if (_tmpTitleOverride == null) {
            statement.bindNull(20)
          } else {
            statement.bindText(20, _tmpTitleOverride)
          }
          val _tmpSeasonPeriodInfo: Int? = _tmpSeriesInformation.seasonPeriodInfo
          if (_tmpSeasonPeriodInfo == null) {
            statement.bindNull(21)
          } else {
            statement.bindLong(21, _tmpSeasonPeriodInfo.toLong())
          }
          val _tmpYearlyPeriodInfo: String? = _tmpSeriesInformation.yearlyPeriodInfo
          if (_tmpYearlyPeriodInfo == null) {
            statement.bindNull(22)
          } else {
            statement.bindText(22, _tmpYearlyPeriodInfo)
          }
        } else {
          // A missing series block becomes NULL in all five series columns. The readers rebuild a
          // null seriesInformation only when all five are NULL, so writing all five here keeps the
          // round trip exact.
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<OfflineVideoDB>() {
      // Sets all 22 columns, the three key columns included, on the row whose key equals the
      // entity's own key. The key values are therefore written back with themselves, and the row
      // keeps the same identity.
      protected override fun createQuery(): String =
          "UPDATE `OfflineVideoDB` SET `accountId` = ?,`personalizationId` = ?,`uri` = ?,`licenses` = ?,`timestamp` = ?,`state` = ?,`usageHours` = ?,`availabilityDays` = ?,`firstUsage` = ?,`playerConfigUrl` = ?,`id` = ?,`title` = ?,`duration` = ?,`artworkPortrait` = ?,`artworkLandscape` = ?,`ageRating` = ?,`contentType` = ?,`formatId` = ?,`episode` = ?,`titleOverride` = ?,`seasonPeriodInfo` = ?,`yearlyPeriodInfo` = ? WHERE `uri` = ? AND `accountId` = ? AND `personalizationId` = ?"

      // Placeholders 1 to 22 are bound exactly as in the insert adapter, and only 23 to 25 are
      // new. A change to one of the two bind bodies has to be copied into the other, or inserts
      // and updates would store different layouts.
      protected override fun bind(statement: SQLiteStatement, entity: OfflineVideoDB) {
        statement.bindText(1, entity.accountId)
        statement.bindText(2, entity.personalizationId)
        statement.bindText(3, entity.uri)
        val _tmp: String = __offlineVideoConverters.licensesToJson(entity.licenses)
        statement.bindText(4, _tmp)
        statement.bindLong(5, entity.timestamp)
        val _tmp_1: String = __offlineVideoConverters.stateToJson(entity.state)
        statement.bindText(6, _tmp_1)
        statement.bindLong(7, entity.usageHours.toLong())
        statement.bindLong(8, entity.availabilityDays.toLong())
        statement.bindLong(9, entity.firstUsage)
        statement.bindText(10, entity.playerConfigUrl)
        val _tmpTeaserInformation: TeaserInformation = entity.teaserInformation
        statement.bindText(11, _tmpTeaserInformation.id)
        statement.bindText(12, _tmpTeaserInformation.title)
        statement.bindLong(13, _tmpTeaserInformation.duration.toLong())
        val _tmpArtworkPortrait: String? = _tmpTeaserInformation.artworkPortrait
        if (_tmpArtworkPortrait == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpArtworkPortrait)
        }
        val _tmpArtworkLandscape: String? = _tmpTeaserInformation.artworkLandscape
        if (_tmpArtworkLandscape == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpArtworkLandscape)
        }
        statement.bindLong(16, _tmpTeaserInformation.ageRating.toLong())
        val _tmp_2: String =
            __teaserInformationEntityConverters.contentTypeToName(_tmpTeaserInformation.contentType)
        statement.bindText(17, _tmp_2)
        val _tmpSeriesInformation: TeaserInformation.AdditionalSeriesInfo? =
            _tmpTeaserInformation.seriesInformation
        if (_tmpSeriesInformation != null) {
          statement.bindText(18, _tmpSeriesInformation.formatId)
          statement.bindLong(19, _tmpSeriesInformation.episode.toLong())
          val _tmpTitleOverride: String? = _tmpSeriesInformation.titleOverride
          if (_tmpTitleOverride == null) {
            statement.bindNull(20)
          } else {
            statement.bindText(20, _tmpTitleOverride)
          }
          val _tmpSeasonPeriodInfo: Int? = _tmpSeriesInformation.seasonPeriodInfo
          if (_tmpSeasonPeriodInfo == null) {
            statement.bindNull(21)
          } else {
            statement.bindLong(21, _tmpSeasonPeriodInfo.toLong())
          }
          val _tmpYearlyPeriodInfo: String? = _tmpSeriesInformation.yearlyPeriodInfo
          if (_tmpYearlyPeriodInfo == null) {
            statement.bindNull(22)
          } else {
            statement.bindText(22, _tmpYearlyPeriodInfo)
          }
        } else {
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
        }
        // primary key of the row to update
        statement.bindText(23, entity.uri)
        // The order here must match the WHERE clause: uri at 23, accountId at 24 and
        // personalizationId at 25.
        statement.bindText(24, entity.accountId)
        statement.bindText(25, entity.personalizationId)
      }
    })
  }

  /**
   * All passed entities are written inside one write transaction. An entity whose key already
   * exists is updated in place, and an exception from any of them rolls back the whole call.
   * Called with no arguments, the upsert has nothing to write.
   */
  public override fun insert(vararg offlineVideo: OfflineVideoDB) {
    performBlocking(__db, false, true) { _connection ->
      __upsertAdapterOfOfflineVideoDB.upsert(_connection, offlineVideo)
    }
  }

  /**
   * Removes every row with this uri, whatever its accountId or personalizationId. A uri with no
   * row simply changes nothing, and no count is returned to tell the two cases apart.
   */
  public override fun deleteByUri(uri: String) {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM OfflineVideoDB WHERE uri = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uri)
        // A DELETE returns no result rows, so a single step runs it to completion.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Narrower than deleteByUri: a row with the same uri but another personalizationId stays.
   * accountId is not part of this filter, so rows of any account with this personalization and uri
   * are removed.
   */
  public override fun deleteByPersonalizationAndUri(personalizationId: String, uri: String) {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM OfflineVideoDB WHERE personalizationId = ? AND uri = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholder 1 is personalizationId and placeholder 2 is uri, following their order in
        // the WHERE clause.
        _stmt.bindText(_argIndex, personalizationId)
        _argIndex = 2
        _stmt.bindText(_argIndex, uri)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads the whole table in one read-only pass without a transaction. There is no ORDER BY, so
   * the list keeps whatever order SQLite returns, and an empty table gives an empty list.
   */
  public override fun getAll(): List<OfflineVideoDB> {
    val _sql: String = "SELECT * from OfflineVideoDB"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once before the loop, so the column order of
        // SELECT * does not matter. A column missing from the result throws here, before any row
        // is read.
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfPersonalizationId: Int = getColumnIndexOrThrow(_stmt, "personalizationId")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfLicenses: Int = getColumnIndexOrThrow(_stmt, "licenses")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfUsageHours: Int = getColumnIndexOrThrow(_stmt, "usageHours")
        val _columnIndexOfAvailabilityDays: Int = getColumnIndexOrThrow(_stmt, "availabilityDays")
        val _columnIndexOfFirstUsage: Int = getColumnIndexOrThrow(_stmt, "firstUsage")
        val _columnIndexOfPlayerConfigUrl: Int = getColumnIndexOrThrow(_stmt, "playerConfigUrl")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfArtworkPortrait: Int = getColumnIndexOrThrow(_stmt, "artworkPortrait")
        val _columnIndexOfArtworkLandscape: Int = getColumnIndexOrThrow(_stmt, "artworkLandscape")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfFormatId: Int = getColumnIndexOrThrow(_stmt, "formatId")
        val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
        val _columnIndexOfTitleOverride: Int = getColumnIndexOrThrow(_stmt, "titleOverride")
        val _columnIndexOfSeasonPeriodInfo: Int = getColumnIndexOrThrow(_stmt, "seasonPeriodInfo")
        val _columnIndexOfYearlyPeriodInfo: Int = getColumnIndexOrThrow(_stmt, "yearlyPeriodInfo")
        // A new list is built on every call and filled in the order the rows are stepped.
        val _result: MutableList<OfflineVideoDB> = mutableListOf()
        // step moves to the next row and returns false after the last one, ending the loop. Each
        // pass turns the current row into one entity.
        while (_stmt.step()) {
          val _item: OfflineVideoDB
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpPersonalizationId: String
          _tmpPersonalizationId = _stmt.getText(_columnIndexOfPersonalizationId)
          val _tmpUri: String
          _tmpUri = _stmt.getText(_columnIndexOfUri)
          val _tmpLicenses: List<License>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfLicenses)
          // jsonToLicenses turns the stored text back into a list. Any exception it raises leaves
          // the method, and the finally block still closes the statement.
          _tmpLicenses = __offlineVideoConverters.jsonToLicenses(_tmp)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpState: OfflineVideoDB.State
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfState)
          // The inverse of stateToJson in the adapters; the stored text is turned back into an
          // OfflineVideoDB.State.
          _tmpState = __offlineVideoConverters.jsonToState(_tmp_1)
          val _tmpUsageHours: Int
          // Stored as an integer and narrowed to Int. Values written by the adapters came from
          // Int, so nothing is lost on the way back.
          _tmpUsageHours = _stmt.getLong(_columnIndexOfUsageHours).toInt()
          val _tmpAvailabilityDays: Int
          _tmpAvailabilityDays = _stmt.getLong(_columnIndexOfAvailabilityDays).toInt()
          val _tmpFirstUsage: Long
          _tmpFirstUsage = _stmt.getLong(_columnIndexOfFirstUsage)
          val _tmpPlayerConfigUrl: String
          // Read with getText and no null check, because the adapters always bind a non-null
          // playerConfigUrl.
          _tmpPlayerConfigUrl = _stmt.getText(_columnIndexOfPlayerConfigUrl)
          val _tmpTeaserInformation: TeaserInformation
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          // Nullable columns are checked with isNull first, and getText is called only when a
          // value is present, which leaves the Kotlin field null otherwise.
          val _tmpArtworkPortrait: String?
          if (_stmt.isNull(_columnIndexOfArtworkPortrait)) {
            _tmpArtworkPortrait = null
          } else {
            _tmpArtworkPortrait = _stmt.getText(_columnIndexOfArtworkPortrait)
          }
          val _tmpArtworkLandscape: String?
          if (_stmt.isNull(_columnIndexOfArtworkLandscape)) {
            _tmpArtworkLandscape = null
          } else {
            _tmpArtworkLandscape = _stmt.getText(_columnIndexOfArtworkLandscape)
          }
          val _tmpAgeRating: Int
          _tmpAgeRating = _stmt.getLong(_columnIndexOfAgeRating).toInt()
          val _tmpContentType: ContentType
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfContentType)
          // The same converter object that wrote this text turns it back into a ContentType.
          _tmpContentType = __teaserInformationEntityConverters.nameToContentType(_tmp_2)
          // seriesInformation becomes null only when all five series columns are NULL. For
          // example, a row with formatId F, episode 3 and the other three NULL yields
          // AdditionalSeriesInfo(F, 3, null, null, null).
          val _tmpSeriesInformation: TeaserInformation.AdditionalSeriesInfo?
          if (_stmt.isNull(_columnIndexOfFormatId) && _stmt.isNull(_columnIndexOfEpisode) &&
              _stmt.isNull(_columnIndexOfTitleOverride) && _stmt.isNull(_columnIndexOfSeasonPeriodInfo)
              && _stmt.isNull(_columnIndexOfYearlyPeriodInfo)) {
            _tmpSeriesInformation = null
          } else {
            val _tmpFormatId: String
            // In this branch formatId and episode are read as non-null values, matching how the
            // adapters write a present series block.
            _tmpFormatId = _stmt.getText(_columnIndexOfFormatId)
            val _tmpEpisode: Int
            _tmpEpisode = _stmt.getLong(_columnIndexOfEpisode).toInt()
            val _tmpTitleOverride: String?
            if (_stmt.isNull(_columnIndexOfTitleOverride)) {
              _tmpTitleOverride = null
            } else {
              _tmpTitleOverride = _stmt.getText(_columnIndexOfTitleOverride)
            }
            val _tmpSeasonPeriodInfo: Int?
            if (_stmt.isNull(_columnIndexOfSeasonPeriodInfo)) {
              _tmpSeasonPeriodInfo = null
            } else {
              _tmpSeasonPeriodInfo = _stmt.getLong(_columnIndexOfSeasonPeriodInfo).toInt()
            }
            val _tmpYearlyPeriodInfo: String?
            if (_stmt.isNull(_columnIndexOfYearlyPeriodInfo)) {
              _tmpYearlyPeriodInfo = null
            } else {
              _tmpYearlyPeriodInfo = _stmt.getText(_columnIndexOfYearlyPeriodInfo)
            }
            _tmpSeriesInformation = TeaserInformation.AdditionalSeriesInfo(_tmpFormatId, _tmpEpisode,
                _tmpTitleOverride, _tmpSeasonPeriodInfo, _tmpYearlyPeriodInfo)
          }
          // The embedded object is built from columns 11 to 22 first, because the outer
          // constructor takes it as an argument.
          _tmpTeaserInformation = TeaserInformation(_tmpId, _tmpTitle, _tmpDuration,
              _tmpArtworkPortrait, _tmpArtworkLandscape, _tmpAgeRating, _tmpContentType,
              _tmpSeriesInformation)
          // The constructor's argument order differs from the column order. teaserInformation
          // comes directly after uri, and licenses, timestamp and the rest follow it.
          _item = OfflineVideoDB(_tmpAccountId, _tmpPersonalizationId, _tmpUri, _tmpTeaserInformation,
              _tmpLicenses, _tmpTimestamp, _tmpState, _tmpUsageHours, _tmpAvailabilityDays,
              _tmpFirstUsage, _tmpPlayerConfigUrl)
          _result.add(_item)
        }
        // The value of this block becomes the return value of performBlocking, and so of getAll.
        _result
      } finally {
        // Closing in finally releases the statement whether the loop finished normally or a
        // converter threw part-way.
        _stmt.close()
      }
    }
  }

  /**
   * Emits the rows of one personalization when collected, then emits a fresh list after each write
   * to the OfflineVideoDB table. Writes to other tables do not cause a new emission.
   */
  public override fun observeByPersonalizationId(personalizationId: String):
      Flow<List<OfflineVideoDB>> {
    // The SQL text is built once per call, outside the block, because createFlow may run the block
    // many times.
    val _sql: String = "SELECT * FROM OfflineVideoDB WHERE personalizationId = ?"
    // createFlow runs this block again after every change to the listed table. false means each
    // query runs without a transaction.
    return createFlow(__db, false, arrayOf("OfflineVideoDB")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Each re-run binds the personalizationId captured when observeByPersonalizationId was
        // called, so a flow stays tied to one personalization for its whole life.
        _stmt.bindText(_argIndex, personalizationId)
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfPersonalizationId: Int = getColumnIndexOrThrow(_stmt, "personalizationId")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfLicenses: Int = getColumnIndexOrThrow(_stmt, "licenses")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfUsageHours: Int = getColumnIndexOrThrow(_stmt, "usageHours")
        val _columnIndexOfAvailabilityDays: Int = getColumnIndexOrThrow(_stmt, "availabilityDays")
        val _columnIndexOfFirstUsage: Int = getColumnIndexOrThrow(_stmt, "firstUsage")
        val _columnIndexOfPlayerConfigUrl: Int = getColumnIndexOrThrow(_stmt, "playerConfigUrl")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfArtworkPortrait: Int = getColumnIndexOrThrow(_stmt, "artworkPortrait")
        val _columnIndexOfArtworkLandscape: Int = getColumnIndexOrThrow(_stmt, "artworkLandscape")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfFormatId: Int = getColumnIndexOrThrow(_stmt, "formatId")
        val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
        val _columnIndexOfTitleOverride: Int = getColumnIndexOrThrow(_stmt, "titleOverride")
        val _columnIndexOfSeasonPeriodInfo: Int = getColumnIndexOrThrow(_stmt, "seasonPeriodInfo")
        val _columnIndexOfYearlyPeriodInfo: Int = getColumnIndexOrThrow(_stmt, "yearlyPeriodInfo")
        // Each emission gets a newly built list instead of an update to the previous one.
        val _result: MutableList<OfflineVideoDB> = mutableListOf()
        while (_stmt.step()) {
          val _item: OfflineVideoDB
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpPersonalizationId: String
          _tmpPersonalizationId = _stmt.getText(_columnIndexOfPersonalizationId)
          val _tmpUri: String
          _tmpUri = _stmt.getText(_columnIndexOfUri)
          val _tmpLicenses: List<License>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfLicenses)
          // Licenses are decoded again on every emission, so a large licenses text costs work each
          // time the table changes, not just once.
          _tmpLicenses = __offlineVideoConverters.jsonToLicenses(_tmp)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpState: OfflineVideoDB.State
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfState)
          _tmpState = __offlineVideoConverters.jsonToState(_tmp_1)
          val _tmpUsageHours: Int
          _tmpUsageHours = _stmt.getLong(_columnIndexOfUsageHours).toInt()
          val _tmpAvailabilityDays: Int
          _tmpAvailabilityDays = _stmt.getLong(_columnIndexOfAvailabilityDays).toInt()
          val _tmpFirstUsage: Long
          _tmpFirstUsage = _stmt.getLong(_columnIndexOfFirstUsage)
          val _tmpPlayerConfigUrl: String
          _tmpPlayerConfigUrl = _stmt.getText(_columnIndexOfPlayerConfigUrl)
          val _tmpTeaserInformation: TeaserInformation
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpArtworkPortrait: String?
          if (_stmt.isNull(_columnIndexOfArtworkPortrait)) {
            _tmpArtworkPortrait = null
          } else {
            _tmpArtworkPortrait = _stmt.getText(_columnIndexOfArtworkPortrait)
          }
          val _tmpArtworkLandscape: String?
          if (_stmt.isNull(_columnIndexOfArtworkLandscape)) {
            _tmpArtworkLandscape = null
          } else {
            _tmpArtworkLandscape = _stmt.getText(_columnIndexOfArtworkLandscape)
          }
          val _tmpAgeRating: Int
          _tmpAgeRating = _stmt.getLong(_columnIndexOfAgeRating).toInt()
          val _tmpContentType: ContentType
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfContentType)
          // If nameToContentType throws for stored text it does not accept, the exception ends the
          // flow and is delivered to its collector.
          _tmpContentType = __teaserInformationEntityConverters.nameToContentType(_tmp_2)
          val _tmpSeriesInformation: TeaserInformation.AdditionalSeriesInfo?
          if (_stmt.isNull(_columnIndexOfFormatId) && _stmt.isNull(_columnIndexOfEpisode) &&
              _stmt.isNull(_columnIndexOfTitleOverride) && _stmt.isNull(_columnIndexOfSeasonPeriodInfo)
              && _stmt.isNull(_columnIndexOfYearlyPeriodInfo)) {
            _tmpSeriesInformation = null
          } else {
            val _tmpFormatId: String
            _tmpFormatId = _stmt.getText(_columnIndexOfFormatId)
            val _tmpEpisode: Int
            _tmpEpisode = _stmt.getLong(_columnIndexOfEpisode).toInt()
            val _tmpTitleOverride: String?
            if (_stmt.isNull(_columnIndexOfTitleOverride)) {
              _tmpTitleOverride = null
            } else {
              _tmpTitleOverride = _stmt.getText(_columnIndexOfTitleOverride)
            }
            val _tmpSeasonPeriodInfo: Int?
            if (_stmt.isNull(_columnIndexOfSeasonPeriodInfo)) {
              _tmpSeasonPeriodInfo = null
            } else {
              _tmpSeasonPeriodInfo = _stmt.getLong(_columnIndexOfSeasonPeriodInfo).toInt()
            }
            val _tmpYearlyPeriodInfo: String?
            if (_stmt.isNull(_columnIndexOfYearlyPeriodInfo)) {
              _tmpYearlyPeriodInfo = null
            } else {
              _tmpYearlyPeriodInfo = _stmt.getText(_columnIndexOfYearlyPeriodInfo)
            }
            _tmpSeriesInformation = TeaserInformation.AdditionalSeriesInfo(_tmpFormatId, _tmpEpisode,
                _tmpTitleOverride, _tmpSeasonPeriodInfo, _tmpYearlyPeriodInfo)
          }
          // The mapping here is the same as in getAll; the observe methods differ from it only in
          // their filter, their ordering and their being a flow.
          _tmpTeaserInformation = TeaserInformation(_tmpId, _tmpTitle, _tmpDuration,
              _tmpArtworkPortrait, _tmpArtworkLandscape, _tmpAgeRating, _tmpContentType,
              _tmpSeriesInformation)
          _item = OfflineVideoDB(_tmpAccountId, _tmpPersonalizationId, _tmpUri, _tmpTeaserInformation,
              _tmpLicenses, _tmpTimestamp, _tmpState, _tmpUsageHours, _tmpAvailabilityDays,
              _tmpFirstUsage, _tmpPlayerConfigUrl)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed after every run of the block, so nothing stays open between
        // emissions.
        _stmt.close()
      }
    }
  }

  /**
   * Filters only by personalizationId and sorts by timestamp, newest first; the query does not
   * look at state. It re-emits after each write to the table, like observeByPersonalizationId.
   */
  public override fun observeActive(personalizationId: String): Flow<List<OfflineVideoDB>> {
    // DESC puts the larger timestamp first: rows stamped 300, 100 and 200 come out as 300, 200,
    // 100. Rows with equal timestamps have no defined order among themselves.
    val _sql: String = "SELECT * FROM OfflineVideoDB WHERE personalizationId = ? ORDER BY timestamp DESC"
    return createFlow(__db, false, arrayOf("OfflineVideoDB")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Only one placeholder is bound, the personalizationId at index 1.
        _stmt.bindText(_argIndex, personalizationId)
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfPersonalizationId: Int = getColumnIndexOrThrow(_stmt, "personalizationId")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfLicenses: Int = getColumnIndexOrThrow(_stmt, "licenses")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfUsageHours: Int = getColumnIndexOrThrow(_stmt, "usageHours")
        val _columnIndexOfAvailabilityDays: Int = getColumnIndexOrThrow(_stmt, "availabilityDays")
        val _columnIndexOfFirstUsage: Int = getColumnIndexOrThrow(_stmt, "firstUsage")
        val _columnIndexOfPlayerConfigUrl: Int = getColumnIndexOrThrow(_stmt, "playerConfigUrl")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfArtworkPortrait: Int = getColumnIndexOrThrow(_stmt, "artworkPortrait")
        val _columnIndexOfArtworkLandscape: Int = getColumnIndexOrThrow(_stmt, "artworkLandscape")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfFormatId: Int = getColumnIndexOrThrow(_stmt, "formatId")
        val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
        val _columnIndexOfTitleOverride: Int = getColumnIndexOrThrow(_stmt, "titleOverride")
        val _columnIndexOfSeasonPeriodInfo: Int = getColumnIndexOrThrow(_stmt, "seasonPeriodInfo")
        val _columnIndexOfYearlyPeriodInfo: Int = getColumnIndexOrThrow(_stmt, "yearlyPeriodInfo")
        val _result: MutableList<OfflineVideoDB> = mutableListOf()
        // Rows arrive already sorted by SQLite, and appending them in step order keeps the
        // newest-first order in the emitted list.
        while (_stmt.step()) {
          val _item: OfflineVideoDB
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpPersonalizationId: String
          _tmpPersonalizationId = _stmt.getText(_columnIndexOfPersonalizationId)
          val _tmpUri: String
          _tmpUri = _stmt.getText(_columnIndexOfUri)
          val _tmpLicenses: List<License>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfLicenses)
          _tmpLicenses = __offlineVideoConverters.jsonToLicenses(_tmp)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpState: OfflineVideoDB.State
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfState)
          _tmpState = __offlineVideoConverters.jsonToState(_tmp_1)
          val _tmpUsageHours: Int
          _tmpUsageHours = _stmt.getLong(_columnIndexOfUsageHours).toInt()
          val _tmpAvailabilityDays: Int
          _tmpAvailabilityDays = _stmt.getLong(_columnIndexOfAvailabilityDays).toInt()
          val _tmpFirstUsage: Long
          _tmpFirstUsage = _stmt.getLong(_columnIndexOfFirstUsage)
          val _tmpPlayerConfigUrl: String
          _tmpPlayerConfigUrl = _stmt.getText(_columnIndexOfPlayerConfigUrl)
          val _tmpTeaserInformation: TeaserInformation
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpArtworkPortrait: String?
          if (_stmt.isNull(_columnIndexOfArtworkPortrait)) {
            _tmpArtworkPortrait = null
          } else {
            _tmpArtworkPortrait = _stmt.getText(_columnIndexOfArtworkPortrait)
          }
          val _tmpArtworkLandscape: String?
          if (_stmt.isNull(_columnIndexOfArtworkLandscape)) {
            _tmpArtworkLandscape = null
          } else {
            _tmpArtworkLandscape = _stmt.getText(_columnIndexOfArtworkLandscape)
          }
          val _tmpAgeRating: Int
          _tmpAgeRating = _stmt.getLong(_columnIndexOfAgeRating).toInt()
          val _tmpContentType: ContentType
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfContentType)
          _tmpContentType = __teaserInformationEntityConverters.nameToContentType(_tmp_2)
          val _tmpSeriesInformation: TeaserInformation.AdditionalSeriesInfo?
          if (_stmt.isNull(_columnIndexOfFormatId) && _stmt.isNull(_columnIndexOfEpisode) &&
              _stmt.isNull(_columnIndexOfTitleOverride) && _stmt.isNull(_columnIndexOfSeasonPeriodInfo)
              && _stmt.isNull(_columnIndexOfYearlyPeriodInfo)) {
            _tmpSeriesInformation = null
          } else {
            val _tmpFormatId: String
            _tmpFormatId = _stmt.getText(_columnIndexOfFormatId)
            val _tmpEpisode: Int
            _tmpEpisode = _stmt.getLong(_columnIndexOfEpisode).toInt()
            val _tmpTitleOverride: String?
            if (_stmt.isNull(_columnIndexOfTitleOverride)) {
              _tmpTitleOverride = null
            } else {
              _tmpTitleOverride = _stmt.getText(_columnIndexOfTitleOverride)
            }
            val _tmpSeasonPeriodInfo: Int?
            if (_stmt.isNull(_columnIndexOfSeasonPeriodInfo)) {
              _tmpSeasonPeriodInfo = null
            } else {
              _tmpSeasonPeriodInfo = _stmt.getLong(_columnIndexOfSeasonPeriodInfo).toInt()
            }
            val _tmpYearlyPeriodInfo: String?
            if (_stmt.isNull(_columnIndexOfYearlyPeriodInfo)) {
              _tmpYearlyPeriodInfo = null
            } else {
              _tmpYearlyPeriodInfo = _stmt.getText(_columnIndexOfYearlyPeriodInfo)
            }
            _tmpSeriesInformation = TeaserInformation.AdditionalSeriesInfo(_tmpFormatId, _tmpEpisode,
                _tmpTitleOverride, _tmpSeasonPeriodInfo, _tmpYearlyPeriodInfo)
          }
          _tmpTeaserInformation = TeaserInformation(_tmpId, _tmpTitle, _tmpDuration,
              _tmpArtworkPortrait, _tmpArtworkLandscape, _tmpAgeRating, _tmpContentType,
              _tmpSeriesInformation)
          _item = OfflineVideoDB(_tmpAccountId, _tmpPersonalizationId, _tmpUri, _tmpTeaserInformation,
              _tmpLicenses, _tmpTimestamp, _tmpState, _tmpUsageHours, _tmpAvailabilityDays,
              _tmpFirstUsage, _tmpPlayerConfigUrl)
          // The list order is the timestamp order set by the query, and nothing here sorts it
          // again.
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first row with this uri, or null when there is none. Several rows can share a uri
   * under different accounts or personalizations, and without an ORDER BY the query does not
   * decide which of them comes back.
   */
  public override fun getByUri(uri: String): OfflineVideoDB? {
    val _sql: String = "SELECT * FROM OfflineVideoDB WHERE uri = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Only uri is bound, so the lookup spans all accounts and personalizations.
        _stmt.bindText(_argIndex, uri)
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfPersonalizationId: Int = getColumnIndexOrThrow(_stmt, "personalizationId")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfLicenses: Int = getColumnIndexOrThrow(_stmt, "licenses")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfUsageHours: Int = getColumnIndexOrThrow(_stmt, "usageHours")
        val _columnIndexOfAvailabilityDays: Int = getColumnIndexOrThrow(_stmt, "availabilityDays")
        val _columnIndexOfFirstUsage: Int = getColumnIndexOrThrow(_stmt, "firstUsage")
        val _columnIndexOfPlayerConfigUrl: Int = getColumnIndexOrThrow(_stmt, "playerConfigUrl")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfArtworkPortrait: Int = getColumnIndexOrThrow(_stmt, "artworkPortrait")
        val _columnIndexOfArtworkLandscape: Int = getColumnIndexOrThrow(_stmt, "artworkLandscape")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfFormatId: Int = getColumnIndexOrThrow(_stmt, "formatId")
        val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
        val _columnIndexOfTitleOverride: Int = getColumnIndexOrThrow(_stmt, "titleOverride")
        val _columnIndexOfSeasonPeriodInfo: Int = getColumnIndexOrThrow(_stmt, "seasonPeriodInfo")
        val _columnIndexOfYearlyPeriodInfo: Int = getColumnIndexOrThrow(_stmt, "yearlyPeriodInfo")
        // A single step decides between a mapped entity and null; any further matching rows are
        // never read.
        val _result: OfflineVideoDB?
        if (_stmt.step()) {
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpPersonalizationId: String
          _tmpPersonalizationId = _stmt.getText(_columnIndexOfPersonalizationId)
          val _tmpUri: String
          _tmpUri = _stmt.getText(_columnIndexOfUri)
          val _tmpLicenses: List<License>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfLicenses)
          _tmpLicenses = __offlineVideoConverters.jsonToLicenses(_tmp)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpState: OfflineVideoDB.State
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfState)
          _tmpState = __offlineVideoConverters.jsonToState(_tmp_1)
          val _tmpUsageHours: Int
          _tmpUsageHours = _stmt.getLong(_columnIndexOfUsageHours).toInt()
          val _tmpAvailabilityDays: Int
          _tmpAvailabilityDays = _stmt.getLong(_columnIndexOfAvailabilityDays).toInt()
          val _tmpFirstUsage: Long
          _tmpFirstUsage = _stmt.getLong(_columnIndexOfFirstUsage)
          val _tmpPlayerConfigUrl: String
          _tmpPlayerConfigUrl = _stmt.getText(_columnIndexOfPlayerConfigUrl)
          val _tmpTeaserInformation: TeaserInformation
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpArtworkPortrait: String?
          if (_stmt.isNull(_columnIndexOfArtworkPortrait)) {
            _tmpArtworkPortrait = null
          } else {
            _tmpArtworkPortrait = _stmt.getText(_columnIndexOfArtworkPortrait)
          }
          val _tmpArtworkLandscape: String?
          if (_stmt.isNull(_columnIndexOfArtworkLandscape)) {
            _tmpArtworkLandscape = null
          } else {
            _tmpArtworkLandscape = _stmt.getText(_columnIndexOfArtworkLandscape)
          }
          val _tmpAgeRating: Int
          _tmpAgeRating = _stmt.getLong(_columnIndexOfAgeRating).toInt()
          val _tmpContentType: ContentType
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfContentType)
          _tmpContentType = __teaserInformationEntityConverters.nameToContentType(_tmp_2)
          val _tmpSeriesInformation: TeaserInformation.AdditionalSeriesInfo?
          if (_stmt.isNull(_columnIndexOfFormatId) && _stmt.isNull(_columnIndexOfEpisode) &&
              _stmt.isNull(_columnIndexOfTitleOverride) && _stmt.isNull(_columnIndexOfSeasonPeriodInfo)
              && _stmt.isNull(_columnIndexOfYearlyPeriodInfo)) {
            _tmpSeriesInformation = null
          } else {
            val _tmpFormatId: String
            _tmpFormatId = _stmt.getText(_columnIndexOfFormatId)
            val _tmpEpisode: Int
            _tmpEpisode = _stmt.getLong(_columnIndexOfEpisode).toInt()
            val _tmpTitleOverride: String?
            if (_stmt.isNull(_columnIndexOfTitleOverride)) {
              _tmpTitleOverride = null
            } else {
              _tmpTitleOverride = _stmt.getText(_columnIndexOfTitleOverride)
            }
            val _tmpSeasonPeriodInfo: Int?
            if (_stmt.isNull(_columnIndexOfSeasonPeriodInfo)) {
              _tmpSeasonPeriodInfo = null
            } else {
              _tmpSeasonPeriodInfo = _stmt.getLong(_columnIndexOfSeasonPeriodInfo).toInt()
            }
            val _tmpYearlyPeriodInfo: String?
            if (_stmt.isNull(_columnIndexOfYearlyPeriodInfo)) {
              _tmpYearlyPeriodInfo = null
            } else {
              _tmpYearlyPeriodInfo = _stmt.getText(_columnIndexOfYearlyPeriodInfo)
            }
            _tmpSeriesInformation = TeaserInformation.AdditionalSeriesInfo(_tmpFormatId, _tmpEpisode,
                _tmpTitleOverride, _tmpSeasonPeriodInfo, _tmpYearlyPeriodInfo)
          }
          _tmpTeaserInformation = TeaserInformation(_tmpId, _tmpTitle, _tmpDuration,
              _tmpArtworkPortrait, _tmpArtworkLandscape, _tmpAgeRating, _tmpContentType,
              _tmpSeriesInformation)
          // Built the same way as the list items in the other readers, but assigned straight to
          // the result.
          _result = OfflineVideoDB(_tmpAccountId, _tmpPersonalizationId, _tmpUri,
              _tmpTeaserInformation, _tmpLicenses, _tmpTimestamp, _tmpState, _tmpUsageHours,
              _tmpAvailabilityDays, _tmpFirstUsage, _tmpPlayerConfigUrl)
        } else {
          // No matching row gives null and not an exception, so callers must handle an absent
          // download.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up by personalizationId together with the teaser id column, not the uri. The first
   * argument keeps apart rows with the same id under different personalizations, and when several
   * rows still match, only the first stepped one is returned.
   */
  public override fun getByVideoId(personalizationId: String, videoId: String): OfflineVideoDB? {
    val _sql: String = "SELECT * FROM OfflineVideoDB WHERE personalizationId = ? AND id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholder 1 is personalizationId and placeholder 2 is videoId, in the order of the
        // WHERE clause.
        _stmt.bindText(_argIndex, personalizationId)
        _argIndex = 2
        _stmt.bindText(_argIndex, videoId)
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfPersonalizationId: Int = getColumnIndexOrThrow(_stmt, "personalizationId")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfLicenses: Int = getColumnIndexOrThrow(_stmt, "licenses")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfUsageHours: Int = getColumnIndexOrThrow(_stmt, "usageHours")
        val _columnIndexOfAvailabilityDays: Int = getColumnIndexOrThrow(_stmt, "availabilityDays")
        val _columnIndexOfFirstUsage: Int = getColumnIndexOrThrow(_stmt, "firstUsage")
        val _columnIndexOfPlayerConfigUrl: Int = getColumnIndexOrThrow(_stmt, "playerConfigUrl")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfArtworkPortrait: Int = getColumnIndexOrThrow(_stmt, "artworkPortrait")
        val _columnIndexOfArtworkLandscape: Int = getColumnIndexOrThrow(_stmt, "artworkLandscape")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfFormatId: Int = getColumnIndexOrThrow(_stmt, "formatId")
        val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
        val _columnIndexOfTitleOverride: Int = getColumnIndexOrThrow(_stmt, "titleOverride")
        val _columnIndexOfSeasonPeriodInfo: Int = getColumnIndexOrThrow(_stmt, "seasonPeriodInfo")
        val _columnIndexOfYearlyPeriodInfo: Int = getColumnIndexOrThrow(_stmt, "yearlyPeriodInfo")
        // As in getByUri, only the first row is mapped and null is returned when the query yields
        // nothing.
        val _result: OfflineVideoDB?
        if (_stmt.step()) {
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpPersonalizationId: String
          _tmpPersonalizationId = _stmt.getText(_columnIndexOfPersonalizationId)
          val _tmpUri: String
          _tmpUri = _stmt.getText(_columnIndexOfUri)
          val _tmpLicenses: List<License>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfLicenses)
          _tmpLicenses = __offlineVideoConverters.jsonToLicenses(_tmp)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpState: OfflineVideoDB.State
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfState)
          _tmpState = __offlineVideoConverters.jsonToState(_tmp_1)
          val _tmpUsageHours: Int
          _tmpUsageHours = _stmt.getLong(_columnIndexOfUsageHours).toInt()
          val _tmpAvailabilityDays: Int
          _tmpAvailabilityDays = _stmt.getLong(_columnIndexOfAvailabilityDays).toInt()
          val _tmpFirstUsage: Long
          _tmpFirstUsage = _stmt.getLong(_columnIndexOfFirstUsage)
          val _tmpPlayerConfigUrl: String
          _tmpPlayerConfigUrl = _stmt.getText(_columnIndexOfPlayerConfigUrl)
          val _tmpTeaserInformation: TeaserInformation
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpArtworkPortrait: String?
          if (_stmt.isNull(_columnIndexOfArtworkPortrait)) {
            _tmpArtworkPortrait = null
          } else {
            _tmpArtworkPortrait = _stmt.getText(_columnIndexOfArtworkPortrait)
          }
          val _tmpArtworkLandscape: String?
          if (_stmt.isNull(_columnIndexOfArtworkLandscape)) {
            _tmpArtworkLandscape = null
          } else {
            _tmpArtworkLandscape = _stmt.getText(_columnIndexOfArtworkLandscape)
          }
          val _tmpAgeRating: Int
          _tmpAgeRating = _stmt.getLong(_columnIndexOfAgeRating).toInt()
          val _tmpContentType: ContentType
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfContentType)
          _tmpContentType = __teaserInformationEntityConverters.nameToContentType(_tmp_2)
          val _tmpSeriesInformation: TeaserInformation.AdditionalSeriesInfo?
          if (_stmt.isNull(_columnIndexOfFormatId) && _stmt.isNull(_columnIndexOfEpisode) &&
              _stmt.isNull(_columnIndexOfTitleOverride) && _stmt.isNull(_columnIndexOfSeasonPeriodInfo)
              && _stmt.isNull(_columnIndexOfYearlyPeriodInfo)) {
            _tmpSeriesInformation = null
          } else {
            val _tmpFormatId: String
            _tmpFormatId = _stmt.getText(_columnIndexOfFormatId)
            val _tmpEpisode: Int
            _tmpEpisode = _stmt.getLong(_columnIndexOfEpisode).toInt()
            val _tmpTitleOverride: String?
            if (_stmt.isNull(_columnIndexOfTitleOverride)) {
              _tmpTitleOverride = null
            } else {
              _tmpTitleOverride = _stmt.getText(_columnIndexOfTitleOverride)
            }
            val _tmpSeasonPeriodInfo: Int?
            if (_stmt.isNull(_columnIndexOfSeasonPeriodInfo)) {
              _tmpSeasonPeriodInfo = null
            } else {
              _tmpSeasonPeriodInfo = _stmt.getLong(_columnIndexOfSeasonPeriodInfo).toInt()
            }
            val _tmpYearlyPeriodInfo: String?
            if (_stmt.isNull(_columnIndexOfYearlyPeriodInfo)) {
              _tmpYearlyPeriodInfo = null
            } else {
              _tmpYearlyPeriodInfo = _stmt.getText(_columnIndexOfYearlyPeriodInfo)
            }
            _tmpSeriesInformation = TeaserInformation.AdditionalSeriesInfo(_tmpFormatId, _tmpEpisode,
                _tmpTitleOverride, _tmpSeasonPeriodInfo, _tmpYearlyPeriodInfo)
          }
          _tmpTeaserInformation = TeaserInformation(_tmpId, _tmpTitle, _tmpDuration,
              _tmpArtworkPortrait, _tmpArtworkLandscape, _tmpAgeRating, _tmpContentType,
              _tmpSeriesInformation)
          _result = OfflineVideoDB(_tmpAccountId, _tmpPersonalizationId, _tmpUri,
              _tmpTeaserInformation, _tmpLicenses, _tmpTimestamp, _tmpState, _tmpUsageHours,
              _tmpAvailabilityDays, _tmpFirstUsage, _tmpPlayerConfigUrl)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists every row of one content type across all accounts and personalizations, read-only and
   * without a transaction.
   */
  public override fun getByContentType(contentType: ContentType): List<OfflineVideoDB> {
    val _sql: String = "SELECT * FROM OfflineVideoDB WHERE contentType = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The parameter goes through contentTypeToName, so the bound text equals what the adapters
        // stored. Comparing against any other spelling would match no rows.
        val _tmp: String = __teaserInformationEntityConverters.contentTypeToName(contentType)
        _stmt.bindText(_argIndex, _tmp)
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfPersonalizationId: Int = getColumnIndexOrThrow(_stmt, "personalizationId")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfLicenses: Int = getColumnIndexOrThrow(_stmt, "licenses")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfUsageHours: Int = getColumnIndexOrThrow(_stmt, "usageHours")
        val _columnIndexOfAvailabilityDays: Int = getColumnIndexOrThrow(_stmt, "availabilityDays")
        val _columnIndexOfFirstUsage: Int = getColumnIndexOrThrow(_stmt, "firstUsage")
        val _columnIndexOfPlayerConfigUrl: Int = getColumnIndexOrThrow(_stmt, "playerConfigUrl")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfArtworkPortrait: Int = getColumnIndexOrThrow(_stmt, "artworkPortrait")
        val _columnIndexOfArtworkLandscape: Int = getColumnIndexOrThrow(_stmt, "artworkLandscape")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfFormatId: Int = getColumnIndexOrThrow(_stmt, "formatId")
        val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
        val _columnIndexOfTitleOverride: Int = getColumnIndexOrThrow(_stmt, "titleOverride")
        val _columnIndexOfSeasonPeriodInfo: Int = getColumnIndexOrThrow(_stmt, "seasonPeriodInfo")
        val _columnIndexOfYearlyPeriodInfo: Int = getColumnIndexOrThrow(_stmt, "yearlyPeriodInfo")
        val _result: MutableList<OfflineVideoDB> = mutableListOf()
        // Each matching row becomes one list item. When nothing matches the list is empty, never
        // null.
        while (_stmt.step()) {
          val _item: OfflineVideoDB
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpPersonalizationId: String
          _tmpPersonalizationId = _stmt.getText(_columnIndexOfPersonalizationId)
          val _tmpUri: String
          _tmpUri = _stmt.getText(_columnIndexOfUri)
          val _tmpLicenses: List<License>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfLicenses)
          _tmpLicenses = __offlineVideoConverters.jsonToLicenses(_tmp_1)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpState: OfflineVideoDB.State
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfState)
          _tmpState = __offlineVideoConverters.jsonToState(_tmp_2)
          val _tmpUsageHours: Int
          _tmpUsageHours = _stmt.getLong(_columnIndexOfUsageHours).toInt()
          val _tmpAvailabilityDays: Int
          _tmpAvailabilityDays = _stmt.getLong(_columnIndexOfAvailabilityDays).toInt()
          val _tmpFirstUsage: Long
          _tmpFirstUsage = _stmt.getLong(_columnIndexOfFirstUsage)
          val _tmpPlayerConfigUrl: String
          _tmpPlayerConfigUrl = _stmt.getText(_columnIndexOfPlayerConfigUrl)
          val _tmpTeaserInformation: TeaserInformation
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpArtworkPortrait: String?
          if (_stmt.isNull(_columnIndexOfArtworkPortrait)) {
            _tmpArtworkPortrait = null
          } else {
            _tmpArtworkPortrait = _stmt.getText(_columnIndexOfArtworkPortrait)
          }
          val _tmpArtworkLandscape: String?
          if (_stmt.isNull(_columnIndexOfArtworkLandscape)) {
            _tmpArtworkLandscape = null
          } else {
            _tmpArtworkLandscape = _stmt.getText(_columnIndexOfArtworkLandscape)
          }
          val _tmpAgeRating: Int
          _tmpAgeRating = _stmt.getLong(_columnIndexOfAgeRating).toInt()
          val _tmpContentType: ContentType
          // The temporary numbering is shifted by one here only because _tmp already holds the
          // bound contentType text.
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfContentType)
          _tmpContentType = __teaserInformationEntityConverters.nameToContentType(_tmp_3)
          val _tmpSeriesInformation: TeaserInformation.AdditionalSeriesInfo?
          if (_stmt.isNull(_columnIndexOfFormatId) && _stmt.isNull(_columnIndexOfEpisode) &&
              _stmt.isNull(_columnIndexOfTitleOverride) && _stmt.isNull(_columnIndexOfSeasonPeriodInfo)
              && _stmt.isNull(_columnIndexOfYearlyPeriodInfo)) {
            _tmpSeriesInformation = null
          } else {
            val _tmpFormatId: String
            _tmpFormatId = _stmt.getText(_columnIndexOfFormatId)
            val _tmpEpisode: Int
            _tmpEpisode = _stmt.getLong(_columnIndexOfEpisode).toInt()
            val _tmpTitleOverride: String?
            if (_stmt.isNull(_columnIndexOfTitleOverride)) {
              _tmpTitleOverride = null
            } else {
              _tmpTitleOverride = _stmt.getText(_columnIndexOfTitleOverride)
            }
            val _tmpSeasonPeriodInfo: Int?
            if (_stmt.isNull(_columnIndexOfSeasonPeriodInfo)) {
              _tmpSeasonPeriodInfo = null
            } else {
              _tmpSeasonPeriodInfo = _stmt.getLong(_columnIndexOfSeasonPeriodInfo).toInt()
            }
            val _tmpYearlyPeriodInfo: String?
            if (_stmt.isNull(_columnIndexOfYearlyPeriodInfo)) {
              _tmpYearlyPeriodInfo = null
            } else {
              _tmpYearlyPeriodInfo = _stmt.getText(_columnIndexOfYearlyPeriodInfo)
            }
            _tmpSeriesInformation = TeaserInformation.AdditionalSeriesInfo(_tmpFormatId, _tmpEpisode,
                _tmpTitleOverride, _tmpSeasonPeriodInfo, _tmpYearlyPeriodInfo)
          }
          _tmpTeaserInformation = TeaserInformation(_tmpId, _tmpTitle, _tmpDuration,
              _tmpArtworkPortrait, _tmpArtworkLandscape, _tmpAgeRating, _tmpContentType,
              _tmpSeriesInformation)
          _item = OfflineVideoDB(_tmpAccountId, _tmpPersonalizationId, _tmpUri, _tmpTeaserInformation,
              _tmpLicenses, _tmpTimestamp, _tmpState, _tmpUsageHours, _tmpAvailabilityDays,
              _tmpFirstUsage, _tmpPlayerConfigUrl)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the rows whose timestamp is strictly below the given value. With 1000, a row stamped
   * 999 is included and a row stamped 1000 is not.
   */
  public override fun getOutdatedSince(timestamp: Long): List<OfflineVideoDB> {
    val _sql: String = "SELECT * FROM OfflineVideoDB WHERE timestamp < ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bound as a Long, so the comparison is numeric against the integer timestamps the
        // adapters wrote with bindLong.
        _stmt.bindLong(_argIndex, timestamp)
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfPersonalizationId: Int = getColumnIndexOrThrow(_stmt, "personalizationId")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfLicenses: Int = getColumnIndexOrThrow(_stmt, "licenses")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfUsageHours: Int = getColumnIndexOrThrow(_stmt, "usageHours")
        val _columnIndexOfAvailabilityDays: Int = getColumnIndexOrThrow(_stmt, "availabilityDays")
        val _columnIndexOfFirstUsage: Int = getColumnIndexOrThrow(_stmt, "firstUsage")
        val _columnIndexOfPlayerConfigUrl: Int = getColumnIndexOrThrow(_stmt, "playerConfigUrl")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfArtworkPortrait: Int = getColumnIndexOrThrow(_stmt, "artworkPortrait")
        val _columnIndexOfArtworkLandscape: Int = getColumnIndexOrThrow(_stmt, "artworkLandscape")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfFormatId: Int = getColumnIndexOrThrow(_stmt, "formatId")
        val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
        val _columnIndexOfTitleOverride: Int = getColumnIndexOrThrow(_stmt, "titleOverride")
        val _columnIndexOfSeasonPeriodInfo: Int = getColumnIndexOrThrow(_stmt, "seasonPeriodInfo")
        val _columnIndexOfYearlyPeriodInfo: Int = getColumnIndexOrThrow(_stmt, "yearlyPeriodInfo")
        val _result: MutableList<OfflineVideoDB> = mutableListOf()
        // Rows come back in no defined order because the query has no ORDER BY.
        while (_stmt.step()) {
          val _item: OfflineVideoDB
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpPersonalizationId: String
          _tmpPersonalizationId = _stmt.getText(_columnIndexOfPersonalizationId)
          val _tmpUri: String
          _tmpUri = _stmt.getText(_columnIndexOfUri)
          val _tmpLicenses: List<License>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfLicenses)
          _tmpLicenses = __offlineVideoConverters.jsonToLicenses(_tmp)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpState: OfflineVideoDB.State
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfState)
          _tmpState = __offlineVideoConverters.jsonToState(_tmp_1)
          val _tmpUsageHours: Int
          _tmpUsageHours = _stmt.getLong(_columnIndexOfUsageHours).toInt()
          val _tmpAvailabilityDays: Int
          _tmpAvailabilityDays = _stmt.getLong(_columnIndexOfAvailabilityDays).toInt()
          val _tmpFirstUsage: Long
          _tmpFirstUsage = _stmt.getLong(_columnIndexOfFirstUsage)
          val _tmpPlayerConfigUrl: String
          _tmpPlayerConfigUrl = _stmt.getText(_columnIndexOfPlayerConfigUrl)
          val _tmpTeaserInformation: TeaserInformation
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpArtworkPortrait: String?
          if (_stmt.isNull(_columnIndexOfArtworkPortrait)) {
            _tmpArtworkPortrait = null
          } else {
            _tmpArtworkPortrait = _stmt.getText(_columnIndexOfArtworkPortrait)
          }
          val _tmpArtworkLandscape: String?
          if (_stmt.isNull(_columnIndexOfArtworkLandscape)) {
            _tmpArtworkLandscape = null
          } else {
            _tmpArtworkLandscape = _stmt.getText(_columnIndexOfArtworkLandscape)
          }
          val _tmpAgeRating: Int
          _tmpAgeRating = _stmt.getLong(_columnIndexOfAgeRating).toInt()
          val _tmpContentType: ContentType
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfContentType)
          _tmpContentType = __teaserInformationEntityConverters.nameToContentType(_tmp_2)
          val _tmpSeriesInformation: TeaserInformation.AdditionalSeriesInfo?
          if (_stmt.isNull(_columnIndexOfFormatId) && _stmt.isNull(_columnIndexOfEpisode) &&
              _stmt.isNull(_columnIndexOfTitleOverride) && _stmt.isNull(_columnIndexOfSeasonPeriodInfo)
              && _stmt.isNull(_columnIndexOfYearlyPeriodInfo)) {
            _tmpSeriesInformation = null
          } else {
            val _tmpFormatId: String
            _tmpFormatId = _stmt.getText(_columnIndexOfFormatId)
            val _tmpEpisode: Int
            _tmpEpisode = _stmt.getLong(_columnIndexOfEpisode).toInt()
            val _tmpTitleOverride: String?
            if (_stmt.isNull(_columnIndexOfTitleOverride)) {
              _tmpTitleOverride = null
            } else {
              _tmpTitleOverride = _stmt.getText(_columnIndexOfTitleOverride)
            }
            val _tmpSeasonPeriodInfo: Int?
            if (_stmt.isNull(_columnIndexOfSeasonPeriodInfo)) {
              _tmpSeasonPeriodInfo = null
            } else {
              _tmpSeasonPeriodInfo = _stmt.getLong(_columnIndexOfSeasonPeriodInfo).toInt()
            }
            val _tmpYearlyPeriodInfo: String?
            if (_stmt.isNull(_columnIndexOfYearlyPeriodInfo)) {
              _tmpYearlyPeriodInfo = null
            } else {
              _tmpYearlyPeriodInfo = _stmt.getText(_columnIndexOfYearlyPeriodInfo)
            }
            _tmpSeriesInformation = TeaserInformation.AdditionalSeriesInfo(_tmpFormatId, _tmpEpisode,
                _tmpTitleOverride, _tmpSeasonPeriodInfo, _tmpYearlyPeriodInfo)
          }
          _tmpTeaserInformation = TeaserInformation(_tmpId, _tmpTitle, _tmpDuration,
              _tmpArtworkPortrait, _tmpArtworkLandscape, _tmpAgeRating, _tmpContentType,
              _tmpSeriesInformation)
          _item = OfflineVideoDB(_tmpAccountId, _tmpPersonalizationId, _tmpUri, _tmpTeaserInformation,
              _tmpLicenses, _tmpTimestamp, _tmpState, _tmpUsageHours, _tmpAvailabilityDays,
              _tmpFirstUsage, _tmpPlayerConfigUrl)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets the same state on every row whose uri is listed, across all accounts and
   * personalizations, and returns how many rows changed. A uri that matches no row simply adds
   * nothing to that count.
   */
  public override fun updateStateByUris(state: OfflineVideoDB.State, vararg uris: String): Int {
    // The SQL has to be assembled at call time, before performBlocking, because the number of
    // placeholders depends on how many uris were passed.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE OfflineVideoDB SET state = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE uri IN (")
    val _inputSize: Int = uris.size
    // Appends _inputSize comma-separated question marks. Three uris give IN (?,?,?), bound at
    // indexes 2, 3 and 4 after the state at index 1.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // State is encoded with the same converter used when rows are written, so the stored text
        // matches.
        val _tmp: String = __offlineVideoConverters.stateToJson(state)
        _stmt.bindText(_argIndex, _tmp)
        // The uris start at index 2 because index 1 holds the new state, and _argIndex rises by
        // one per uri.
        _argIndex = 2
        for (_item: String in uris) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // One step executes the UPDATE, which returns no rows.
        _stmt.step()
        // Reads SQLite's count of rows changed by the last statement on this same connection, and
        // that count becomes the method's result. It is taken right after the UPDATE, before any
        // other statement could replace it.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like updateStateByUris but matches the teaser id column. It is not limited to one
   * personalization, so every row carrying a listed id changes, whatever account owns it.
   */
  public override fun updateStateByVideoIds(state: OfflineVideoDB.State, vararg videoIds: String): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE OfflineVideoDB SET state = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE id IN (")
    val _inputSize: Int = videoIds.size
    // One placeholder per videoId, bound from index 2 onward after the state at index 1.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String = __offlineVideoConverters.stateToJson(state)
        _stmt.bindText(_argIndex, _tmp)
        _argIndex = 2
        for (_item: String in videoIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
        // Changed-row count of the UPDATE just run; it counts rows, not distinct ids, so one id
        // shared by two rows counts as 2.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row whose stored state text equals the converter output for state, and returns
   * the number of rows removed, which is 0 when none match.
   */
  public override fun deleteByState(state: OfflineVideoDB.State): Int {
    val _sql: String = "DELETE FROM OfflineVideoDB WHERE state = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String = __offlineVideoConverters.stateToJson(state)
        _stmt.bindText(_argIndex, _tmp)
        _stmt.step()
        // The same changed-row count as in the update methods; for a DELETE it is the number of
        // rows removed.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts rows of one personalization that have a given formatId and content type. Rows without
   * series info hold NULL in formatId, and NULL never equals a bound value, so they never count.
   */
  public override fun countByFormatAndType(
    personalizationId: String,
    formatId: String,
    contentType: ContentType,
  ): Int {
    // COUNT(*) always yields exactly one row, so the else branch below only covers a step that
    // returns no row.
    val _sql: String = "SELECT COUNT(*) FROM OfflineVideoDB WHERE personalizationId = ? AND formatId = ? AND contentType =?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, personalizationId)
        _argIndex = 2
        _stmt.bindText(_argIndex, formatId)
        _argIndex = 3
        val _tmp: String = __teaserInformationEntityConverters.contentTypeToName(contentType)
        _stmt.bindText(_argIndex, _tmp)
        val _result: Int
        if (_stmt.step()) {
          val _tmp_1: Int
          // Column 0 is the only column in a COUNT result, and its value is narrowed to Int.
          _tmp_1 = _stmt.getLong(0).toInt()
          _result = _tmp_1
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits one personalization's rows of a single format, then emits again after each write to the
   * table.
   */
  public override fun observeByFormat(personalizationId: String, formatId: String):
      Flow<List<OfflineVideoDB>> {
    // In ascending order SQLite sorts NULL first, so a row without seasonPeriodInfo comes before
    // season 1. Within a season, episodes stored as 2, 10 and 1 come out as 1, 2, 10 because they
    // are integers, and yearlyPeriodInfo only breaks ties.
    val _sql: String = "SELECT * FROM OfflineVideoDB WHERE personalizationId = ? AND formatId = ? ORDER BY seasonPeriodInfo, episode, yearlyPeriodInfo"
    return createFlow(__db, false, arrayOf("OfflineVideoDB")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, personalizationId)
        _argIndex = 2
        // formatId is bound at index 2 after personalizationId at index 1, matching the WHERE
        // clause.
        _stmt.bindText(_argIndex, formatId)
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfPersonalizationId: Int = getColumnIndexOrThrow(_stmt, "personalizationId")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfLicenses: Int = getColumnIndexOrThrow(_stmt, "licenses")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfUsageHours: Int = getColumnIndexOrThrow(_stmt, "usageHours")
        val _columnIndexOfAvailabilityDays: Int = getColumnIndexOrThrow(_stmt, "availabilityDays")
        val _columnIndexOfFirstUsage: Int = getColumnIndexOrThrow(_stmt, "firstUsage")
        val _columnIndexOfPlayerConfigUrl: Int = getColumnIndexOrThrow(_stmt, "playerConfigUrl")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfArtworkPortrait: Int = getColumnIndexOrThrow(_stmt, "artworkPortrait")
        val _columnIndexOfArtworkLandscape: Int = getColumnIndexOrThrow(_stmt, "artworkLandscape")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfFormatId: Int = getColumnIndexOrThrow(_stmt, "formatId")
        val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
        val _columnIndexOfTitleOverride: Int = getColumnIndexOrThrow(_stmt, "titleOverride")
        val _columnIndexOfSeasonPeriodInfo: Int = getColumnIndexOrThrow(_stmt, "seasonPeriodInfo")
        val _columnIndexOfYearlyPeriodInfo: Int = getColumnIndexOrThrow(_stmt, "yearlyPeriodInfo")
        val _result: MutableList<OfflineVideoDB> = mutableListOf()
        // The list keeps the season, episode and year order set by the query.
        while (_stmt.step()) {
          val _item: OfflineVideoDB
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpPersonalizationId: String
          _tmpPersonalizationId = _stmt.getText(_columnIndexOfPersonalizationId)
          val _tmpUri: String
          _tmpUri = _stmt.getText(_columnIndexOfUri)
          val _tmpLicenses: List<License>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfLicenses)
          _tmpLicenses = __offlineVideoConverters.jsonToLicenses(_tmp)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpState: OfflineVideoDB.State
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfState)
          _tmpState = __offlineVideoConverters.jsonToState(_tmp_1)
          val _tmpUsageHours: Int
          _tmpUsageHours = _stmt.getLong(_columnIndexOfUsageHours).toInt()
          val _tmpAvailabilityDays: Int
          _tmpAvailabilityDays = _stmt.getLong(_columnIndexOfAvailabilityDays).toInt()
          val _tmpFirstUsage: Long
          _tmpFirstUsage = _stmt.getLong(_columnIndexOfFirstUsage)
          val _tmpPlayerConfigUrl: String
          _tmpPlayerConfigUrl = _stmt.getText(_columnIndexOfPlayerConfigUrl)
          val _tmpTeaserInformation: TeaserInformation
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpArtworkPortrait: String?
          if (_stmt.isNull(_columnIndexOfArtworkPortrait)) {
            _tmpArtworkPortrait = null
          } else {
            _tmpArtworkPortrait = _stmt.getText(_columnIndexOfArtworkPortrait)
          }
          val _tmpArtworkLandscape: String?
          if (_stmt.isNull(_columnIndexOfArtworkLandscape)) {
            _tmpArtworkLandscape = null
          } else {
            _tmpArtworkLandscape = _stmt.getText(_columnIndexOfArtworkLandscape)
          }
          val _tmpAgeRating: Int
          _tmpAgeRating = _stmt.getLong(_columnIndexOfAgeRating).toInt()
          val _tmpContentType: ContentType
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfContentType)
          _tmpContentType = __teaserInformationEntityConverters.nameToContentType(_tmp_2)
          val _tmpSeriesInformation: TeaserInformation.AdditionalSeriesInfo?
          if (_stmt.isNull(_columnIndexOfFormatId) && _stmt.isNull(_columnIndexOfEpisode) &&
              _stmt.isNull(_columnIndexOfTitleOverride) && _stmt.isNull(_columnIndexOfSeasonPeriodInfo)
              && _stmt.isNull(_columnIndexOfYearlyPeriodInfo)) {
            _tmpSeriesInformation = null
          } else {
            val _tmpFormatId: String
            _tmpFormatId = _stmt.getText(_columnIndexOfFormatId)
            val _tmpEpisode: Int
            _tmpEpisode = _stmt.getLong(_columnIndexOfEpisode).toInt()
            val _tmpTitleOverride: String?
            if (_stmt.isNull(_columnIndexOfTitleOverride)) {
              _tmpTitleOverride = null
            } else {
              _tmpTitleOverride = _stmt.getText(_columnIndexOfTitleOverride)
            }
            val _tmpSeasonPeriodInfo: Int?
            if (_stmt.isNull(_columnIndexOfSeasonPeriodInfo)) {
              _tmpSeasonPeriodInfo = null
            } else {
              _tmpSeasonPeriodInfo = _stmt.getLong(_columnIndexOfSeasonPeriodInfo).toInt()
            }
            val _tmpYearlyPeriodInfo: String?
            if (_stmt.isNull(_columnIndexOfYearlyPeriodInfo)) {
              _tmpYearlyPeriodInfo = null
            } else {
              _tmpYearlyPeriodInfo = _stmt.getText(_columnIndexOfYearlyPeriodInfo)
            }
            _tmpSeriesInformation = TeaserInformation.AdditionalSeriesInfo(_tmpFormatId, _tmpEpisode,
                _tmpTitleOverride, _tmpSeasonPeriodInfo, _tmpYearlyPeriodInfo)
          }
          _tmpTeaserInformation = TeaserInformation(_tmpId, _tmpTitle, _tmpDuration,
              _tmpArtworkPortrait, _tmpArtworkLandscape, _tmpAgeRating, _tmpContentType,
              _tmpSeriesInformation)
          _item = OfflineVideoDB(_tmpAccountId, _tmpPersonalizationId, _tmpUri, _tmpTeaserInformation,
              _tmpLicenses, _tmpTimestamp, _tmpState, _tmpUsageHours, _tmpAvailabilityDays,
              _tmpFirstUsage, _tmpPlayerConfigUrl)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes only the firstUsage column of the rows matching personalizationId and teaser id, and
   * returns nothing. When no row matches, nothing changes and the caller is not told.
   */
  public override fun updateFirstUsage(
    videoId: String,
    personalizationId: String,
    firstUsageMillis: Long,
  ) {
    // Runs on a writable connection inside a transaction, like the other writes in this class.
    performBlocking(__db, false, true) { _connection ->
      val _sql: String =
          "UPDATE OfflineVideoDB SET firstUsage = ? WHERE personalizationId = ? AND id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // firstUsageMillis fills placeholder 1, the value after SET. personalizationId and videoId
        // follow at 2 and 3 in WHERE order, which differs from the parameter order.
        _stmt.bindLong(_argIndex, firstUsageMillis)
        _argIndex = 2
        _stmt.bindText(_argIndex, personalizationId)
        _argIndex = 3
        _stmt.bindText(_argIndex, videoId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list of entities.
     */
    public fun empty(): List<OfflineVideoDB> = emptyList()

    /**
     * Reports no converter classes that would have to be supplied from outside; both converters
     * this class uses are created in its own fields.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
