/*
 * Returns the substring for an inclusive IntRange; 2..4 yields characters 2, 3 and 4.
 */
package unnamed

class SubstringSelector(private val source: CharSequence) : (IntRange) -> String {
    override fun invoke(range: IntRange): String {
        return this.source.subSequence(range.first, range.last + 1).toString()
    }
}
