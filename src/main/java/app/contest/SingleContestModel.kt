package app.contest

import u9.c_2

data class SingleContestModel(
    @c_2("apiVersion")
    val apiVersion: String,
    @c_2("data")
    val data: Data
) {
    data class Data(
        @c_2("createdDate")
        val createdDate: String,
        @c_2("customUrl")
        val customUrl: String,
        @c_2("description")
        val description: String,
        @c_2("grid")
        val grid: String,
        @c_2("id")
        val id: Int,
        @c_2("imageUrl")
        val imageUrl: String,
        @c_2("isComic")
        val isComic: Boolean,
        @c_2("isDeleted")
        val isDeleted: Boolean,
        @c_2("isHorizontal")
        val isHorizontal: Boolean,
        @c_2("isIllustration")
        val isIllustration: Boolean,
        @c_2("itemId")
        val itemId: Int,
        @c_2("period")
        val period: Period,
        @c_2("rolesUrl")
        val rolesUrl: String?,
        @c_2("_t")
        val t: String,
        @c_2("title")
        val title: String,
        @c_2("updatedDate")
        val updatedDate: String
    ) {
        /**
         * start and end stay raw strings; nothing here parses or orders them, so any date
         * comparison happens elsewhere.
         */
        data class Period(
            @c_2("end")
            val end: String,
            @c_2("start")
            val start: String
        )
    }
}
