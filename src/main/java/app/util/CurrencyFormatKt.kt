package app.util

import java.text.DecimalFormat

/**
 * A coin price: thousands grouped, up to two decimals (12.5 -> "12.5", 1200.0 -> "1,200").
 */
fun formatCoin(amount: Double): String = DecimalFormat("#,###.##").format(amount)

/**
 * A baht amount, always with two decimals (1234.5 -> "1,234.50").
 */
fun Double.formatBaht(): String = DecimalFormat("#,##0.00").format(this)

/**
 * A percentage without the sign, up to two decimals (3.0 -> "3", 1.25 -> "1.25").
 */
fun Double.formatPercentage(): String = DecimalFormat("#,##0.##").format(this)
