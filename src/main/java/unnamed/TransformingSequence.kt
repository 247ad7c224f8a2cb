/*
 * Lazily maps each element of a source sequence through a mapper; every iterator() call starts a
 * fresh pass over the source.
 */
package unnamed

class TransformingSequence<T, R> constructor(val source: Sequence<T>, val mapper: Mapper<T, R>) : Sequence<R> {
    inner class TransformingIterator : Iterator<R> {
        val iterator = source.iterator()
        override fun hasNext() = iterator.hasNext()
        override fun next(): R = mapper.map(iterator.next())
    }
    override fun iterator(): Iterator<R> = TransformingIterator()
}
