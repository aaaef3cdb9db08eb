/*
 * Function object that returns the iterator of whatever sequence it receives.
 */
package app.sequence

internal object SequenceIteratorFunction : Function1<Sequence<*>, Iterator<*>> {
    override fun invoke(sequence: Sequence<*>): Iterator<*> {
        return sequence.iterator()
    }
}
