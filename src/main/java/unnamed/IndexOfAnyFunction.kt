/*
 * Searches a character sequence for the earliest position where any of several strings occurs and
 * returns that position with the matched string's length.
 */
package unnamed

// Finds the first of the strings at or after startIndex and yields its index and length
class IndexOfAnyFunction(
        private val strings: List<String>,
        private val ignoreCase: Boolean
) : (CharSequence, Int) -> Pair<Int, Int>? {
    override fun invoke(from: CharSequence, startIndex: Int): Pair<Int, Int>? {
        // With one case-sensitive string, the plain indexOf search gives the same answer faster.
        if (!ignoreCase && this.strings.size == 1) {
            val string = this.strings[0]
            val index = from.indexOf(string, startIndex)
            return if (index < 0) null else Pair(index, string.length)
        }

        // A negative start is clamped to 0. The range runs up to from.length inclusive, so an
        // empty string can still match at the very end.
        val intRange = IntRange(if (startIndex < 0) 0 else startIndex, from.length)
        for (index in intRange) {
            // At a given index the first string in list order wins; for ["ab", "abc"] on "xabc"
            // the result is (1, 2).
            val matchingString = this.strings.firstOrNull { from.regionMatches(index, it, 0, it.length, ignoreCase = ignoreCase) }
            if (matchingString != null) {
                return Pair(index, matchingString.length)
            }
        }

        return null
    }
}
