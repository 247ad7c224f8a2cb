/*
 * Models a closed range of Int values with step 1 on top of IntProgression, where a range whose
 * first exceeds its last counts as empty.
 */
package unnamed

class IntRange(start : Int, endInclusive : Int) : IntProgression(start, endInclusive, 1) {
    override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal, and hashCode returns -1 for each of them so equal ranges hash
     * alike; e.g. 5..2 equals 1..0.
     */
    override fun equals(other: Any?): Boolean =
            other is IntRange && (isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last)

    override fun hashCode(): Int =
            if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"

    companion object {
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
