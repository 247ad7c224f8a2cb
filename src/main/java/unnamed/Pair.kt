/*
 * Holds two values as an immutable, serializable pair with value equality. The hash combines both
 * halves and treats null as zero.
 */
package unnamed

import java.io.Serializable

class Pair<out A, out B>(val first: A, val second: B) : Serializable {
    override fun toString(): String = "($first, $second)"

    override fun equals(other: Any?) = this === other || other is Pair<*, *> && first == other.first && second == other.second

    override fun hashCode() = 31 * (first?.hashCode() ?: 0) + (second?.hashCode() ?: 0)
}
