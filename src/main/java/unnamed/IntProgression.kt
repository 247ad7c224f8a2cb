/*
 * Describes an integer range walked from first by step, with last clipped to the final value
 * actually reached; IntProgressionIterator does the iteration.
 */
package unnamed

/**
 * Arithmetic progression from first to last by step; last is the final value actually reached.
 */
open class IntProgression(start: Int, endInclusive: Int, val step: Int) : Iterable<Int> {
    val first = start
    /**
     * Example: start 1, end 9, step 3 gives floorMod(8, 3) = 2, so last is 7; start 10, end 1,
     * step -4 gives floorMod(9, 4) = 1, so last is 2.
     */
    val last = if (step > 0 && start < endInclusive) endInclusive - Math.floorMod(endInclusive - start, step)
            else if (step < 0 && start > endInclusive) endInclusive + Math.floorMod(start - endInclusive, -step)
            else endInclusive

    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)
}
