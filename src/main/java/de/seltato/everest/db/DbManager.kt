/*
 * Keeps a greenDAO-backed SQLite store of Format rows in one shared object that loads, queries and
 * wipes those rows, and derives genre lists from them. Every query or write first calls
 * openReadDatabase or openWritableDatabase, which replace the shared database, DaoMaster,
 * DaoSession and AsyncSession fields, so initHelper has to run before anything else. Reads are
 * synchronous and clear the session's identity scope afterwards, while inserts and deletes go
 * through the async session. Genre names are split out of each format's comma-separated genres
 * field and kept sorted in a shared list headed by "Alle Genres".
 */
package de.seltato.everest.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import de.greenrobot.dao.async.AsyncOperation
import de.greenrobot.dao.async.AsyncOperationListener
import de.greenrobot.dao.async.AsyncSession
import de.greenrobot.dao.query.WhereCondition
import de.seltato.everest.db.gen.DaoMaster
import de.seltato.everest.db.gen.DaoSession
import de.seltato.everest.db.gen.Format
import de.seltato.everest.db.gen.FormatDao
import de.seltato.everest.util.AppEvents
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

object DbManager: AsyncOperationListener {
    /**
     * Shared genre cache rebuilt by collectGenres; getGenres hands out this same instance, so
     * callers see later rebuilds.
     */
    private val genres = ArrayList<String>()
    private val pendingOperations = CopyOnWriteArrayList<AsyncOperation>()
    private var daoSession: DaoSession? = null
    private var asyncSession: AsyncSession? = null
    private var database: SQLiteDatabase? = null
    lateinit var daoMaster: DaoMaster
    lateinit var helper: DbUpgradeHelper

    /**
     * Must run before any open or query call, since helper is lateinit; otherwise the access
     * throws, and the query methods catch that and return an empty result.
     */
    fun initHelper(context: Context){
        helper =  DbUpgradeHelper(context, "everest-db.sqlite", null)
    }

    /**
     * Re-queries every format on each call and rebuilds the shared cache in place; with no formats
     * stored, collectGenres returns early and the list keeps its previous contents, which are
     * empty on first use.
     */
    fun getGenres(): ArrayList<String> {
        val formats = listAllFormats(null)
        collectGenres(formats, genres)

        return genres
    }

    /**
     * Collects into a fresh list, so the shared cache is untouched; a station of "alle" yields
     * genres across all formats.
     */
    fun getGenresByStation(stationId: String): ArrayList<String> {
        val formats = listFormatsByStation(stationId, null)
        val result = ArrayList<String>()

        collectGenres(formats, result)
        return result
    }

    /**
     * Called by the async session when one of its operations finishes.
     */
    override fun onAsyncOperationCompleted(operation: AsyncOperation) {
        pendingOperations.remove(operation)
    }

    @Synchronized
    fun dropDatabase(){
        try {
            openWritableDatabase()
            // Passing true lets the drop skip tables that do not exist.
            DaoMaster.dropAllTables(database, true)

            // Recreates the empty schema so later queries still find their tables.
            helper.onCreate(database)
            // Only queued on the async session and not awaited, so it may still be running when
            // this method returns.
            asyncSession?.deleteAll(Format::class.java)
        }catch (e: Exception){
            Timber.e("dropDatabase: $e")
        }
    }


    /**
     * Builds a new DaoMaster, DaoSession and AsyncSession on each call, so every query runs in a
     * new session with an empty identity scope and the listener is registered again.
     */
    fun openReadDatabase(){
        database = helper.readableDatabase
        daoMaster = DaoMaster(database)
        daoSession = daoMaster.newSession()
        asyncSession = daoSession!!.startAsyncSession()
        asyncSession?.setListener(this)
    }

    fun openWritableDatabase(){
        database = helper.writableDatabase
        daoMaster = DaoMaster(database)
        daoSession = daoMaster.newSession()
        asyncSession = daoSession?.startAsyncSession()
        asyncSession?.setListener(this)
    }

