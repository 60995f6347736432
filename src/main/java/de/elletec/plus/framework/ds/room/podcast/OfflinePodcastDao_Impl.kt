/*
 * Stores and reads offline podcast data in two SQLite tables through Room. OfflinePodcastEpisodeDB
 * rows are identified by personalizationId plus rrn, and OfflinePodcastDetailsDB rows by rrn.
 * Whole-row writes go through adapters built once in init, while partial updates and deletes bind
 * their own SQL. Reads prepare a SELECT, resolve column positions by name and rebuild entities row
 * by row. Enum, content type, media type and category fields are stored as text via three
 * converter objects and the private mappers at the end, so each field's write and read must use a
 * matching pair. Suspend methods go through performSuspending, and the two Flow methods re-query
 * whenever the episode table changes.
 */
package de.elletec.plus.framework.ds.room.podcast

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.EpisodeType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.framework.ds.room.MediaTypeConverter
import de.elletec.plus.framework.ds.room.offlinevideo.OfflineVideoConverters
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Silences the three listed compiler diagnostics for the whole class; it has no effect on what the
 * code does at run time.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "ABSTRACT_PROPERTY_IN_PLACE_OF_INTERFACE", "DEPRECATION_ERROR"])
public class OfflinePodcastDao_Impl(
  __db: RoomDatabase,
) : OfflinePodcastDao {
  /**
   * Database handed to every performSuspending and createFlow call; those calls supply the
   * connection on which each statement is prepared.
   */
  private val __db: RoomDatabase

  /**
   * Turns ContentType into the text kept in the contentType column of both tables and back.
   * Writers call contentTypeToName and readers call nameToContentType, so the two must stay
   * inverse or rows will not read back as they were written.
   */
  private val __teaserInformationEntityConverters:
      OfflineVideoConverters.TeaserInformationEntityConverters

  /**
   * Packs the details row's categories list into one text column and unpacks it on read; only the
   * details table uses it.
   */
  private val __podcastConverters: OfflinePodcastConverters

  /**
   * Maps the details table's mediaType column to and from MediaType; the episode table has no such
   * column.
   */
  private val __mediaTypeConverter: MediaTypeConverter

  /**
   * Whole-row episode upsert, run by insertEpisode.
   */
  private val __upsertionAdapterOfOfflinePodcastEpisodeDB:
      EntityInsertAdapter<OfflinePodcastEpisodeDB>

  /**
   * Whole-row details upsert, shared by insertPodcastDetails and updatePodcastDetails.
   */
  private val __upsertionAdapterOfOfflinePodcastDetailsDB:
      EntityInsertAdapter<OfflinePodcastDetailsDB>

  /**
   * Rewrites every column of one episode row, found by its personalizationId and rrn; run by
   * updateEpisode.
   */
  private val __updateAdapterOfOfflinePodcastEpisodeDB:
      EntityDeleteOrUpdateAdapter<OfflinePodcastEpisodeDB>

  /**
   * Details update adapter, finding the row by rrn alone.
   */
  private val __updateAdapterOfOfflinePodcastDetailsDB:
      EntityDeleteOrUpdateAdapter<OfflinePodcastDetailsDB>
  /**
   * Creates the converters first and then the adapters. The anonymous adapters call this
   * instance's converter fields and private mappers each time they bind a row, so all of those
   * fields must be set before any DAO method runs.
   */
  init {
    this.__db = __db
    __teaserInformationEntityConverters = OfflineVideoConverters.TeaserInformationEntityConverters()
    __podcastConverters = OfflinePodcastConverters()
    __mediaTypeConverter = MediaTypeConverter()
    // INSERT OR REPLACE makes SQLite remove any row that conflicts on the table's key and write
    // the new one in its place. Every column then takes the entity's value, percentageListened and
    // downloadedDate included, and nothing is kept from the stored row.
    this.__upsertionAdapterOfOfflinePodcastEpisodeDB = object :
        EntityInsertAdapter<OfflinePodcastEpisodeDB>() {
      // These twenty column names fix the placeholder order. A new column needs an entry here, a
      // bind call at the matching index below, the same in the update adapter, and a read in each
      // query method.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `OfflinePodcastEpisodeDB` (`personalizationId`,`rrn`,`parentRrn`,`title`,`description`,`releaseDate`,`durationInSeconds`,`remoteUrl`,`number`,`coverImageUrl`,`coverImageAltText`,`contentSource`,`percentageListened`,`isCompleted`,`contentType`,`mediaTier`,`canonicalUrl`,`episodeType`,`nextEpisodeId`,`downloadedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Called once per inserted entity and fills placeholders 1 to 20 in the column order above;
      // a bind at the wrong index would silently store a value in another column.
      protected override fun bind(statement: SQLiteStatement, entity: OfflinePodcastEpisodeDB) {
        statement.bindText(1, entity.personalizationId)
        statement.bindText(2, entity.rrn)
        statement.bindText(3, entity.parentRrn)
        statement.bindText(4, entity.title)
        statement.bindText(5, entity.description)
        statement.bindText(6, entity.releaseDate)
        // Int fields are widened to Long for binding. The readers narrow them back with toInt,
        // which returns the same number because it started in Int range.
        statement.bindLong(7, entity.durationInSeconds.toLong())
        statement.bindText(8, entity.remoteUrl)
        statement.bindLong(9, entity.number.toLong())
        statement.bindText(10, entity.coverImageUrl)
        // The nullable field is copied to a local so that the null check and the bind see the same
        // value; null is written as SQL NULL, not as text.
        val _tmpCoverImageAltText: String? = entity.coverImageAltText
        if (_tmpCoverImageAltText == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpCoverImageAltText)
        }
        val _tmpContentSource: String? = entity.contentSource
        if (_tmpContentSource == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpContentSource)
        }
        statement.bindLong(13, entity.percentageListened.toLong())
        // Booleans are stored as integers: true binds 1 and false binds 0.
        val _tmp: Int = if (entity.isCompleted) 1 else 0
        statement.bindLong(14, _tmp.toLong())
        // The stored text is whatever contentTypeToName returns; the readers hand that text to
        // nameToContentType.
        statement.bindText(15,
            __teaserInformationEntityConverters.contentTypeToName(entity.contentType))
        // Stored as the enum constant's name: for example, MediaTier.FREE is written as FREE.
        statement.bindText(16, __mediaTierToString(entity.mediaTier))
        statement.bindText(17, entity.canonicalUrl)
        // Episode type is stored the same way, as BONUS, FULL or TRAILER.
        statement.bindText(18, __episodeTypeToString(entity.episodeType))
        val _tmpNextEpisodeId: String? = entity.nextEpisodeId
        if (_tmpNextEpisodeId == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpNextEpisodeId)
        }
        // downloadedDate is already a Long and is bound unchanged; the episode queries that sort
        // by it put larger values first.
        statement.bindLong(20, entity.downloadedDate)
      }
    }
    // Details upsert: a row with the same rrn is replaced as a whole, including getsNotified and
    // the two paging fields.
    this.__upsertionAdapterOfOfflinePodcastDetailsDB = object :
        EntityInsertAdapter<OfflinePodcastDetailsDB>() {
      // Nineteen columns, filled in this order by the bind method below.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `OfflinePodcastDetailsDB` (`rrn`,`title`,`description`,`publisher`,`category`,`categories`,`pageInfoHasNextPage`,`pageInfoTotalCount`,`numberOfEpisodes`,`releaseDate`,`coverImageUrl`,`coverImageAltText`,`mediaType`,`contentType`,`mediaTier`,`defaultSortOrderNewToOld`,`canonicalUrl`,`hasFreeEpisodes`,`getsNotified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OfflinePodcastDetailsDB) {
        statement.bindText(1, entity.rrn)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.description)
        statement.bindText(4, entity.publisher)
        statement.bindText(5, entity.category)
        // The whole categories list becomes a single text value; the reader calls
        // deserializePodcastCategories on it.
        statement.bindText(6, __podcastConverters.serializePodcastCategories(entity.categories))
        // pageInfoHasNextPage is stored as 1 or 0.
        val _tmp: Int = if (entity.pageInfoHasNextPage) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        statement.bindLong(8, entity.pageInfoTotalCount.toLong())
        statement.bindLong(9, entity.numberOfEpisodes.toLong())
        statement.bindText(10, entity.releaseDate)
        // Unlike in the episode table, coverImageUrl is nullable here and binds NULL when it is
        // absent.
        val _tmpCoverImageUrl: String? = entity.coverImageUrl
        if (_tmpCoverImageUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpCoverImageUrl)
        }
        val _tmpCoverImageAltText: String? = entity.coverImageAltText
        if (_tmpCoverImageAltText == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpCoverImageAltText)
        }
        // The mediaType text must be something that stringToMediaType in the same converter can
        // read back.
        statement.bindText(13, __mediaTypeConverter.mediaTypeToString(entity.mediaType))
        statement.bindText(14, __teaserInformationEntityConverters.contentTypeToName(entity.contentType))
        statement.bindText(15, __mediaTierToString(entity.mediaTier))
        // The last three booleans use the same 1/0 scheme: _tmp_1 holds the sort-order flag, and
        // _tmp_2 and _tmp_3 hold the two flags after it.
        val _tmp_1: Int = if (entity.defaultSortOrderNewToOld) 1 else 0
        statement.bindLong(16, _tmp_1.toLong())
        statement.bindText(17, entity.canonicalUrl)
        val _tmp_2: Int = if (entity.hasFreeEpisodes) 1 else 0
        statement.bindLong(18, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.getsNotified) 1 else 0
        statement.bindLong(19, _tmp_3.toLong())
      }
    }
    // Under UPDATE OR ABORT, a constraint violation cancels the statement and raises an exception.
    // If no row matches the key, nothing changes and no error is raised.
    this.__updateAdapterOfOfflinePodcastEpisodeDB = object :
        EntityDeleteOrUpdateAdapter<OfflinePodcastEpisodeDB>() {
      // SET lists all twenty columns and WHERE adds two more placeholders, so bind fills 22
      // positions.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `OfflinePodcastEpisodeDB` SET `personalizationId` = ?,`rrn` = ?,`parentRrn` = ?,`title` = ?,`description` = ?,`releaseDate` = ?,`durationInSeconds` = ?,`remoteUrl` = ?,`number` = ?,`coverImageUrl` = ?,`coverImageAltText` = ?,`contentSource` = ?,`percentageListened` = ?,`isCompleted` = ?,`contentType` = ?,`mediaTier` = ?,`canonicalUrl` = ?,`episodeType` = ?,`nextEpisodeId` = ?,`downloadedDate` = ? WHERE `personalizationId` = ? AND `rrn` = ?"

      // Positions 1 to 20 match the insert adapter's binding exactly; 21 and 22 bind the key for
      // the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: OfflinePodcastEpisodeDB) {
        statement.bindText(1, entity.personalizationId)
        statement.bindText(2, entity.rrn)
        statement.bindText(3, entity.parentRrn)
        statement.bindText(4, entity.title)
        statement.bindText(5, entity.description)
        statement.bindText(6, entity.releaseDate)
        statement.bindLong(7, entity.durationInSeconds.toLong())
        statement.bindText(8, entity.remoteUrl)
        statement.bindLong(9, entity.number.toLong())
        statement.bindText(10, entity.coverImageUrl)
        val _tmpCoverImageAltText: String? = entity.coverImageAltText
        if (_tmpCoverImageAltText == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpCoverImageAltText)
        }
        val _tmpContentSource: String? = entity.contentSource
        if (_tmpContentSource == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpContentSource)
        }
        statement.bindLong(13, entity.percentageListened.toLong())
        val _tmp: Int = if (entity.isCompleted) 1 else 0
        statement.bindLong(14, _tmp.toLong())
        statement.bindText(15,
            __teaserInformationEntityConverters.contentTypeToName(entity.contentType))
        statement.bindText(16, __mediaTierToString(entity.mediaTier))
        statement.bindText(17, entity.canonicalUrl)
        statement.bindText(18, __episodeTypeToString(entity.episodeType))
        val _tmpNextEpisodeId: String? = entity.nextEpisodeId
        if (_tmpNextEpisodeId == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpNextEpisodeId)
        }
        statement.bindLong(20, entity.downloadedDate)
        // Both key values come from the same entity, so the row is found by the entity's current
        // personalizationId and rrn. Changing either key field on the entity points the update at
        // a different, possibly absent, row rather than renaming this one.
        statement.bindText(21, entity.personalizationId)
        statement.bindText(22, entity.rrn)
      }
    }
    // Nineteen SET values, then rrn as the twentieth placeholder, used by the WHERE clause.
    this.__updateAdapterOfOfflinePodcastDetailsDB = object :
        EntityDeleteOrUpdateAdapter<OfflinePodcastDetailsDB>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `OfflinePodcastDetailsDB` SET `rrn` = ?,`title` = ?,`description` = ?,`publisher` = ?,`category` = ?,`categories` = ?,`pageInfoHasNextPage` = ?,`pageInfoTotalCount` = ?,`numberOfEpisodes` = ?,`releaseDate` = ?,`coverImageUrl` = ?,`coverImageAltText` = ?,`mediaType` = ?,`contentType` = ?,`mediaTier` = ?,`defaultSortOrderNewToOld` = ?,`canonicalUrl` = ?,`hasFreeEpisodes` = ?,`getsNotified` = ? WHERE `rrn` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: OfflinePodcastDetailsDB) {
        statement.bindText(1, entity.rrn)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.description)
        statement.bindText(4, entity.publisher)
        statement.bindText(5, entity.category)
        statement.bindText(6, __podcastConverters.serializePodcastCategories(entity.categories))
        val _tmp: Int = if (entity.pageInfoHasNextPage) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        statement.bindLong(8, entity.pageInfoTotalCount.toLong())
        statement.bindLong(9, entity.numberOfEpisodes.toLong())
        statement.bindText(10, entity.releaseDate)
        val _tmpCoverImageUrl: String? = entity.coverImageUrl
        if (_tmpCoverImageUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpCoverImageUrl)
        }
        val _tmpCoverImageAltText: String? = entity.coverImageAltText
        if (_tmpCoverImageAltText == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpCoverImageAltText)
        }
        statement.bindText(13, __mediaTypeConverter.mediaTypeToString(entity.mediaType))
        statement.bindText(14, __teaserInformationEntityConverters.contentTypeToName(entity.contentType))
        statement.bindText(15, __mediaTierToString(entity.mediaTier))
        val _tmp_1: Int = if (entity.defaultSortOrderNewToOld) 1 else 0
        statement.bindLong(16, _tmp_1.toLong())
        statement.bindText(17, entity.canonicalUrl)
        val _tmp_2: Int = if (entity.hasFreeEpisodes) 1 else 0
        statement.bindLong(18, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.getsNotified) 1 else 0
        statement.bindLong(19, _tmp_3.toLong())
        // The key is bound last, at position 20, to match the single WHERE placeholder.
        statement.bindText(20, entity.rrn)
      }
    }
  }

  /**
   * Returns the details row whose rrn equals podcastId, or null when no row has that rrn.
   */
  public override suspend fun getPodcastDetails(podcastId: String): OfflinePodcastDetailsDB? {
    val _sql: String = "SELECT * FROM OfflinePodcastDetailsDB WHERE rrn = ?"
    // Passes isReadOnly true and inTransaction false: a plain read on a read connection with no
    // transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the statement even when a column lookup or a converter throws
      // partway through.
      try {
        var _argIndex: Int = 1
        // Placeholders are numbered from 1; the single ? takes podcastId.
        _stmt.bindText(_argIndex, podcastId)
        // Column positions are looked up by name once, before stepping. getColumnIndexOrThrow
        // throws if the result lacks a name, so SELECT * works only while the table still has each
        // of these columns.
        val _columnIndexOfRrn: Int = getColumnIndexOrThrow(_stmt, "rrn")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfPublisher: Int = getColumnIndexOrThrow(_stmt, "publisher")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfPageInfoHasNextPage: Int = getColumnIndexOrThrow(_stmt,
            "pageInfoHasNextPage")
        val _columnIndexOfPageInfoTotalCount: Int = getColumnIndexOrThrow(_stmt,
            "pageInfoTotalCount")
        val _columnIndexOfNumberOfEpisodes: Int = getColumnIndexOrThrow(_stmt, "numberOfEpisodes")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfCoverImageUrl: Int = getColumnIndexOrThrow(_stmt, "coverImageUrl")
        val _columnIndexOfCoverImageAltText: Int = getColumnIndexOrThrow(_stmt, "coverImageAltText")
        val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "mediaType")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfMediaTier: Int = getColumnIndexOrThrow(_stmt, "mediaTier")
        val _columnIndexOfDefaultSortOrderNewToOld: Int = getColumnIndexOrThrow(_stmt,
            "defaultSortOrderNewToOld")
        val _columnIndexOfCanonicalUrl: Int = getColumnIndexOrThrow(_stmt, "canonicalUrl")
        val _columnIndexOfHasFreeEpisodes: Int = getColumnIndexOrThrow(_stmt, "hasFreeEpisodes")
        val _columnIndexOfGetsNotified: Int = getColumnIndexOrThrow(_stmt, "getsNotified")
        val _result: OfflinePodcastDetailsDB?
        if (_stmt.step()) {
          val _tmpRrn: String
          _tmpRrn = _stmt.getText(_columnIndexOfRrn)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpPublisher: String
          _tmpPublisher = _stmt.getText(_columnIndexOfPublisher)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpCategories: List<PodcastCategorySerializer>
          val _tmp: String
          // The categories text is turned back into a list by the converter, in whatever format
          // serializePodcastCategories wrote it.
          _tmp = _stmt.getText(_columnIndexOfCategories)
          _tmpCategories = __podcastConverters.deserializePodcastCategories(_tmp)
          val _tmpPageInfoHasNextPage: Boolean
          val _tmp_1: Int
          // Any nonzero integer reads as true: 1 gives true and 0 gives false.
          _tmp_1 = _stmt.getLong(_columnIndexOfPageInfoHasNextPage).toInt()
          _tmpPageInfoHasNextPage = _tmp_1 != 0
          val _tmpPageInfoTotalCount: Int
          // Counts are read as Long and narrowed to Int. Values written through this class began
          // as Int and come back unchanged.
          _tmpPageInfoTotalCount = _stmt.getLong(_columnIndexOfPageInfoTotalCount).toInt()
          val _tmpNumberOfEpisodes: Int
          _tmpNumberOfEpisodes = _stmt.getLong(_columnIndexOfNumberOfEpisodes).toInt()
          val _tmpReleaseDate: String
          _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpCoverImageUrl: String?
          if (_stmt.isNull(_columnIndexOfCoverImageUrl)) {
            _tmpCoverImageUrl = null
          } else {
            _tmpCoverImageUrl = _stmt.getText(_columnIndexOfCoverImageUrl)
          }
          val _tmpCoverImageAltText: String?
          if (_stmt.isNull(_columnIndexOfCoverImageAltText)) {
            _tmpCoverImageAltText = null
          } else {
            _tmpCoverImageAltText = _stmt.getText(_columnIndexOfCoverImageAltText)
          }
          val _tmpMediaType: MediaType
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfMediaType)
          // The media type text goes back through the converter that wrote it.
          _tmpMediaType = __mediaTypeConverter.stringToMediaType(_tmp_2)
          val _tmpContentType: ContentType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfContentType)
          _tmpContentType = __teaserInformationEntityConverters.nameToContentType(_tmp_3)
          val _tmpMediaTier: MediaTier
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfMediaTier)
          // __stringToMediaTier throws for any text other than PREMIUM, FREE or NOT_AVAILABLE,
          // which aborts the whole read.
          _tmpMediaTier = __stringToMediaTier(_tmp_4)
          val _tmpDefaultSortOrderNewToOld: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfDefaultSortOrderNewToOld).toInt()
          _tmpDefaultSortOrderNewToOld = _tmp_5 != 0
          val _tmpCanonicalUrl: String
          _tmpCanonicalUrl = _stmt.getText(_columnIndexOfCanonicalUrl)
          val _tmpHasFreeEpisodes: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfHasFreeEpisodes).toInt()
          _tmpHasFreeEpisodes = _tmp_6 != 0
          val _tmpGetsNotified: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfGetsNotified).toInt()
          _tmpGetsNotified = _tmp_7 != 0
          // Every constructor argument is named, so the order of the local reads above does not
          // have to follow the parameter order.
          _result = OfflinePodcastDetailsDB(
            rrn = _tmpRrn,
            title = _tmpTitle,
            description = _tmpDescription,
            publisher = _tmpPublisher,
            category = _tmpCategory,
            categories = _tmpCategories,
            pageInfoHasNextPage = _tmpPageInfoHasNextPage,
            pageInfoTotalCount = _tmpPageInfoTotalCount,
            numberOfEpisodes = _tmpNumberOfEpisodes,
            releaseDate = _tmpReleaseDate,
            coverImageUrl = _tmpCoverImageUrl,
            coverImageAltText = _tmpCoverImageAltText,
            mediaType = _tmpMediaType,
            contentType = _tmpContentType,
            mediaTier = _tmpMediaTier,
            defaultSortOrderNewToOld = _tmpDefaultSortOrderNewToOld,
            canonicalUrl = _tmpCanonicalUrl,
            hasFreeEpisodes = _tmpHasFreeEpisodes,
            getsNotified = _tmpGetsNotified,
          )
        } else {
          _result = null
        }
        // Leaves the performSuspending block with the row or null; the finally still closes the
        // statement first.
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Streams one profile's episodes, newest download first: a row with downloadedDate 200 comes
   * before one with 100.
   */
  public override fun getPodcastEpisodesFlowForProfile(personalizationId: String):
      Flow<List<OfflinePodcastEpisodeDB>> {
    val _sql: String =
        "SELECT * FROM OfflinePodcastEpisodeDB WHERE personalizationId = ? ORDER BY downloadedDate DESC"
    // createFlow watches the OfflinePodcastEpisodeDB table. Each write to it, from any DAO method,
    // re-runs this whole block and emits a newly built list. The false argument means the query
    // runs outside a transaction.
    return createFlow(__db, false, arrayOf("OfflinePodcastEpisodeDB")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The profile id is bound again on every re-run, because the block prepares a fresh
        // statement each time.
        _stmt.bindText(_argIndex, personalizationId)
        val _columnIndexOfPersonalizationId: Int = getColumnIndexOrThrow(_stmt, "personalizationId")
        val _columnIndexOfRrn: Int = getColumnIndexOrThrow(_stmt, "rrn")
        val _columnIndexOfParentRrn: Int = getColumnIndexOrThrow(_stmt, "parentRrn")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfDurationInSeconds: Int = getColumnIndexOrThrow(_stmt, "durationInSeconds")
        val _columnIndexOfRemoteUrl: Int = getColumnIndexOrThrow(_stmt, "remoteUrl")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfCoverImageUrl: Int = getColumnIndexOrThrow(_stmt, "coverImageUrl")
        val _columnIndexOfCoverImageAltText: Int = getColumnIndexOrThrow(_stmt, "coverImageAltText")
        val _columnIndexOfContentSource: Int = getColumnIndexOrThrow(_stmt, "contentSource")
        val _columnIndexOfPercentageListened: Int = getColumnIndexOrThrow(_stmt,
            "percentageListened")
        val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_stmt, "isCompleted")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfMediaTier: Int = getColumnIndexOrThrow(_stmt, "mediaTier")
        val _columnIndexOfCanonicalUrl: Int = getColumnIndexOrThrow(_stmt, "canonicalUrl")
        val _columnIndexOfEpisodeType: Int = getColumnIndexOrThrow(_stmt, "episodeType")
        val _columnIndexOfNextEpisodeId: Int = getColumnIndexOrThrow(_stmt, "nextEpisodeId")
        val _columnIndexOfDownloadedDate: Int = getColumnIndexOrThrow(_stmt, "downloadedDate")
        // A profile with no episodes yields an empty list, never null.
        val _result: MutableList<OfflinePodcastEpisodeDB> = mutableListOf()
        // Each step moves to the next row and returns false after the last one, which ends the
        // loop.
        while (_stmt.step()) {
          val _item: OfflinePodcastEpisodeDB
          val _tmpPersonalizationId: String
          _tmpPersonalizationId = _stmt.getText(_columnIndexOfPersonalizationId)
          val _tmpRrn: String
          _tmpRrn = _stmt.getText(_columnIndexOfRrn)
          val _tmpParentRrn: String
          _tmpParentRrn = _stmt.getText(_columnIndexOfParentRrn)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpReleaseDate: String
          _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpDurationInSeconds: Int
          _tmpDurationInSeconds = _stmt.getLong(_columnIndexOfDurationInSeconds).toInt()
          val _tmpRemoteUrl: String
          _tmpRemoteUrl = _stmt.getText(_columnIndexOfRemoteUrl)
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpCoverImageUrl: String
          // coverImageUrl is read without a null check here, consistent with the episode adapters
          // binding it as non-null text.
          _tmpCoverImageUrl = _stmt.getText(_columnIndexOfCoverImageUrl)
          val _tmpCoverImageAltText: String?
          if (_stmt.isNull(_columnIndexOfCoverImageAltText)) {
            _tmpCoverImageAltText = null
          } else {
            _tmpCoverImageAltText = _stmt.getText(_columnIndexOfCoverImageAltText)
          }
          val _tmpContentSource: String?
          if (_stmt.isNull(_columnIndexOfContentSource)) {
            _tmpContentSource = null
          } else {
            _tmpContentSource = _stmt.getText(_columnIndexOfContentSource)
          }
          val _tmpPercentageListened: Int
          _tmpPercentageListened = _stmt.getLong(_columnIndexOfPercentageListened).toInt()
          val _tmpIsCompleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
          // isCompleted is true for any nonzero stored value.
          _tmpIsCompleted = _tmp != 0
          val _tmpContentType_1: ContentType
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfContentType)
          _tmpContentType_1 = __teaserInformationEntityConverters.nameToContentType(_tmp_1)
          val _tmpMediaTier_1: MediaTier
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfMediaTier)
          _tmpMediaTier_1 = __stringToMediaTier(_tmp_2)
          val _tmpCanonicalUrl: String
          _tmpCanonicalUrl = _stmt.getText(_columnIndexOfCanonicalUrl)
          val _tmpEpisodeType: EpisodeType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfEpisodeType)
          // The stored text must be exactly BONUS, FULL or TRAILER. Matching is case sensitive, so
          // Full would throw and end the emission with an exception.
          _tmpEpisodeType = __stringToEpisodeType(_tmp_3)
          val _tmpNextEpisodeId: String?
          if (_stmt.isNull(_columnIndexOfNextEpisodeId)) {
            _tmpNextEpisodeId = null
          } else {
            _tmpNextEpisodeId = _stmt.getText(_columnIndexOfNextEpisodeId)
          }
          val _tmpDownloadedDate: Long
          // downloadedDate is kept as a Long with no narrowing, the same type that was bound.
          _tmpDownloadedDate = _stmt.getLong(_columnIndexOfDownloadedDate)
          _item = OfflinePodcastEpisodeDB(
            personalizationId = _tmpPersonalizationId,
            rrn = _tmpRrn,
            parentRrn = _tmpParentRrn,
            title = _tmpTitle,
            description = _tmpDescription,
            releaseDate = _tmpReleaseDate,
            durationInSeconds = _tmpDurationInSeconds,
            remoteUrl = _tmpRemoteUrl,
            number = _tmpNumber,
            coverImageUrl = _tmpCoverImageUrl,
            coverImageAltText = _tmpCoverImageAltText,
            contentSource = _tmpContentSource,
            percentageListened = _tmpPercentageListened,
            isCompleted = _tmpIsCompleted,
            contentType = _tmpContentType_1,
            mediaTier = _tmpMediaTier_1,
            canonicalUrl = _tmpCanonicalUrl,
            episodeType = _tmpEpisodeType,
            nextEpisodeId = _tmpNextEpisodeId,
            downloadedDate = _tmpDownloadedDate,
          )
          _result.add(_item)
        }
        // This list becomes the flow's next emission.
        return@createFlow _result
      } finally {
        // Closing in finally releases the statement before the next invalidation prepares a new
        // one.
        _stmt.close()
      }
    }
  }

  /**
   * Streams every episode row of every profile. There is no ORDER BY, so rows come in whatever
   * order SQLite returns, unlike the date order of the profile flow.
   */
  public override fun getAllPodcastEpisodesFlow(): Flow<List<OfflinePodcastEpisodeDB>> {
    val _sql: String = "SELECT * FROM OfflinePodcastEpisodeDB"
    // Watches the same table as the profile flow: any change to the episode table triggers a full
    // re-query.
    return createFlow(__db, false, arrayOf("OfflinePodcastEpisodeDB")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // No parameter is bound, so column positions are resolved straight away.
        val _columnIndexOfPersonalizationId: Int = getColumnIndexOrThrow(_stmt, "personalizationId")
        val _columnIndexOfRrn: Int = getColumnIndexOrThrow(_stmt, "rrn")
        val _columnIndexOfParentRrn: Int = getColumnIndexOrThrow(_stmt, "parentRrn")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfDurationInSeconds: Int = getColumnIndexOrThrow(_stmt, "durationInSeconds")
        val _columnIndexOfRemoteUrl: Int = getColumnIndexOrThrow(_stmt, "remoteUrl")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfCoverImageUrl: Int = getColumnIndexOrThrow(_stmt, "coverImageUrl")
        val _columnIndexOfCoverImageAltText: Int = getColumnIndexOrThrow(_stmt, "coverImageAltText")
        val _columnIndexOfContentSource: Int = getColumnIndexOrThrow(_stmt, "contentSource")
        val _columnIndexOfPercentageListened: Int = getColumnIndexOrThrow(_stmt,
            "percentageListened")
        val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_stmt, "isCompleted")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfMediaTier: Int = getColumnIndexOrThrow(_stmt, "mediaTier")
        val _columnIndexOfCanonicalUrl: Int = getColumnIndexOrThrow(_stmt, "canonicalUrl")
        val _columnIndexOfEpisodeType: Int = getColumnIndexOrThrow(_stmt, "episodeType")
        val _columnIndexOfNextEpisodeId: Int = getColumnIndexOrThrow(_stmt, "nextEpisodeId")
        val _columnIndexOfDownloadedDate: Int = getColumnIndexOrThrow(_stmt, "downloadedDate")
        val _result: MutableList<OfflinePodcastEpisodeDB> = mutableListOf()
        // Each row becomes one entity, using the same conversions as the profile flow.
        while (_stmt.step()) {
          val _item: OfflinePodcastEpisodeDB
          val _tmpPersonalizationId: String
          _tmpPersonalizationId = _stmt.getText(_columnIndexOfPersonalizationId)
          val _tmpRrn: String
          _tmpRrn = _stmt.getText(_columnIndexOfRrn)
          val _tmpParentRrn: String
          _tmpParentRrn = _stmt.getText(_columnIndexOfParentRrn)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpReleaseDate: String
          _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpDurationInSeconds: Int
          _tmpDurationInSeconds = _stmt.getLong(_columnIndexOfDurationInSeconds).toInt()
          val _tmpRemoteUrl: String
          _tmpRemoteUrl = _stmt.getText(_columnIndexOfRemoteUrl)
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpCoverImageUrl: String
          _tmpCoverImageUrl = _stmt.getText(_columnIndexOfCoverImageUrl)
          val _tmpCoverImageAltText: String?
          if (_stmt.isNull(_columnIndexOfCoverImageAltText)) {
            _tmpCoverImageAltText = null
          } else {
            _tmpCoverImageAltText = _stmt.getText(_columnIndexOfCoverImageAltText)
          }
          val _tmpContentSource: String?
          if (_stmt.isNull(_columnIndexOfContentSource)) {
            _tmpContentSource = null
          } else {
            _tmpContentSource = _stmt.getText(_columnIndexOfContentSource)
          }
          val _tmpPercentageListened: Int
          _tmpPercentageListened = _stmt.getLong(_columnIndexOfPercentageListened).toInt()
          val _tmpIsCompleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
          _tmpIsCompleted = _tmp != 0
          val _tmpContentType: ContentType
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfContentType)
          _tmpContentType = __teaserInformationEntityConverters.nameToContentType(_tmp_1)
          val _tmpMediaTier: MediaTier
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfMediaTier)
          _tmpMediaTier = __stringToMediaTier(_tmp_2)
          val _tmpCanonicalUrl: String
          _tmpCanonicalUrl = _stmt.getText(_columnIndexOfCanonicalUrl)
          val _tmpEpisodeType: EpisodeType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfEpisodeType)
          _tmpEpisodeType = __stringToEpisodeType(_tmp_3)
          val _tmpNextEpisodeId: String?
          if (_stmt.isNull(_columnIndexOfNextEpisodeId)) {
            _tmpNextEpisodeId = null
          } else {
            _tmpNextEpisodeId = _stmt.getText(_columnIndexOfNextEpisodeId)
          }
          val _tmpDownloadedDate: Long
          _tmpDownloadedDate = _stmt.getLong(_columnIndexOfDownloadedDate)
          _item = OfflinePodcastEpisodeDB(
            personalizationId = _tmpPersonalizationId,
            rrn = _tmpRrn,
            parentRrn = _tmpParentRrn,
            title = _tmpTitle,
            description = _tmpDescription,
            releaseDate = _tmpReleaseDate,
            durationInSeconds = _tmpDurationInSeconds,
            remoteUrl = _tmpRemoteUrl,
            number = _tmpNumber,
            coverImageUrl = _tmpCoverImageUrl,
            coverImageAltText = _tmpCoverImageAltText,
            contentSource = _tmpContentSource,
            percentageListened = _tmpPercentageListened,
            isCompleted = _tmpIsCompleted,
            contentType = _tmpContentType,
            mediaTier = _tmpMediaTier,
            canonicalUrl = _tmpCanonicalUrl,
            episodeType = _tmpEpisodeType,
            nextEpisodeId = _tmpNextEpisodeId,
            downloadedDate = _tmpDownloadedDate,
          )
          _result.add(_item)
        }
        // Emits the list, which is empty when the table has no rows.
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds episodes by rrn across all profiles. Rows are told apart by personalizationId and rrn
   * together, so one rrn can return several rows, one per profile; that is why the result is a
   * list.
   */
  public override suspend fun getPodcastEpisodeById(podcastEpisodeId: String):
      List<OfflinePodcastEpisodeDB> {
    val _sql: String = "SELECT * FROM OfflinePodcastEpisodeDB WHERE rrn = ?"
    // A read-only call outside a transaction, like getPodcastDetails.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Only rrn is bound; personalizationId is not filtered.
        _stmt.bindText(_argIndex, podcastEpisodeId)
        val _columnIndexOfPersonalizationId: Int = getColumnIndexOrThrow(_stmt, "personalizationId")
        val _columnIndexOfRrn: Int = getColumnIndexOrThrow(_stmt, "rrn")
        val _columnIndexOfParentRrn: Int = getColumnIndexOrThrow(_stmt, "parentRrn")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfDurationInSeconds: Int = getColumnIndexOrThrow(_stmt, "durationInSeconds")
        val _columnIndexOfRemoteUrl: Int = getColumnIndexOrThrow(_stmt, "remoteUrl")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfCoverImageUrl: Int = getColumnIndexOrThrow(_stmt, "coverImageUrl")
        val _columnIndexOfCoverImageAltText: Int = getColumnIndexOrThrow(_stmt, "coverImageAltText")
        val _columnIndexOfContentSource: Int = getColumnIndexOrThrow(_stmt, "contentSource")
        val _columnIndexOfPercentageListened: Int = getColumnIndexOrThrow(_stmt,
            "percentageListened")
        val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_stmt, "isCompleted")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfMediaTier: Int = getColumnIndexOrThrow(_stmt, "mediaTier")
        val _columnIndexOfCanonicalUrl: Int = getColumnIndexOrThrow(_stmt, "canonicalUrl")
        val _columnIndexOfEpisodeType: Int = getColumnIndexOrThrow(_stmt, "episodeType")
        val _columnIndexOfNextEpisodeId: Int = getColumnIndexOrThrow(_stmt, "nextEpisodeId")
        val _columnIndexOfDownloadedDate: Int = getColumnIndexOrThrow(_stmt, "downloadedDate")
        // Rows are collected in the order SQLite returns them, since this query has no ORDER BY.
        val _result: MutableList<OfflinePodcastEpisodeDB> = mutableListOf()
        while (_stmt.step()) {
          val _item: OfflinePodcastEpisodeDB
          val _tmpPersonalizationId: String
          _tmpPersonalizationId = _stmt.getText(_columnIndexOfPersonalizationId)
          val _tmpRrn: String
          _tmpRrn = _stmt.getText(_columnIndexOfRrn)
          val _tmpParentRrn: String
          _tmpParentRrn = _stmt.getText(_columnIndexOfParentRrn)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpReleaseDate: String
          _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpDurationInSeconds: Int
          _tmpDurationInSeconds = _stmt.getLong(_columnIndexOfDurationInSeconds).toInt()
          val _tmpRemoteUrl: String
          _tmpRemoteUrl = _stmt.getText(_columnIndexOfRemoteUrl)
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpCoverImageUrl: String
          _tmpCoverImageUrl = _stmt.getText(_columnIndexOfCoverImageUrl)
          val _tmpCoverImageAltText: String?
          if (_stmt.isNull(_columnIndexOfCoverImageAltText)) {
            _tmpCoverImageAltText = null
          } else {
            _tmpCoverImageAltText = _stmt.getText(_columnIndexOfCoverImageAltText)
          }
          val _tmpContentSource: String?
          if (_stmt.isNull(_columnIndexOfContentSource)) {
            _tmpContentSource = null
          } else {
            _tmpContentSource = _stmt.getText(_columnIndexOfContentSource)
          }
          val _tmpPercentageListened: Int
          _tmpPercentageListened = _stmt.getLong(_columnIndexOfPercentageListened).toInt()
          val _tmpIsCompleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
          _tmpIsCompleted = _tmp != 0
          val _tmpContentType: ContentType
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfContentType)
          _tmpContentType = __teaserInformationEntityConverters.nameToContentType(_tmp_1)
          val _tmpMediaTier: MediaTier
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfMediaTier)
          _tmpMediaTier = __stringToMediaTier(_tmp_2)
          val _tmpCanonicalUrl: String
          _tmpCanonicalUrl = _stmt.getText(_columnIndexOfCanonicalUrl)
          val _tmpEpisodeType: EpisodeType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfEpisodeType)
          _tmpEpisodeType = __stringToEpisodeType(_tmp_3)
          val _tmpNextEpisodeId: String?
          if (_stmt.isNull(_columnIndexOfNextEpisodeId)) {
            _tmpNextEpisodeId = null
          } else {
            _tmpNextEpisodeId = _stmt.getText(_columnIndexOfNextEpisodeId)
          }
          val _tmpDownloadedDate: Long
          _tmpDownloadedDate = _stmt.getLong(_columnIndexOfDownloadedDate)
          _item = OfflinePodcastEpisodeDB(
            personalizationId = _tmpPersonalizationId,
            rrn = _tmpRrn,
            parentRrn = _tmpParentRrn,
            title = _tmpTitle,
            description = _tmpDescription,
            releaseDate = _tmpReleaseDate,
            durationInSeconds = _tmpDurationInSeconds,
            remoteUrl = _tmpRemoteUrl,
            number = _tmpNumber,
            coverImageUrl = _tmpCoverImageUrl,
            coverImageAltText = _tmpCoverImageAltText,
            contentSource = _tmpContentSource,
            percentageListened = _tmpPercentageListened,
            isCompleted = _tmpIsCompleted,
            contentType = _tmpContentType,
            mediaTier = _tmpMediaTier,
            canonicalUrl = _tmpCanonicalUrl,
            episodeType = _tmpEpisodeType,
            nextEpisodeId = _tmpNextEpisodeId,
            downloadedDate = _tmpDownloadedDate,
          )
          _result.add(_item)
        }
        // Returns the list, which is empty when no profile holds an episode with this rrn.
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Overwrites every column of the stored episode whose personalizationId and rrn match the given
   * entity. handle returns a count of changed rows, which is dropped here, so the caller cannot
   * tell whether a row was found.
   */
  public override suspend fun updateEpisode(toOfflinePodcastEpisodeDB: OfflinePodcastEpisodeDB) {
    // Passes isReadOnly false and inTransaction true, so the update runs in a write transaction.
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfOfflinePodcastEpisodeDB.handle(_connection, toOfflinePodcastEpisodeDB)
    }
  }

  /**
   * Returns one podcast's downloaded episodes for every profile, newest download first. parentRrn
   * is not combined with personalizationId, so rows from all profiles share one list.
   */
  public override suspend fun getEpisodesForPodcast(parentRrn: String):
      List<OfflinePodcastEpisodeDB> {
    val _sql: String =
        "SELECT * FROM OfflinePodcastEpisodeDB WHERE parentRrn = ? ORDER BY downloadedDate DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The parent podcast's rrn is the only bound value.
        _stmt.bindText(_argIndex, parentRrn)
        val _columnIndexOfPersonalizationId: Int = getColumnIndexOrThrow(_stmt, "personalizationId")
        val _columnIndexOfRrn: Int = getColumnIndexOrThrow(_stmt, "rrn")
        val _columnIndexOfParentRrn: Int = getColumnIndexOrThrow(_stmt, "parentRrn")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfDurationInSeconds: Int = getColumnIndexOrThrow(_stmt, "durationInSeconds")
        val _columnIndexOfRemoteUrl: Int = getColumnIndexOrThrow(_stmt, "remoteUrl")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfCoverImageUrl: Int = getColumnIndexOrThrow(_stmt, "coverImageUrl")
        val _columnIndexOfCoverImageAltText: Int = getColumnIndexOrThrow(_stmt, "coverImageAltText")
        val _columnIndexOfContentSource: Int = getColumnIndexOrThrow(_stmt, "contentSource")
        val _columnIndexOfPercentageListened: Int = getColumnIndexOrThrow(_stmt,
            "percentageListened")
        val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_stmt, "isCompleted")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfMediaTier: Int = getColumnIndexOrThrow(_stmt, "mediaTier")
        val _columnIndexOfCanonicalUrl: Int = getColumnIndexOrThrow(_stmt, "canonicalUrl")
        val _columnIndexOfEpisodeType: Int = getColumnIndexOrThrow(_stmt, "episodeType")
        val _columnIndexOfNextEpisodeId: Int = getColumnIndexOrThrow(_stmt, "nextEpisodeId")
        val _columnIndexOfDownloadedDate: Int = getColumnIndexOrThrow(_stmt, "downloadedDate")
        // An empty list means no profile holds any episode of this podcast.
        val _result: MutableList<OfflinePodcastEpisodeDB> = mutableListOf()
        while (_stmt.step()) {
          val _item: OfflinePodcastEpisodeDB
          val _tmpPersonalizationId: String
          _tmpPersonalizationId = _stmt.getText(_columnIndexOfPersonalizationId)
          val _tmpRrn: String
          _tmpRrn = _stmt.getText(_columnIndexOfRrn)
          val _tmpParentRrn: String
          _tmpParentRrn = _stmt.getText(_columnIndexOfParentRrn)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpReleaseDate: String
          _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpDurationInSeconds: Int
          _tmpDurationInSeconds = _stmt.getLong(_columnIndexOfDurationInSeconds).toInt()
          val _tmpRemoteUrl: String
          _tmpRemoteUrl = _stmt.getText(_columnIndexOfRemoteUrl)
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpCoverImageUrl: String
          _tmpCoverImageUrl = _stmt.getText(_columnIndexOfCoverImageUrl)
          val _tmpCoverImageAltText: String?
          if (_stmt.isNull(_columnIndexOfCoverImageAltText)) {
            _tmpCoverImageAltText = null
          } else {
            _tmpCoverImageAltText = _stmt.getText(_columnIndexOfCoverImageAltText)
          }
          val _tmpContentSource: String?
          if (_stmt.isNull(_columnIndexOfContentSource)) {
            _tmpContentSource = null
          } else {
            _tmpContentSource = _stmt.getText(_columnIndexOfContentSource)
          }
          val _tmpPercentageListened: Int
          _tmpPercentageListened = _stmt.getLong(_columnIndexOfPercentageListened).toInt()
          val _tmpIsCompleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
          _tmpIsCompleted = _tmp != 0
          val _tmpContentType: ContentType
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfContentType)
          _tmpContentType = __teaserInformationEntityConverters.nameToContentType(_tmp_1)
          val _tmpMediaTier: MediaTier
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfMediaTier)
          _tmpMediaTier = __stringToMediaTier(_tmp_2)
          val _tmpCanonicalUrl: String
          _tmpCanonicalUrl = _stmt.getText(_columnIndexOfCanonicalUrl)
          val _tmpEpisodeType: EpisodeType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfEpisodeType)
          _tmpEpisodeType = __stringToEpisodeType(_tmp_3)
          val _tmpNextEpisodeId: String?
          if (_stmt.isNull(_columnIndexOfNextEpisodeId)) {
            _tmpNextEpisodeId = null
          } else {
            _tmpNextEpisodeId = _stmt.getText(_columnIndexOfNextEpisodeId)
          }
          val _tmpDownloadedDate: Long
          _tmpDownloadedDate = _stmt.getLong(_columnIndexOfDownloadedDate)
          _item = OfflinePodcastEpisodeDB(
            personalizationId = _tmpPersonalizationId,
            rrn = _tmpRrn,
            parentRrn = _tmpParentRrn,
            title = _tmpTitle,
            description = _tmpDescription,
            releaseDate = _tmpReleaseDate,
            durationInSeconds = _tmpDurationInSeconds,
            remoteUrl = _tmpRemoteUrl,
            number = _tmpNumber,
            coverImageUrl = _tmpCoverImageUrl,
            coverImageAltText = _tmpCoverImageAltText,
            contentSource = _tmpContentSource,
            percentageListened = _tmpPercentageListened,
            isCompleted = _tmpIsCompleted,
            contentType = _tmpContentType,
            mediaTier = _tmpMediaTier,
            canonicalUrl = _tmpCanonicalUrl,
            episodeType = _tmpEpisodeType,
            nextEpisodeId = _tmpNextEpisodeId,
            downloadedDate = _tmpDownloadedDate,
          )
          // Rows are appended in the query's date order, so the list keeps the newest-first order.
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Upserts a details row: an rrn that is not yet stored inserts a row, and an existing rrn
   * replaces the whole row.
   */
  public override suspend fun insertPodcastDetails(toOfflinePodcastDetailsDB:
      OfflinePodcastDetailsDB) {
    performSuspending(__db, false, true) { _connection ->
      __upsertionAdapterOfOfflinePodcastDetailsDB.insert(_connection, toOfflinePodcastDetailsDB)
    }
  }

  /**
   * Runs the same INSERT OR REPLACE as insertPodcastDetails. A podcast whose rrn is not stored yet
   * is therefore created rather than skipped.
   */
  public override suspend fun updatePodcastDetails(podcast: OfflinePodcastDetailsDB) {
    performSuspending(__db, false, true) { _connection ->
      __upsertionAdapterOfOfflinePodcastDetailsDB.insert(_connection, podcast)
    }
  }

  /**
   * Returns whole episode rows whose remoteUrl equals the argument, newest download first. Several
   * profiles that downloaded the same URL each add a row.
   */
  public override suspend fun getPodcastRrnByRemoteUrl(remoteUrl: String):
      List<OfflinePodcastEpisodeDB> {
    val _sql: String =
        "SELECT * FROM OfflinePodcastEpisodeDB WHERE remoteUrl = ? ORDER BY downloadedDate DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // remoteUrl is compared with = against the stored text, so only an exactly equal stored
        // value matches.
        _stmt.bindText(_argIndex, remoteUrl)
        val _columnIndexOfPersonalizationId: Int = getColumnIndexOrThrow(_stmt, "personalizationId")
        val _columnIndexOfRrn: Int = getColumnIndexOrThrow(_stmt, "rrn")
        val _columnIndexOfParentRrn: Int = getColumnIndexOrThrow(_stmt, "parentRrn")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfDurationInSeconds: Int = getColumnIndexOrThrow(_stmt, "durationInSeconds")
        val _columnIndexOfRemoteUrl: Int = getColumnIndexOrThrow(_stmt, "remoteUrl")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfCoverImageUrl: Int = getColumnIndexOrThrow(_stmt, "coverImageUrl")
        val _columnIndexOfCoverImageAltText: Int = getColumnIndexOrThrow(_stmt, "coverImageAltText")
        val _columnIndexOfContentSource: Int = getColumnIndexOrThrow(_stmt, "contentSource")
        val _columnIndexOfPercentageListened: Int = getColumnIndexOrThrow(_stmt,
            "percentageListened")
        val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_stmt, "isCompleted")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfMediaTier: Int = getColumnIndexOrThrow(_stmt, "mediaTier")
        val _columnIndexOfCanonicalUrl: Int = getColumnIndexOrThrow(_stmt, "canonicalUrl")
        val _columnIndexOfEpisodeType: Int = getColumnIndexOrThrow(_stmt, "episodeType")
        val _columnIndexOfNextEpisodeId: Int = getColumnIndexOrThrow(_stmt, "nextEpisodeId")
        val _columnIndexOfDownloadedDate: Int = getColumnIndexOrThrow(_stmt, "downloadedDate")
        val _result: MutableList<OfflinePodcastEpisodeDB> = mutableListOf()
        while (_stmt.step()) {
          val _item: OfflinePodcastEpisodeDB
          val _tmpPersonalizationId: String
          _tmpPersonalizationId = _stmt.getText(_columnIndexOfPersonalizationId)
          val _tmpRrn: String
          _tmpRrn = _stmt.getText(_columnIndexOfRrn)
          val _tmpParentRrn: String
          _tmpParentRrn = _stmt.getText(_columnIndexOfParentRrn)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpReleaseDate: String
          _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpDurationInSeconds: Int
          _tmpDurationInSeconds = _stmt.getLong(_columnIndexOfDurationInSeconds).toInt()
          val _tmpRemoteUrl: String
          _tmpRemoteUrl = _stmt.getText(_columnIndexOfRemoteUrl)
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpCoverImageUrl: String
          _tmpCoverImageUrl = _stmt.getText(_columnIndexOfCoverImageUrl)
          val _tmpCoverImageAltText: String?
          if (_stmt.isNull(_columnIndexOfCoverImageAltText)) {
            _tmpCoverImageAltText = null
          } else {
            _tmpCoverImageAltText = _stmt.getText(_columnIndexOfCoverImageAltText)
          }
          val _tmpContentSource: String?
          if (_stmt.isNull(_columnIndexOfContentSource)) {
            _tmpContentSource = null
          } else {
            _tmpContentSource = _stmt.getText(_columnIndexOfContentSource)
          }
          val _tmpPercentageListened: Int
          _tmpPercentageListened = _stmt.getLong(_columnIndexOfPercentageListened).toInt()
          val _tmpIsCompleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
          _tmpIsCompleted = _tmp != 0
          val _tmpContentType: ContentType
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfContentType)
          _tmpContentType = __teaserInformationEntityConverters.nameToContentType(_tmp_1)
          val _tmpMediaTier: MediaTier
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfMediaTier)
          _tmpMediaTier = __stringToMediaTier(_tmp_2)
          val _tmpCanonicalUrl: String
          _tmpCanonicalUrl = _stmt.getText(_columnIndexOfCanonicalUrl)
          val _tmpEpisodeType: EpisodeType
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfEpisodeType)
          _tmpEpisodeType = __stringToEpisodeType(_tmp_3)
          val _tmpNextEpisodeId: String?
          if (_stmt.isNull(_columnIndexOfNextEpisodeId)) {
            _tmpNextEpisodeId = null
          } else {
            _tmpNextEpisodeId = _stmt.getText(_columnIndexOfNextEpisodeId)
          }
          val _tmpDownloadedDate: Long
          _tmpDownloadedDate = _stmt.getLong(_columnIndexOfDownloadedDate)
          _item = OfflinePodcastEpisodeDB(
            personalizationId = _tmpPersonalizationId,
            rrn = _tmpRrn,
            parentRrn = _tmpParentRrn,
            title = _tmpTitle,
            description = _tmpDescription,
            releaseDate = _tmpReleaseDate,
            durationInSeconds = _tmpDurationInSeconds,
            remoteUrl = _tmpRemoteUrl,
            number = _tmpNumber,
            coverImageUrl = _tmpCoverImageUrl,
            coverImageAltText = _tmpCoverImageAltText,
            contentSource = _tmpContentSource,
            percentageListened = _tmpPercentageListened,
            isCompleted = _tmpIsCompleted,
            contentType = _tmpContentType,
            mediaTier = _tmpMediaTier,
            canonicalUrl = _tmpCanonicalUrl,
            episodeType = _tmpEpisodeType,
            nextEpisodeId = _tmpNextEpisodeId,
            downloadedDate = _tmpDownloadedDate,
          )
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets only percentageListened on one profile's copy of an episode; every other column,
   * isCompleted included, keeps its stored value.
   */
  public override suspend fun updateProgress(
    personalizationId: String,
    podcastEpisodeId: String,
    progressPercentage: Int,
  ) {
    // The placeholder order differs from the parameter order: the percentage comes first, then
    // rrn, then personalizationId.
    val _sql: String =
        "UPDATE OfflinePodcastEpisodeDB SET percentageListened = ? WHERE rrn = ? AND personalizationId = ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // progressPercentage is written as given, with no range applied, so 150 or -5 would be
        // stored unchanged.
        _stmt.bindLong(_argIndex, progressPercentage.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, podcastEpisodeId)
        _argIndex = 3
        _stmt.bindText(_argIndex, personalizationId)
        // One step runs the UPDATE. If no row matches, nothing changes and no exception is thrown.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every details row whose rrn is not in parentRrns, keeping only the listed podcasts.
   * This statement does not touch episode rows.
   */
  public override suspend fun deletePodcastDetailsNotIn(parentRrns: Set<String>) {
    // The SQL is built on each call, because the number of placeholders depends on the size of the
    // set.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM OfflinePodcastDetailsDB WHERE rrn NOT IN (")
    val _inputSize: Int = parentRrns.size
    // Adds one ? per element, separated by commas: three rrns give NOT IN (?,?,?). An empty set
    // gives NOT IN (), which SQLite accepts and which is true for every row, so every details row
    // is deleted.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds in the set's iteration order, at positions 1 to size; the order does not change
        // the NOT IN result.
        for (_item: String in parentRrns) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A single step runs the DELETE in the write transaction that performSuspending opened.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Upserts one episode. A row that conflicts on the table's key is replaced whole, so its stored
   * percentageListened is lost unless the entity carries the same value.
   */
  public override suspend fun insertEpisode(episode: OfflinePodcastEpisodeDB) {
    performSuspending(__db, false, true) { _connection ->
      __upsertionAdapterOfOfflinePodcastEpisodeDB.insert(_connection, episode)
    }
  }

  /**
   * Removes one profile's copy of an episode; rows of other profiles with the same rrn remain.
   */
  public override suspend fun deleteEpisodeForProfile(episodeId: String,
      personalizationId: String) {
    val _sql: String =
        "DELETE FROM OfflinePodcastEpisodeDB WHERE rrn = ? AND personalizationId = ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The episode id goes to the rrn placeholder, and personalizationId goes to the second.
        _stmt.bindText(_argIndex, episodeId)
        _argIndex = 2
        _stmt.bindText(_argIndex, personalizationId)
        // Deleting a row that does not exist is not an error; step just changes nothing.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Turns an EpisodeType into its stored text. The when must cover every EpisodeType constant, so
   * a new constant makes this fail to compile until it gets a string here and in the reverse
   * mapper.
   */
  private fun __episodeTypeToString(value: EpisodeType): String = when (value) {
    EpisodeType.BONUS -> "BONUS"
    EpisodeType.FULL -> "FULL"
    EpisodeType.TRAILER -> "TRAILER"
  }

  /**
   * Reverse of the mapper above. Any other text, including another letter case or surrounding
   * spaces, throws IllegalArgumentException with the value in its message, and that aborts the
   * read that met the row.
   */
  private fun __stringToEpisodeType(value: String): EpisodeType = when (value) {
    "BONUS" -> EpisodeType.BONUS
    "FULL" -> EpisodeType.FULL
    "TRAILER" -> EpisodeType.TRAILER
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
  }

  /**
   * Turns a MediaTier into its stored text. Both tables use it, and it must cover every constant
   * just as the episode type mapper does.
   */
  private fun __mediaTierToString(value: MediaTier): String = when (value) {
    MediaTier.PREMIUM -> "PREMIUM"
    MediaTier.FREE -> "FREE"
    MediaTier.NOT_AVAILABLE -> "NOT_AVAILABLE"
  }

  /**
   * Turns stored text into a MediaTier: NOT_AVAILABLE gives MediaTier.NOT_AVAILABLE, while Free or
   * an empty value throws.
   */
  private fun __stringToMediaTier(value: String): MediaTier = when (value) {
    "PREMIUM" -> MediaTier.PREMIUM
    "FREE" -> MediaTier.FREE
    "NOT_AVAILABLE" -> MediaTier.NOT_AVAILABLE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
  }

  public companion object {
    /**
     * Lists no converter classes for the database to supply, because every converter this class
     * uses is created in init.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
