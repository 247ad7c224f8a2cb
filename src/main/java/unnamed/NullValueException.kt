/*
 * Declares an open, message-less NullPointerException subtype that callers can throw or extend.
 */
package unnamed

open class NullValueException : NullPointerException()
