/*
 * One class serves several unrelated roles chosen by the constructor, which records a kind code
 * and fills the generic data, aux, holder and closed fields. Kinds 1 and 7 edit disk LRU cache
 * entries, marking written slots and handing out files. Kind 3 builds a linked list of name-value
 * nodes that toString renders. Kind 5 tracks per-index counts and reports activation changes, and
 * kind 8 runs queued runnables through executors one at a time. Each method casts the fields for
 * one kind, so calling it on an instance of another kind throws ClassCastException.
 */
package app.diskcache

import app.codec.TypeDispatcher
import coroutine.Checks
import credentials.CredentialsProvider
import disklru.DiskLruCache
import disklru.DiskLruEntry
import disklru.EditorOutputStream
import literal.LiteralNode
import lrucache.LruDiskCache
import lrucache.LruDiskEntry
import okio.Path
import overlay.DocumentOverlayStore
import serial.Runner
import serial.Waiter
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

// Shared holder; what data, aux, holder and closed mean depends on kind.
class DiskLruEditor {
    /**
     * The byte constructor stores its argument as given; every other constructor fixes one code,
     * and only code 3 changes toString.
     */
    val kind: Int
    var data: Any? = null
    var aux: Any? = null
    var holder: Any? = null
    var closed: Boolean = false

    /**
     * Only i values of 4 or 8 fill any fields. Kind 8 puts a lock object in data and a waiter
     * queue in aux, and leaves closed false, which execute and runNext then use as the busy flag.
     * Any other value leaves every field null.
     */
    constructor(marker: Byte, i: Int) {
        kind = i
        when (i) {
            4 -> {
                data = Any()
                holder = ArrayList<Any?>()
                aux = ArrayList<Any?>()
                closed = true
            }
            8 -> {
                data = Any()
                aux = ArrayDeque<Any?>()
                holder = AtomicReference<Any?>()
            }
        }
    }

    constructor(data: com.google.firebase.firestore.model.i_2, dispatcher: TypeDispatcher, credentials: CredentialsProvider, closed: Boolean) {
        kind = 2
        this.data = data
        this.aux = dispatcher
        this.holder = credentials
        this.closed = closed
    }

    /**
     * Kind 3: aux keeps the list head and holder the tail, so appends are constant time and
     * toString walks from aux. The head node itself is never printed.
     */
    constructor(text: String) {
        kind = 3
        val rootOverlay = DocumentOverlayStore(28, false)
        this.aux = rootOverlay
        this.holder = rootOverlay
        this.closed = false
        this.data = text
    }

    constructor(editor: com.google.firebase.crashlytics.internal.metadata.o_2, closed: Boolean) {
        kind = 6
        this.holder = editor
        this.aux = AtomicReference<Any?>(null)
        this.closed = closed
        val buffer = com.google.firebase.crashlytics.internal.metadata.d_2(if (closed) 8192 else 1024)
        this.data = AtomicMarkableReference(buffer, false)
    }

    /**
     * Kind 5: per-index counts go in data, the last reported active state in aux, and a reused
     * change array in holder, all of length i.
     */
    constructor(i: Int) {
        kind = 5
        data = LongArray(i)
        aux = BooleanArray(i)
        holder = IntArray(i)
    }

    constructor(lruCache: LruDiskCache, entry: LruDiskEntry) {
        kind = 7
        holder = lruCache
        data = entry
        // Written flags for two slots, so newSource accepts only index 0 or 1.
        aux = BooleanArray(2)
    }

