package app.util

/**
 * The amount with thousand separators and up to two decimals, e.g. 1234.5 gives "1,234.5".
 */
fun Double.commaFormat(): String = formatDecimal(this)
