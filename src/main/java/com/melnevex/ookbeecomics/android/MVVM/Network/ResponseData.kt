package com.melnevex.ookbeecomics.android.MVVM.Network

/**
 * A generic class that holds a value with its status.
 */
class ResponseData<T>(val status: Status, val data: T?, val message: String?) {

    /**
     * EMPTY and IDLE are separate from SUCCESS and LOADING, so callers must handle all five
     * values.
     */
    enum class Status {
        SUCCESS,
        ERROR,
        EMPTY,
        LOADING,
        IDLE
    }

    companion object {

        /**
         * Every factory passes data and message straight through, so only the status separates
         * them. An ERROR may still carry data, and SUCCESS may carry null.
         */
        fun <T> success(data: T?, message: String?): ResponseData<T> {
            return ResponseData(Status.SUCCESS, data, message)
        }

        fun <T> error(data: T? = null, message: String?): ResponseData<T> {
            return ResponseData(Status.ERROR, data, message)
        }

        fun <T> loading(data: T?, message: String?): ResponseData<T> {
            return ResponseData(Status.LOADING, data, message)
        }

        fun <T> empty(data: T? = null, message: String?): ResponseData<T> {
            return ResponseData(Status.EMPTY, data, message)
        }

        fun <T> idle(data: T?, message: String?): ResponseData<T> {
            return ResponseData(Status.IDLE, data, message)
        }
    }
}