    constructor(cache: DiskLruCache, entry: DiskLruEntry) {
        kind = 1
        holder = cache
        data = entry
        // A readable entry gets no written flags, and newOutputStream then skips marking.
        aux = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    // Ends the edit with success.
    @Throws(IOException::class)
    fun commit() {
        DiskLruCache.completeEdit(holder as DiskLruCache, this, true)
    }

    /**
     * Appends a node at the tail and moves holder to it. Names are not checked for duplicates, so
     * a repeated name prints twice.
     */
    fun putObject(value: Any?, name: String) {
        val entry = DocumentOverlayStore(28, false)
        val head = holder as DocumentOverlayStore
        head.next = entry
        holder = entry
        entry.value = value
        entry.name = name
    }

    /**
     * Routed through putString so the value becomes a LiteralNode, which toString prints whatever
     * the null-skip setting.
     */
    fun putLong(name: String, value: Long) {
        putString(name, value.toString())
    }

    fun putBoolean(name: String, value: Boolean) {
        putString(name, value.toString())
    }

    fun putString(name: String, value: String) {
        val entry = LiteralNode(28, false)
        val head = holder as DocumentOverlayStore
        head.next = entry
        holder = entry
        entry.value = value
        entry.name = name
    }

    /**
     * Under the cache lock, this finishes the edit only if the entry still names this editor as
     * current, then closes the editor. A second call throws even if the first one skipped
     * completion.
     */
    fun complete(success: Boolean) {
        val cache = holder as LruDiskCache
        synchronized(cache.lock) {
            if (closed) {
                throw IllegalStateException("editor is closed")
            }
            if ((data as LruDiskEntry).currentEditor == this) {
                LruDiskCache.completeEdit(cache, this, success)
            }
            closed = true
        }
    }

    /**
     * Marks the index as written before returning its path, after passing the path with the
     * cache's file system to Checks.check.
     */
    fun newSource(index: Int): Path {
        val cache = holder as LruDiskCache
        return synchronized(cache.lock) {
            if (closed) {
                throw IllegalStateException("editor is closed")
            }
            (aux as BooleanArray)[index] = true
            val file = (data as LruDiskEntry).sinks[index] as Path
            Checks.check(cache.fileSystem, file)
            file
        }
    }

    // Returns 1 for entries that became active and 2 for entries that became inactive since the last call.
    fun takeChanges(): IntArray? {
        // Returns null while closed is false. After reporting, it clears closed, so a repeat call
        // returns null until closed is set again.
        synchronized(this) {
            if (closed) {
                val counts = data as LongArray
                var index = 0
                for (count in counts) {
                    val next = index + 1
                    var change = 1
                    val active = count > 0L
                    val states = aux as BooleanArray
                    // Example: counts [3, 0, 0] with previous states [false, true, false] give
                    // changes [1, 2, 0] and new states [true, false, false].
                    if (active != states[index]) {
                        val changes = holder as IntArray
                        if (!active) {
                            change = 2
                        }
                        changes[index] = change
                    } else {
                        (holder as IntArray)[index] = 0
                    }
                    states[index] = active
                    index = next
                }
                closed = false
                // Returns a copy, so callers cannot alter the array that the next call reuses.
                return (holder as IntArray).clone()
            }
        }
        return null
    }

    fun newOutputStream(index: Int): OutputStream {
        val cache = holder as DiskLruCache
        // Locks the cache object itself, unlike complete and newSource, which use cache.lock.
        return synchronized(cache) {
            val entry = data as DiskLruEntry
            // An editor that the entry no longer names as current can no longer open streams.
            if (entry.currentEditor != this) {
                throw IllegalStateException()
            }
            if (!entry.readable) {
                (aux as BooleanArray)[index] = true
            }
            val file = entry.dirtyFile(index)
            val stream = try {
                FileOutputStream(file)
            } catch (e: FileNotFoundException) {
                // A missing directory is recreated and the open retried once. If that also fails,
                // the caller gets DiskLruCache.nullOutputStream instead of an error.
                cache.directory.mkdirs()
                try {
                    FileOutputStream(file)
                } catch (retryError: FileNotFoundException) {
                    return DiskLruCache.nullOutputStream
                }
            }
            EditorOutputStream(this, stream)
        }
    }

    /**
     * Kind 8: closed means a task is currently handed to an executor. New tasks wait in aux until
     * runNext takes them, and the dispatch itself happens outside the lock.
     */
    fun execute(runnable: Runnable, executor: Executor) {
        synchronized(data!!) {
            if (closed) {
                (aux as ArrayDeque<Waiter>).add(Waiter(runnable, executor))
                return
            }
            closed = true
        }
        runOn(runnable, executor)
    }

    /**
     * Dispatches the oldest waiter with closed still set. When the queue is empty it clears
     * closed, so the next execute starts at once.
     */
    fun runNext() {
        val waiter = synchronized(data!!) {
            if ((aux as ArrayDeque<Waiter>).isEmpty()) {
                closed = false
                return
            }
            (aux as ArrayDeque<Waiter>).remove()
        }
        val executor = waiter.executor
        runOn(waiter.runnable, executor)
    }

    fun runOn(runnable: Runnable, executor: Executor) {
        val task = Runner(2, this, runnable)
        try {
            // A rejected task is skipped and the queue moves on to the next waiter, so one
            // rejection does not stall the chain.
            executor.execute(task)
        } catch (e: RejectedExecutionException) {
            runNext()
        }
    }

    override fun toString(): String {
        when (kind) {
            3 -> {
                // Formats as text{name=value, ...}, skipping null values when closed is set.
                val omitNullValues = closed
                val builder = StringBuilder(32)
                builder.append(data as String)
                builder.append('{')
                var node = (aux as DocumentOverlayStore).next as DocumentOverlayStore?
                var separator = ""
                while (node != null) {
                    val value = node.value
                    // LiteralNode entries always print, while other nodes with null values are
                    // dropped only when omitNullValues is set.
                    if (node is LiteralNode || value != null || !omitNullValues) {
                        builder.append(separator)
                        val name = node.name as String?
                        if (name != null) {
                            builder.append(name)
                            builder.append('=')
                        }
                        // Arrays are formatted by deepToString on a one-element wrapper and the
                        // outer brackets trimmed. For example, an IntArray of 1 and 2 gives "[[1,
                        // 2]]", which becomes "[1, 2]".
                        if (value != null && value.javaClass.isArray) {
                            val text = Arrays.deepToString(arrayOf<Any?>(value))
                            builder.append(text, 1, text.length - 1)
                        } else {
                            builder.append(value)
                        }
                        separator = ", "
                    }
                    node = node.next as DocumentOverlayStore?
                }
                builder.append('}')
                return builder.toString()
            }
            else -> return super.toString()
        }
    }
}