    @Synchronized
    fun bulkInsertFormats(formats: Formats) {
        try {
            // An empty list does nothing: no insert, no genre rebuild and no DbFormatsAddedEvent.
            if (formats.formatList.isNotEmpty()){
                val startTime = System.currentTimeMillis()
                Timber.d("bulkInsertFormats: Started")
                openWritableDatabase()
                // Inserts every row in one transaction on the async session's worker; the waits
                // below block this thread until it is done.
                asyncSession?.insertInTx(Format::class.java, formats.formatList)

                // The one-second wait is followed by an unbounded one, so the method continues
                // only after the insert completes, however long it takes.
                asyncSession?.waitForCompletion(1000)
                asyncSession?.waitForCompletion()

                // Drops cached entity objects so later reads load fresh rows.
                daoSession?.clearIdentityScope()
                val endTime = System.currentTimeMillis()
                Timber.d("bulkInsertFormats: Finished: ${endTime - startTime}ms")

                // Refreshes the shared genre cache from the new data before listeners are told
                // that formats were added.
                collectGenres(listAllFormats(null), genres)
                EventBus.getDefault().post(AppEvents().DbFormatsAddedEvent())
            }
        } catch (e: Exception) {
            Timber.e("bulkInsertFormats: $e")
        }
    }

    @Synchronized
    private fun listAllFormats(genre: String?): List<Format> {
        // Stays empty if anything throws, so failures show up as an empty list.
        var filteredFormats: List<Format> = ArrayList()
        try {
            openReadDatabase()

            var queryBuilder = daoSession!!.formatDao.queryBuilder()
            // Null or "Alle Genres" means no filter; LIKE with wildcards on both sides matches
            // substrings, e.g. "Drama" matches "Krimi,Drama" and also "Dramaserie".
            if (genre != null && genre != "Alle Genres" && genre != "watchbox") {
                val conditions = ArrayList<WhereCondition>()
                conditions.add(FormatDao.Properties.Genres.like("%$genre%"))
                queryBuilder = QueryBuilderUtil.applyConditions(queryBuilder, conditions)
            } else if(genre != null && genre == "watchbox"){
                val conditions = ArrayList<WhereCondition>()
                conditions.add(FormatDao.Properties.Station.`in`(*arrayOf<Any>("watchbox")))
                queryBuilder = QueryBuilderUtil.applyConditions(queryBuilder, conditions)
            }

            // Every branch ends here, so results are always sorted ascending by title.
            filteredFormats = queryBuilder.orderAsc(FormatDao.Properties.Title).list()
            daoSession?.clearIdentityScope()
        } catch (e: Exception) {
            Timber.d("listAllFormats: $e")
        }
        
        return filteredFormats
    }

    @Synchronized
    fun listFormatsLimited(genre: String?, amount: Int): List<Format> {
        var filteredFormats: List<Format> = ArrayList()
        try {
            openReadDatabase()

            var queryBuilder = daoSession!!.formatDao.queryBuilder()
            // Unlike listAllFormats, "watchbox" gets no special case here and is matched as a
            // genre.
            if (genre != null && genre != "Alle Genres") {
                val conditions = ArrayList<WhereCondition>()
                // Only the first comma-separated part filters the query: "Drama,Krimi" becomes
                // LIKE %Drama%.
                val parentGenre = genre.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                if(parentGenre.isNotEmpty()){
                    conditions.add(FormatDao.Properties.Genres.like("%${parentGenre[0]}%"))
                }

                queryBuilder = QueryBuilderUtil.applyConditions(queryBuilder, conditions)
            }

            // limit(amount) caps the row count after sorting by title.
            filteredFormats = queryBuilder.orderAsc(FormatDao.Properties.Title).limit(amount).list()
            daoSession?.clearIdentityScope()
        } catch (e: Exception) {
            Timber.d("listAllFormats: $e")
        }

        return filteredFormats
    }

    @Synchronized
    fun hasFormats(): Boolean {
        // Loads all formats just to test for emptiness.
        return listAllFormats(null).isNotEmpty()
    }

