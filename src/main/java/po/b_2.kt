@file:JvmName("b_2")
package po

/**
 * Creates [java.util.Iterator] over the array.
 */
fun <T> a(array: Array<T>): Iterator<T> {
	// Each call returns a new iterator starting at index 0.
	return a_2(array)
}
