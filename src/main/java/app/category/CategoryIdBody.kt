package app.category

import json.JsonName

/**
 * The list and each id in it may be null.
 */
data class CategoryIdBody(
    @JsonName("categories")
    val categories: List<Int?>?
)
