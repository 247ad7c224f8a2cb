package unnamed

/**
 * An iterator over an arithmetic progression of values of type Int.
 *
 * @property step the number by which the value is incremented on each step.
 */
class IntProgressionIterator(
    first: Int,
    last: Int,
    val step: Int
) : IntIterator() {
    val finalElement = last
    var hasNext: Boolean = if (step > 0) first <= last else first >= last
    /**
     * When empty, next starts at finalElement with hasNext false, so next() throws immediately.
     */
    var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext
}