    @Synchronized
    fun listFormatsByStation(station: String?, genre: String?): List<Format> {
        var filteredFormats: List<Format> = ArrayList()

        try {
            openReadDatabase()

            var queryBuilder = daoSession!!.formatDao.queryBuilder()
            // Null or "alle" delegates to listAllFormats, which applies its watchbox handling and
            // clears the identity scope itself before this early return.
            if (station == null || station == "alle") {
                filteredFormats = listAllFormats(genre)
                return filteredFormats
            } else {
                val conditions = ArrayList<WhereCondition>()
                // The station is lower-cased before the equality test, so only rows whose stored
                // station equals the lower-cased text match.
                val stationConf = FormatDao.Properties.Station.eq(station.toLowerCase())
                if(genre != null && genre != "Alle Genres") {
                    val genreConf = FormatDao.Properties.Genres.like("%${genre}%")
                    // Station and genre are joined with AND into one condition, so applyConditions
                    // receives a single entry and uses where rather than whereOr.
                    conditions.add(queryBuilder.and(stationConf, genreConf))
                }else{
                    conditions.add(stationConf)
                }

                queryBuilder = QueryBuilderUtil.applyConditions(queryBuilder, conditions)
            }

            filteredFormats = queryBuilder.orderAsc(FormatDao.Properties.Title).list()
            daoSession?.clearIdentityScope()
        } catch (e: Exception) {
            Timber.d("listFormatsByStation: $e")
        }

        return filteredFormats
    }

    @Synchronized
    fun searchFormats(searchInput: String): List<Format> {
        var filteredFormats: List<Format> = ArrayList()
        try {
            openReadDatabase()

            var queryBuilder = daoSession!!.formatDao.queryBuilder()
            // Title and alias are matched as substrings in one OR condition; the title pattern
            // lower-cases the input, while the alias pattern keeps it as typed.
            val or = ArrayList<WhereCondition>()
            or.add(
                queryBuilder.or(
                    FormatDao.Properties.Title.like("%${searchInput.toLowerCase()}%"),
                    FormatDao.Properties.SearchAliasName.like("%$searchInput%")
                )
            )

            queryBuilder = QueryBuilderUtil.applyConditions(queryBuilder, or)
            filteredFormats = queryBuilder.orderAsc(FormatDao.Properties.Title).list()
            daoSession?.clearIdentityScope()
        } catch (e: Exception) {
            Timber.d("searchFormats: $e")
        }

        return filteredFormats
    }

    private fun collectGenres(formats: List<Format>?, genres: MutableList<String>) {
        // Null or empty input returns before clear, leaving the target list as it was.
        if (formats.isNullOrEmpty()) return

        genres.clear()

        for (i in formats.indices) {
            // Formats without genres are skipped.
            val tmpGenres = formats[i].genres ?: continue

            // The genres of a format are stored as a comma-separated list
            val formatGenres = tmpGenres.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (genre in formatGenres) {
                // Pieces are not trimmed, and contains keeps each genre only once; "Krimi,Drama"
                // and "Drama" give Krimi and Drama.
                if (!genres.contains(genre)) {
                    genres.add(genre)
                }
            }
        }

        // Sorting comes first and "Alle Genres" is then put at index 0, so it always heads the
        // list; the example gives [Alle Genres, Drama, Krimi].
        genres.sort()
        genres.add(0, "Alle Genres")
    }

    fun filterGenres(searchInput: String): ArrayList<String> {
        // Copies the cache so that removing the leading entry leaves the shared list intact.
        val dbGenres = ArrayList(getGenres())
        if (dbGenres.isNotEmpty()) {
            // Whenever collectGenres has filled the list, index 0 holds "Alle Genres".
            dbGenres.removeAt(0)
        }

        val filteredGenres = ArrayList<String>()
        for (genre in dbGenres) {
            // Case-insensitive substring test; an empty search returns every genre.
            if (genre.toLowerCase().contains(searchInput.toLowerCase())) {
                filteredGenres.add(genre)
            }
        }

        return filteredGenres
    }
}
