/*
 * Routes callbacks from many unrelated interfaces through one class: each instance holds a
 * receiver in target and an integer kind, and every method casts target to the type it needs,
 * branching on kind where one method serves several behaviours. The covered work includes menu
 * clicks and navigation, camera pinch zoom, rotation and stray images, Firestore client and query
 * construction, listener registration, a gzip JSON upload over HTTP, index backfilling and app
 * theme selection. The two constructor fields are the only per-instance state. A method called on
 * an instance whose target has a different type fails with ClassCastException at its first cast.
 */
package app.capture

import A0.N1_2
import B.h0_2
import B.i0_2
import J8.D_2
import L8.B_2
import O0.s_2
import O5.g0_2
import O5.k0_2
import P2.M_2
import R3.N_2
import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.camera.view.A_2
import androidx.camera.view.PreviewView
import androidx.navigation.fragment.NavHostFragment
import archive.ArchivedObjectItem
import app.archive.ArchivedObjectsFragment
import b9.G_2
import b9.H_2
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment
import com.jalrezo.masterapp.enums.AppTheme
import com.jalrezo.masterapp.projects.archive.ArchivedObjectsViewModel
import com.jalrezo.masterapp.projects.detail.BatchCompletedFragment
import com.jalrezo.masterapp.projects.detail.BatchNotesFragment
import com.jalrezo.masterapp.settings.views.SettingsFragment
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.encoders.EncodingException
import com.google.firebase.firestore.FirebaseFirestore
import databinding.NavHostActivityBinding
import androidx.core.view.WindowInsetsCompat
import i2.r_2
import i8.u_2
import j9.y_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Collections
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import m.Q0_2
import m.u1_2
import main.MenuItemClickedListener
import main.NavHostActivity
import main.WindowInsetsHandler
import v0.v_2
import util.t_2
import util.x0_2

/**
 * Shared implementation of several callback interfaces; [kind] selects the
 * behaviour and [target] is the captured receiver.
 */
class ActionDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) :
    h0_2,
    Q0_2,
    androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?>,
    Continuation<Any?, Any?>,
    R8.a_2<Any?>,
    u1_2,
    P8.o_2<Any?, Any?>,
    r_2,
    F.a_2<Any?, Any?>,
    j8.d_2<Any?>,
    F7.l_2,
    h7.a_2<Any?>,
    androidx.camera.view.q_2,
    Z6.e_2<Any?, Any?> {

    /**
     * Passes the clicked item and the target, cast to M_2, to androidx.navigation.ui.b_2.c and
     * returns that call's boolean unchanged.
     */
    override fun a(item: MenuItem): Boolean {
        val navController = target as M_2
        return androidx.navigation.ui.b_2.c(item, navController)
    }

    /**
     * Kind 3 builds a J8.r_2 from the FirebaseFirestore target's fields and the queue passed in.
     * Every other kind treats the argument as a G_2 event and returns its H_2.b.D encoding as
     * bytes.
     */
    override fun apply_2(o: Any?): Any? {
        when (kind) {
            3 -> {
                val firestore = target as FirebaseFirestore
                val asyncQueue = o as P8.f_2
                // The J8.r_2 is constructed while holding the monitor of firestore.i, so the build
                // runs one at a time with any other code that locks the same object; the
                // synchronized block's value is what apply_2 returns.
                return synchronized(firestore.i) {
                    val databaseInfo = v_2(18, firestore.c, firestore.d)
                    J8.r_2(
                        firestore.b,
                        databaseInfo,
                        firestore.e,
                        firestore.f,
                        asyncQueue,
                        firestore.j,
                        D_2(firestore.h)
                    )
                }
            }
            else -> {
                val event = o as G_2
                val json = H_2.b.D(event)
                // The logged text is fixed and does not depend on the event's contents.
                Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
                // The JSON string is encoded as UTF-8, so non-ASCII characters become multi-byte
                // sequences.
                return json.toByteArray(Charsets.UTF_8)
            }
        }
    }

    /**
     * Takes at most one image from the reader and closes it immediately instead of passing it on;
     * when reader.b() returns null nothing is logged or closed.
     */
    override fun b(reader: i0_2) {
        try {
            val image = reader.b()
            if (image != null) {
                w3.g_2.q()
                i0.j_2.A("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: $image")
                image.close()
            }
        } catch (e: IllegalStateException) {
            // ignored
        }
    }

    /** Sends a gzip-compressed JSON batch and maps the response to a result. */
    fun sendRequest(o: Any?): a7.c_2 {
        // Request a supplies the URL, b the payload and c an optional API key; the backend
        // supplies the encoder in a and the read timeout in g.
        val request = o as a7.b_2
        val backend = target as a7.d_2
        val url = request.a
        val tag = D.h.p("CctTransportBackend")
        // Priority 4 is Log.INFO, so the URL is logged only when INFO is enabled for the tag.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = request.a.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30000 ms (30 seconds), while the read timeout comes from
        // the backend's g field.
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(backend.g)
        connection.setDoOutput(true)
        // Redirects are not followed automatically; a 301, 302 or 307 is turned into a result
        // carrying the Location URL further down.
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // The body is sent gzip-compressed, and the response may come back gzip-encoded too, which
        // is checked when it is read.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.c
        // The API key header is added only when the request carries a key; a null key sends no
        // such header.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // Closing the GZIPOutputStream when its use block ends writes the gzip trailer before
            // the connection's output stream is closed, so the body reaches the server as a
            // complete gzip stream.
            connection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoder = backend.a
                    val payload = request.b
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoder.b as E8.d_2
                    val jsonWriter = E8.e_2(writer, config.a, config.b, config.c, config.d)
                    // The payload is encoded, c() is called on the writer, then the inner
                    // BufferedWriter is flushed; it is never closed itself, so without the flush
                    // buffered characters would not reach the gzip stream.
                    jsonWriter.a(payload)
                    jsonWriter.c()
                    jsonWriter.b.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are subclasses of IOException, so they
            // must be caught before the IOException clause to map to 500 instead of 400.
            D.h.i(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return a7.c_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            D.h.i(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return a7.c_2(500, null, 0L)
        } catch (e: EncodingException) {
            // Encoding failures and any other I/O failure while writing the body produce status
            // 400 with no redirect URL and 0 as the third value.
            D.h.i(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return a7.c_2(400, null, 0L)
        } catch (e: IOException) {
            D.h.i(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return a7.c_2(400, null, 0L)
        }
        // The status is read only after the body has been written without error.
        val responseCode = connection.getResponseCode()
        val statusTag = D.h.p("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        D.h.g(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        D.h.g(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
        // Only 301, 302 and 307 are treated as redirects; the result holds the Location header as
        // a URL and the body is not read.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val location = connection.getHeaderField("Location")
            return a7.c_2(responseCode, URL(location), 0L)
        }
        // Any other non-200 code is returned as is, without reading the response body.
        if (responseCode != 200) {
            return a7.c_2(responseCode, null, 0L)
        }
        connection.getInputStream().use { inputStream ->
            val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            stream.use {
                // The body is parsed by b7.v_2.a and its field a becomes the result's third value;
                // for example a 200 whose parsed value is 5000 yields c_2(200, null, 5000).
                val nextRequestMillis = b7.v_2.a(BufferedReader(InputStreamReader(it))).a
                return a7.c_2(responseCode, null, nextRequestMillis)
            }
        }
    }

    fun removeListener() {
        // The secondary constructor stores a Function2 as n_2 with kind 15, and this method
        // expects such a target.
        val listener = target as kotlin.jvm.internal.n_2
        // The list is reassigned, not mutated in place, while SnapshotKt.lock is held.
        synchronized(s_2.b) {
            s_2.g = kotlin.collections.s_2.s0(s_2.g, listener)
        }
    }

    /**
     * Called with the credentials provider's monitor held throughout, so the stored instance in j,
     * the d0() call and the listener registration happen as one step relative to other code
     * locking the same provider.
     */
    override fun e(provider: R8.c_2<Any?>) {
        val credentialsProvider = target as I8.e_2
        synchronized(credentialsProvider) {
            credentialsProvider.j = provider.get() as i8.a_2
            credentialsProvider.d0()
            // Whatever provider.get() returned is cast to FirebaseAuth here, so any other type
            // fails at this point after j and d0() have already been updated.
            val auth = credentialsProvider.j as FirebaseAuth
            val listener = credentialsProvider.i
            // A null listener in i throws here, before the FirebaseAuth listener list is touched.
            Preconditions.checkNotNull(listener)
            val listeners = auth.c
            listeners.add(listener)
            // auth.r is created lazily under the FirebaseAuth monitor, so concurrent callers share
            // one instance; it is built from auth.a, which must not be null.
            val counter: u_2 = synchronized(auth) {
                if (auth.r == null) {
                    auth.r = u_2(Preconditions.checkNotNull(auth.a))
                }
                auth.r
            }
            // The counter receives the list size after the add; for example, registering into an
            // empty list passes 1.
            counter.a(listeners.size)
        }
    }

    /** Applies a pinch gesture to the camera zoom ratio, clamped to the supported range. */
    fun onPinchZoom(event: t_2) {
        // Events other than Y.b_2 are ignored, as is a view without a controller in g0.
        val previewView = target as PreviewView
        if (event is Y.b_2) {
            val controller = previewView.g0
            if (controller != null) {
                // Zooming happens only when controller.h() is true and pinch zoom is enabled in s;
                // each failed check just logs.
                if (!controller.h()) {
                    i0.j_2.A("CameraController", "Use cases not attached to camera.")
                } else if (!controller.s) {
                    i0.j_2.j("CameraController", "Pinch to zoom disabled.")
                } else {
                    val scale = event.p
                    i0.j_2.j("CameraController", "Pinch to zoom with scale: $scale")
                    w3.g_2.q()
                    // With no current zoom state in controller.u, the gesture is dropped.
                    val zoomState = controller.u.value as x0_2?
                    if (zoomState != null) {
                        // Scales above 1 go through b_2.a with the fixed arguments shown; scales
                        // of 1 or below are doubled in distance from 1, so 0.9 gives 0.8 and 0.5
                        // gives 0.
                        val factor = if (scale > 1.0f) {
                            com.google.android.gms.internal.mlkit_vision_barcode.b_2.a(scale, 1.0f, 2.0f, 1.0f)
                        } else {
                            1.0f - (1.0f - scale) * 2.0f
                        }
                        // The new ratio is the current ratio times the factor, raised to at least
                        // zoomState.b() and then capped at zoomState.a(); for example 2.0 × 0.8 =
                        // 1.6 stays as is if inside those bounds.
                        controller.i(Math.min(Math.max(zoomState.c() * factor, zoomState.b()), zoomState.a()))
                    }
                }
            }
        }
    }

    /**
     * Every branch stores or hands off the completer p so later code can complete the future, and
     * returns a descriptive string; any kind other than 2, 7, 8 and 22 requires an A_2 target.
     */
    override fun g(p: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            2 -> {
                val source = target as v_2
                h3.f_2.E().execute(A5.t_2(5, source, p))
                // The tag includes SystemClock.uptimeMillis(), so each fetch gets a distinct
                // label.
                return "$source [fetch@${SystemClock.uptimeMillis()}]"
            }
            7 -> {
                val future = target as K.n_2
                future.p = p
                return "SettableFuture hashCode: " + future.hashCode()
            }
            8 -> {
                (target as K.p_2).g0 = p
                return "SurfaceOutputImpl close future complete"
            }
            22 -> {
                val fetcher = target as V.r_2
                fetcher.d.h.execute(N_2(8, fetcher, p))
                return "fetchData"
            }
            else -> {
                (target as A_2).k.set(p)
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    /**
     * Backfills index entries one collection group at a time until the document
     * budget is used up, and returns the number of documents processed.
     */
    override fun get(): Any? {
        val backfiller = target as L8.c_2
        val scheduler = backfiller.c
        val indexManager = scheduler.b.b
        // Groups already handled in this run are tracked so that if the queue's head comes back to
        // one of them the loop stops instead of reprocessing it.
        val processedCollections = HashSet<String>()
        val maxDocuments = backfiller.e
        var remaining = maxDocuments
        // Each pass handles one collection group and subtracts the number of documents it indexed
        // from the remaining budget.
        while (remaining > 0) {
            D.h.q(indexManager.h_2, "IndexManager not started")
            // An empty queue or a group already seen ends the loop with budget possibly left over.
            val nextIndex = indexManager.g.peek() as com.google.firebase.firestore.model.a_2?
            val collectionGroup = nextIndex?.b
            if (collectionGroup == null || processedCollections.contains(collectionGroup)) {
                break
            }
            D9.d_2.k(1, "IndexBackfiller", "Processing collection: %s", collectionGroup)
            val groupIndexManager = scheduler.b.b
            val localDocuments = backfiller.d.b.f
            val indexes = groupIndexManager.c(collectionGroup)
            // The group must have at least one index; the assertion fails otherwise.
            D.h.q(!indexes.isEmpty(), "minOffset was called for collection without indexes")
            val existingOffset = L8.s_2.d(indexes)
            val remoteDocuments = localDocuments.b as A2.v_2
            val parentIndexManager = remoteDocuments.d as L8.s_2
            D.h.q(parentIndexManager.h_2, "IndexManager not started")
            val parents = ArrayList<com.google.firebase.firestore.model.m_2>()
            // Looks up every parent path recorded for this collection group; each parent with the
            // group appended becomes one collection path to scan.
            val parentQuery = parentIndexManager.a.g("SELECT parent FROM collection_parents WHERE collection_id = ?")
            parentQuery.c(collectionGroup)
            parentQuery.N().use { cursor ->
                while (cursor.moveToNext()) {
                    parents.add(a.a_2.u(cursor.getString(0)))
                }
            }
            val collectionPaths = ArrayList<com.google.firebase.firestore.model.m_2>(parents.size)
            for (parent in parents) {
                collectionPaths.add(parent.append(collectionGroup) as com.google.firebase.firestore.model.m_2)
            }
            var documents: MutableMap<com.google.firebase.firestore.model.h, com.google.firebase.firestore.model.k_2>
            if (collectionPaths.isEmpty()) {
                documents = Collections.emptyMap()
            } else if (collectionPaths.size * 9 < 900) {
                documents = remoteDocuments.p(collectionPaths, existingOffset, remaining, null, null)
            } else {
                var batched = HashMap<com.google.firebase.firestore.model.h, com.google.firebase.firestore.model.k_2>()
                var start = 0
                while (start < collectionPaths.size) {
                    val size = collectionPaths.size
                    // Paths are read in slices of 100, the last slice capped at the list size; 250
                    // paths become [0,100), [100,200) and [200,250).
                    val end = start + 100
                    batched.putAll(
                        remoteDocuments.p(
                            collectionPaths.subList(start, Math.min(size, end)),
                            existingOffset,
                            remaining,
                            null,
                            null
                        )
                    )
                    start = end
                }
                documents = batched
                val comparator = com.google.firebase.firestore.model.b_2.e
                // Each slice was limited to remaining on its own, so the merged map can exceed the
                // budget; it is then sorted with the comparator and cut to the first remaining
                // entries, e.g. 130 down to 50.
                if (batched.size > remaining) {
                    val entries = ArrayList(batched.entries)
                    Collections.sort(entries, I.a_2(comparator, 2))
                    batched = HashMap()
                    documents = batched
                    for (i in 0 until remaining) {
                        batched[entries[i].key] = entries[i].value
                    }
                }
            }
            val overlays: HashMap<com.google.firebase.firestore.model.h, M8.d_2>
            // Overlays are fetched only while budget is left after documents, limited to remaining
            // minus the documents already found.
            if (remaining - documents.size > 0) {
                val args = arrayOfNulls<Any>(4)
                val largestBatchId = existingOffset.c
                val count = remaining - documents.size
                val overlayCache = localDocuments.d as A2.v_2
                overlays = HashMap()
                val lastCollectionPath = arrayOfNulls<String>(1)
                val lastDocumentId = arrayOfNulls<String>(1)
                val lastLargestBatchId = IntArray(1)
                val backgroundQueue = P8.g_2()
                val db = overlayCache.b as B_2
                // Selects overlays for this user and group with largest_batch_id above the
                // existing offset's c, ordered by batch id, path and document id, so the LIMIT
                // keeps the lowest ones.
                val overlayQuery = db.g("SELECT overlay_mutation, largest_batch_id, collection_path, document_id  FROM document_overlays WHERE uid = ? AND collection_group = ? AND largest_batch_id > ? ORDER BY largest_batch_id, collection_path, document_id LIMIT ?")
                args[0] = overlayCache.d as String
                args[1] = collectionGroup
                args[2] = largestBatchId
                args[3] = count
                overlayQuery.c(*args)
                // L8.p_2 handles each row, filling overlays and recording the last row's batch id,
                // path and document id in the one-element arrays.
                overlayQuery.m(
                    L8.p_2(overlayCache, lastLargestBatchId, lastCollectionPath, lastDocumentId, backgroundQueue, overlays)
                )
                // When at least one row was read, the second query picks up the remaining overlays
                // with the same batch id past the last path and document, so that batch is not
                // split by the LIMIT.
                if (lastCollectionPath[0] != null) {
                    val remainderQuery = db.g("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_group = ? AND (collection_path > ? OR (collection_path = ? AND document_id > ?)) AND largest_batch_id = ?")
                    val remainderArgs = arrayOfNulls<Any>(6)
                    val collectionPath = lastCollectionPath[0]
                    val documentId = lastDocumentId[0]
                    val batchId = lastLargestBatchId[0]
                    remainderArgs[0] = overlayCache.d as String
                    remainderArgs[1] = collectionGroup
                    remainderArgs[2] = collectionPath
                    remainderArgs[3] = collectionPath
                    remainderArgs[4] = documentId
                    remainderArgs[5] = batchId
                    remainderQuery.c(*remainderArgs)
                    remainderQuery.N().use { cursor ->
                        while (cursor.moveToNext()) {
                            overlayCache.D(backgroundQueue, overlays, cursor)
                        }
                    }
                    backgroundQueue.a()
                }
            } else {
                overlays = HashMap()
            }
            var largestBatchId = -1
            // Each overlay whose key has no fetched document gets one: read through n(key) when
            // the mutation is an M8.m_2, otherwise created with k_2.e(key). The largest overlay
            // batch id is tracked, starting from -1.
            for (overlay in overlays.values) {
                if (!documents.containsKey(overlay.b.a)) {
                    val mutation = overlay.b
                    val key = mutation.a
                    documents[key] = if (mutation is M8.m_2) {
                        (localDocuments.b as A2.v_2).n(key)
                    } else {
                        com.google.firebase.firestore.model.k_2.e(key)
                    }
                }
                largestBatchId = Math.max(largestBatchId, overlay.a)
            }
            localDocuments.B(overlays, documents.keys)
            val localViews = localDocuments.f(documents, overlays, Collections.emptySet())
            // insert returns a new collection, so results is reassigned on every entry.
            var results = com.google.firebase.firestore.model.g_2.a
            for (entry in localViews.entries) {
                results = results.insert(
                    entry.key as com.google.firebase.firestore.model.h,
                    (entry.value as L8.l_2).a
                )
            }
            groupIndexManager.g(results)
            val resultIterator = results.iterator()
            var newOffset = existingOffset
            while (resultIterator.hasNext()) {
                // newOffset ends as the greatest offset derived from the indexed documents,
                // starting from the existing offset.
                val offset = com.google.firebase.firestore.model.b_2.b(
                    (resultIterator.next() as Map.Entry<*, *>).value as com.google.firebase.firestore.model.k_2
                )
                if (offset.a(newOffset) > 0) {
                    newOffset = offset
                }
            }
            // The batch id part is the larger of the overlays' largest batch id and the existing
            // c; with no overlays it stays -1 and the existing c is kept.
            val updatedOffset = com.google.firebase.firestore.model.b_2(
                newOffset.a,
                newOffset.b,
                Math.max(largestBatchId, existingOffset.c)
            )
            D9.d_2.k(1, "IndexBackfiller", "Updating offset: %s", updatedOffset)
            D.h.q(groupIndexManager.h_2, "IndexManager not started")
            // The sequence number is bumped once per group, so every index of the group is stored
            // with the same value.
            groupIndexManager.j += 1L
            val indexIterator = groupIndexManager.c(collectionGroup).iterator()
            while (indexIterator.hasNext()) {
                val stateArgs = arrayOfNulls<Any>(7)
                val fieldIndex = indexIterator.next() as com.google.firebase.firestore.model.a_2
                val indexId = fieldIndex.a
                val sequenceNumber = groupIndexManager.j
                val indexState = com.google.firebase.firestore.model.c_2(sequenceNumber, updatedOffset)
                val segments = fieldIndex.c
                val group = fieldIndex.b
                val updatedIndex = com.google.firebase.firestore.model.a_2(indexId, group, segments, indexState)
                stateArgs[0] = fieldIndex.a
                val readTime = updatedOffset.a
                stateArgs[1] = groupIndexManager.c
                stateArgs[2] = groupIndexManager.j
                stateArgs[3] = readTime.a.a
                stateArgs[4] = readTime.a.b
                stateArgs[5] = a.a_2.v(updatedOffset.b.a)
                stateArgs[6] = updatedOffset.c
                // REPLACE INTO overwrites any existing index_state row for this index and user
                // with the new sequence number and offset.
                groupIndexManager.a.b(
                    "REPLACE INTO index_state (index_id, uid,  sequence_number, read_time_seconds, read_time_nanos, document_key, largest_batch_id) VALUES(?, ?, ?, ?, ?, ?, ?)",
                    *stateArgs
                )
                groupIndexManager.f(updatedIndex)
            }
            // The budget drops by the number of documents actually indexed, which may be less than
            // what was requested.
            remaining -= results.size()
            processedCollections.add(collectionGroup)
        }
        // Returns documents processed; for example a budget of 50 with 30 indexed before the queue
        // runs out gives 50 − 20 = 30.
        return maxDocuments - remaining
    }

    /**
     * All components come from the container; the executor is resolved with target, which must be
     * a j8.p_2.
     */
    override fun l(container: com.jalrezo.masterapp.data.db.dao.o_2): Any? {
        return Q8.d_2(
            container.a(Context::class.java) as Context,
            (container.a(com.google.firebase.FirebaseApp::class.java) as com.google.firebase.FirebaseApp).f(),
            container.e(j8.p_2.a(Q8.e_2::class.java)),
            container.b(Y8.b_2::class.java),
            container.d(target as j8.p_2) as Executor
        )
    }

    override fun m(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return (target as WindowInsetsHandler).applyWindowInsets(view, insets)
    }

    /**
     * Kinds 6, 11, 13 and 16 have their own branches; any other kind requires a BatchNotesFragment
     * target. Returning false leaves the click to other handlers.
     */
    override fun onMenuItemClick_2(item: MenuItem): Boolean {
        return when (kind) {
            6 -> {
                val itemId = item.itemId
                val fragment = target as ArchivedObjectsFragment
                var handled = true
                if (itemId == R.id.delete) {
                    // Any null along the adapter chain leaves selected null, and then nothing is
                    // deleted.
                    val selected = fragment.adapter?.a?.f?.filter { (it as ArchivedObjectItem).selected }
                    if (selected != null) {
                        val result = (fragment.viewModel as ArchivedObjectsViewModel).deleteObjects(selected)
                        val owner = fragment.viewLifecycleOwner
                        val onResult = J5.b_2(fragment, 0)
                        // The deletion result is observed with the fragment's viewLifecycleOwner,
                        // not the fragment itself.
                        result.observe(owner, A5.f_2(12, onResult))
                    }
                } else if (itemId == R.id.done) {
                    fragment.onDone()
                } else {
                    handled = false
                }
                handled
            }
            11 -> {
                // A null binding throws here.
                val binding = (target as NavHostActivity).binding
                val primaryFragment = (binding!! as NavHostActivityBinding).navHostContainer
                    .getFragment<NavHostFragment>()
                    .childFragmentManager
                    .z
                // The click is forwarded only to a primary fragment implementing
                // MenuItemClickedListener; otherwise it is reported as unhandled.
                val listener = if (primaryFragment is MenuItemClickedListener) primaryFragment else null
                if (listener != null) listener.onMenuItemClicked(item) else false
            }
            13 -> {
                val viewModel = (target as InstrumentMeasurementsFragment).viewModel
                // Repeats reading the state and calling k(current, true) until that call returns
                // true; this branch returns true for every item.
                do {
                    val state = viewModel.actionRequested
                    val current = state.value
                } while (!state.k(current, true))
                true
            }
            16 -> {
                // Only the done item is handled; the work goes through x0_2.l on the view model's
                // io, and its result is observed with the view lifecycle owner.
                if (item.itemId == R.id.done) {
                    val fragment = target as BatchCompletedFragment
                    val viewModel = fragment.viewModel
                    val result = androidx.lifecycle.x0_2.l(viewModel.io, O5.g_2(viewModel, null), 2)
                    val owner = fragment.viewLifecycleOwner
                    val onCompleted = A5.M_2(fragment, 22)
                    result.observe(owner, A6.a_2(6, onCompleted))
                    true
                } else {
                    false
                }
            }
            else -> {
                // Only the save item is handled, in the same way as the done branch above.
                if (item.itemId == R.id.save) {
                    val fragment = target as BatchNotesFragment
                    val viewModel = fragment.viewModel
                    val result = androidx.lifecycle.x0_2.l(viewModel.io, k0_2(viewModel, null), 2)
                    val owner = fragment.viewLifecycleOwner
                    val onSaved = g0_2(fragment, 1)
                    result.observe(owner, A5.f_2(16, onSaved))
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Preview, image capture and video capture are each updated only when their own z(rotation)
     * returns true.
     */
    override fun onRotationChanged(rotation: Int) {
        val controller: androidx.camera.view.b_2 = target as androidx.camera.view.d_2
        val preview = controller.g
        if (preview.z(rotation)) {
            val camera = preview.c()
            // Without a camera from c() the preview's stored value in o.b is left unchanged.
            if (camera != null) {
                preview.o.b = preview.h(camera, false)
            }
        }
        val imageCapture = controller.d
        // The previous rotation is read before z(rotation) is called, so the comparison uses the
        // value in place before this update.
        val previousRotation = (imageCapture.f as B.g0_2).o(0)
        if (imageCapture.z(rotation) && imageCapture.r != null) {
            val previousDegrees = y_2.z(previousRotation)
            // r is replaced using the absolute difference of y_2.z for the two rotations, and only
            // when r is already non-null.
            imageCapture.r = X7.b_2.A(Math.abs(y_2.z(rotation) - previousDegrees), imageCapture.r)
        }
        val videoCapture = controller.h
        if (videoCapture.z(rotation)) {
            videoCapture.N()
        }
    }

    /**
     * task.result throws if the task did not succeed, so a failed lookup propagates from this
     * continuation.
     */
    override fun then(task: Task<Any?>): Any? {
        val query = target as H8.q_2
        val firestore = query.b
        return H8.t_2(H8.q_2(query.a, firestore), task.result as J8.I_2, firestore)
    }

    /**
     * Stores any Function2 as target with kind 15; the cast fails if the function is not an n_2.
     */
    constructor(listener: kotlin.jvm.functions.Function2<*, *, *>) : this(listener as kotlin.jvm.internal.n_2, 15)

    /**
     * Kind 19 invokes the A0.g0_2 target with the argument; every other kind ignores the argument
     * and returns f_2.d.g().
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): X7.e_2<Any?> {
        return when (kind) {
            19 -> (target as A0.g0_2).invoke(o) as X7.e_2<Any?>
            else -> (target as androidx.camera.view.f_2).d.g() as X7.e_2<Any?>
        }
    }

    /** Applies the theme whose title matches the clicked item, falling back to automatic. */
    override fun onMenuItemClick(item: MenuItem) {
        val fragment = target as SettingsFragment
        var matched: AppTheme? = null
        // Compares each theme's localized title with the item title; the first match wins and no
        // match selects auto.
        for (theme in AppTheme.entries) {
            val context = fragment.requireContext()
            if (theme.title(context) == item.title) {
                matched = theme
                break
            }
        }
        val theme = matched ?: AppTheme.auto
        val mode = theme.mode
        // Only modes -1 through 3 are accepted; an unknown mode is logged and skips the night mode
        // update, but the theme is still stored below.
        if (mode != -1 && mode != 0 && mode != 1 && mode != 2 && mode != 3) {
            Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode")
        } else if (g.n_2.b != mode) {
            g.n_2.b = mode
            synchronized(g.n_2.Y) {
                val activeDelegates = g.n_2.X
                val iterator = d0.a_2(activeDelegates)
                while (iterator.hasNext()) {
                    // Weak references whose delegate was collected yield null and are skipped.
                    val delegate = (iterator.next() as WeakReference<*>).get() as g.n_2?
                    if (delegate != null) {
                        (delegate as app.receiver.C_2).n(true, true)
                    }
                }
            }
        }
        Mb.G_2.B(A6.i_2(fragment, theme, null))
        val viewModel = fragment.viewModel
        viewModel.theme = theme
        // The property change is fired after theme is assigned, so observers reading it see the
        // new value.
        viewModel.notifyPropertyChanged(3)
    }
}
