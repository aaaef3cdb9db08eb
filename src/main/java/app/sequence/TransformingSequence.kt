/*
 * Sequence keeping a source and a transformer; each iterator() call creates a new
 * TransformingIterator over itself.
 */
package app.sequence

internal class TransformingSequence<T, R>(
    val sequence: Sequence<T>,
    val transformer: (Sequence<T>) -> Iterator<R>
) : Sequence<R> {
    override fun iterator(): Iterator<R> {
        return TransformingIterator(this)
    }
}
