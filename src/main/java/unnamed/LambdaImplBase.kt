package unnamed

/**
 * Base of LambdaImpl: a Lambda that takes no arguments.
 */
open class LambdaImplBase : Lambda(0)
