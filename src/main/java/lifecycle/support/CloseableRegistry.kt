/*
 * Collects AutoCloseable objects in insertion order under a lock; once closed is set, a new object
 * is closed immediately instead of stored.
 */
package lifecycle.support

class CloseableRegistry {
    @Volatile var closed = false
    val lock = RegistryLock()
    val keyedCloseables = LinkedHashMap<String, AutoCloseable>()
    val closeables = LinkedHashSet<AutoCloseable>()

    fun addCloseable(closeable: AutoCloseable) {
        if (closed) {
            closeWithRuntimeException(closeable)
            return
        }

        synchronized(lock) { closeables.add(closeable) }
    }

    companion object {
        /**
         * Any exception from close comes back wrapped in RuntimeException.
         */
        fun closeWithRuntimeException(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
