/*
 * Declares a single-method transformation from an input of type T to a result of type R.
 */
package unnamed

interface Mapper<in T, out R> {
    fun map(value: T): R
}
