package app.model

import com.google.gson.annotations.SerializedName

class SavedCounter {
    @SerializedName("count")
    var count: Int

    @SerializedName("limit")
    val limit: Int

    @SerializedName("savedDate")
    val savedDate: Long

    /**
     * limit defaults to 50 when no value is passed. For example, SavedCounter(t, 0) gives count 0
     * and limit 50.
     */
    constructor(savedDate: Long, count: Int, limit: Int = 50) {
        this.savedDate = savedDate
        this.count = count
        this.limit = limit
    }
}
