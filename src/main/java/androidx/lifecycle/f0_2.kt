package androidx.lifecycle

class f0_2 : j0_2() {
    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    private val d: MutableMap<String, e0_2> = LinkedHashMap()

    fun g(): Map<String, e0_2> {
        return d
    }
}
