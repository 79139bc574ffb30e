package app.util

fun Long?.formatFileSize(): String {
    // Anything under 1024 bytes, including null, reports "0 KB".
    if (this == null || this < 1024) return "0 KB"
    // z is the power-of-1024 unit index: 1536 has highest bit 10, so z is 1 and the result is "1.5
    // KB".
    val z = (63 - java.lang.Long.numberOfLeadingZeros(this)) / 10
    return String.format("%.1f %sB", this.toDouble() / (1L shl z * 10), " KMGTPE"[z])
}
