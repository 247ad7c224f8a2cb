/*
 * Gives Java and Kotlin callers one static way to throw NullValueException.
 */
package unnamed

object NullChecks {
    @JvmStatic
    fun throwNpe() {
        throw NullValueException()
    }
}
