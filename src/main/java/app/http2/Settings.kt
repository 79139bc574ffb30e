package app.http2

internal class Settings {
    /**
     * Bitfield of which flags that values contains.
     */
    private var presentBits: Int = 0

    private val values = IntArray(COUNT)

    fun getValue(id: Int): Int {
        // Ignores presentBits: an id that was never set reads 0, and an id outside 0 until COUNT
        // throws.
        return values[id]
    }

    fun getHeaderTableSize(): Int {
        // -1 marks an unset value, so callers can tell it apart from an explicit 0.
        return if (presentBits and (1 shl HEADER_TABLE_SIZE) != 0) values[HEADER_TABLE_SIZE] else -1
    }

    fun getMaxFrameSize(): Int {
        return if (presentBits and (1 shl MAX_FRAME_SIZE) != 0) values[MAX_FRAME_SIZE] else 0x4000
    }

    fun getMaxConcurrentStreams(): Int {
        // When unset, the stream count is unbounded.
        return if (presentBits and (1 shl MAX_CONCURRENT_STREAMS) != 0) values[MAX_CONCURRENT_STREAMS] else Int.MAX_VALUE
    }

    /**
     * Returns the value stored at [INITIAL_WINDOW_SIZE], or [def] if none has been set.
     */
    fun getInitialWindowSize(def: Int): Int {
        return if (presentBits and (1 shl INITIAL_WINDOW_SIZE) != 0) values[INITIAL_WINDOW_SIZE] else def
    }

    fun isSet(id: Int): Boolean {
        return presentBits and (1 shl id) != 0
    }

    fun size(): Int {
        // Counts the ids that were set, including those set to 0.
        return Integer.bitCount(presentBits)
    }

    operator fun set(id: Int, value: Int): Settings {
        // Ids outside 0 until COUNT are dropped without error and set no bit, so set(12, x) leaves
        // size() unchanged.
        if (id >= 0 && id < values.size) {
            presentBits = presentBits or (1 shl id)
            values[id] = value
        }
        return this
    }

    fun merge(other: Settings) {
        for (i in 0 until COUNT) {
            // Only ids set in other overwrite this one; ids set here alone keep their values.
            if (!other.isSet(i)) continue
            set(i, other.getValue(i))
        }
    }

    companion object {

        const val COUNT = 10

        const val HEADER_TABLE_SIZE = 1
        const val MAX_CONCURRENT_STREAMS = 4
        const val INITIAL_WINDOW_SIZE = 5
        const val MAX_FRAME_SIZE = 7
    }
}
