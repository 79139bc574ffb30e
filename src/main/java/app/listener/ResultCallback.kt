package app.listener

interface ResultCallback<T> {
    /**
     * result is nullable, so implementations must handle a missing result.
     */
    fun onResult(result: T?)
}
