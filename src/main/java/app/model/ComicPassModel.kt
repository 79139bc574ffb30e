package app.model

import json.JsonName

/**
 * Response envelope. Only data is public, and apiVersion is private.
 */
data class ComicPassModel(
    @JsonName("apiVersion")
    private var apiVersion: String?,
    @JsonName("data")
    var data: Data?
) {
    /**
     * The two remaining counts are non-null Int with no default, unlike the nullable pass lists
     * next to them.
     */
    data class Data(
        @JsonName("freePasses")
        var freePasses: ArrayList<ComicPass>?,
        @JsonName("message")
        private var message: String?,
        @JsonName("rentPasses")
        var rentPasses: ArrayList<ComicPass>?,
        @JsonName("succeeded")
        private var succeeded: Boolean?,
        @JsonName("value")
        private var value: String?,
        @JsonName("rentPassRemaining")
        var rentPassRemaining: Int,
        @JsonName("freePassRemaining")
        var freePassRemaining: Int
    ) {
        /**
         * passType is a non-null Int. comicPassId and description are the only other public
         * fields.
         */
        data class ComicPass(
            @JsonName("amount")
            private var amount: Int?,
            @JsonName("comicPassId")
            var comicPassId: Int?,
            @JsonName("description")
            var description: String?,
            @JsonName("expiring")
            private var expiring: String?,
            @JsonName("imageUrl")
            private var imageUrl: String?,
            @JsonName("name")
            private var name: String?,
            @JsonName("passType")
            var passType: Int,
            @JsonName("remaining")
            private var remaining: Int
        )
    }
}
