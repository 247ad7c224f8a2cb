/*
 * Declares an open ClassCastException subtype carrying a message, constructible only within this
 * module.
 */
package unnamed

open class TypeMismatchException internal constructor(detailMessage: String?) : ClassCastException(detailMessage)
