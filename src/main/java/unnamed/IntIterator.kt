package unnamed

abstract class IntIterator : Iterator<Int> {
    // The only subclass is IntProgressionIterator, so its state is advanced here directly.
    override fun next(): Int {
        val progression = this as IntProgressionIterator
        val value = progression.next
        // Reaching finalElement returns it once and clears hasNext; calling again then throws
        // NoSuchElementException.
        if (value == progression.finalElement) {
            if (!progression.hasNext) throw NoSuchElementException()
            progression.hasNext = false
        } else {
            progression.next = progression.step + value
        }
        return value
    }
}
