package unnamed

/**
 * Named values reported with a feedback message.
 */
class ParamMap<K, V> : HashMap<K, V>()
