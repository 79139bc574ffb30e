package app.model

import com.google.gson.annotations.SerializedName

/**
 * Response envelope. Only data is public, and apiVersion is private.
 */
data class ComicPassModel(
    @SerializedName("apiVersion")
    private var apiVersion: String?,
    @SerializedName("data")
    var data: Data?
) {
    /**
     * The two remaining counts are non-null Int with no default, unlike the nullable pass lists
     * next to them.
     */
    data class Data(
        @SerializedName("freePasses")
        var freePasses: ArrayList<ComicPass>?,
        @SerializedName("message")
        private var message: String?,
        @SerializedName("rentPasses")
        var rentPasses: ArrayList<ComicPass>?,
        @SerializedName("succeeded")
        private var succeeded: Boolean?,
        @SerializedName("value")
        private var value: String?,
        @SerializedName("rentPassRemaining")
        var rentPassRemaining: Int,
        @SerializedName("freePassRemaining")
        var freePassRemaining: Int
    ) {
        /**
         * passType is a non-null Int. comicPassId and description are the only other public
         * fields.
         */
        data class ComicPass(
            @SerializedName("amount")
            private var amount: Int?,
            @SerializedName("comicPassId")
            var comicPassId: Int?,
            @SerializedName("description")
            var description: String?,
            @SerializedName("expiring")
            private var expiring: String?,
            @SerializedName("imageUrl")
            private var imageUrl: String?,
            @SerializedName("name")
            private var name: String?,
            @SerializedName("passType")
            var passType: Int,
            @SerializedName("remaining")
            private var remaining: Int
        )
    }
}
