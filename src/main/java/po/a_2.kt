package po

/**
 * [java.util.Iterator] implementation over the array.
 */
class a_2<T>(array: Array<T>) : Iterator<T> {
	var b = 0
	val a: Array<T> = array

	override fun hasNext(): Boolean {
		return b < a.size
	}

	override fun next(): T {
		try {
			return a[b++]
		} catch (e: ArrayIndexOutOfBoundsException) {
			// Undo the increment so a failed next leaves the position unchanged.
			b--
			throw NoSuchElementException(e.message)
		}
	}
}
