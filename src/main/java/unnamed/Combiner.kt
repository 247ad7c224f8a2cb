/*
 * Declares one operation that merges a nullable key and value into a nullable result.
 */
package unnamed

interface Combiner {
    fun combine(key: Any?, value: Any?): Any?
}
