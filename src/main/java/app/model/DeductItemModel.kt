package app.model

import u9.c_2

/**
 * Every field is nullable, so an entry with any key left out still deserializes.
 */
data class DeductItemModel(
    @c_2("amount")
    var amount: Double?,
    @c_2("description")
    var description: String?,
    @c_2("feeDescription")
    var feeDescription: String?,
    @c_2("feeType")
    var feeType: Int?,
    @c_2("percent")
    var percent: Double?
)
