/*
 * Declares an open, no-argument subclass of LambdaImplBase that adds no members of its own.
 */
package unnamed

open class LambdaImpl() : LambdaImplBase()
