package androidx.lifecycle

class f0_2 : ViewModel() {
    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    private val d: MutableMap<String, SavedStateHandle> = LinkedHashMap()

    fun g(): Map<String, SavedStateHandle> {
        return d
    }
}
