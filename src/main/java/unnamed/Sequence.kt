package unnamed

/**
 * Values are read only through iterator(); TransformingSequence wraps one to map each.
 */
interface Sequence<out T> {
    /**
     * Returns an [Iterator] that returns the values from the sequence.
     */
    fun iterator(): Iterator<T>
}
