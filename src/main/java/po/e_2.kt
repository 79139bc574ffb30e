@file:JvmName("e_2")
package po

/**
 * The empty array returned for empty collections.
 */
val a: Array<Any?> = arrayOfNulls(0)

/**
 * Returns the content of the collection as an array.
 */
fun a(collection: Collection<*>): Array<Any?> {
	val size = collection.size
	// Empty collections share one zero-length array instead of allocating.
	if (size == 0) return a;
	val it = collection.iterator();
	// Size and iteration can disagree if the collection changes meanwhile.
	if (!it.hasNext()) return a;
	var result = arrayOfNulls<Any?>(size);
	var i = 0
	while (true) {
		result[i++] = it.next();
		if (i >= result.size) {
			if (!it.hasNext()) return result;
			// Grows only when the iterator outlasts size; e.g. i=10 gives 31 ushr 1 = 15.
			var newSize = (i * 3 + 1) ushr 1;
			if (newSize <= i) {
				// overflow - Integer.MAX_VALUE or less
				if (i >= 2147483645) throw OutOfMemoryError()
				newSize = 2147483645
			}
			result = result.copyOf(newSize)
		} else if (!it.hasNext()) {
			// Trims when fewer elements arrived than size promised.
			result = result.copyOf(i)
			break
		}
	}
	return result;
}

/**
 * Returns the content of the collection as an array,
 * has alternate [target] array for the result.
 */
@Suppress("UNUSED_VALUE", "VARIABLE_WITH_REDUNDANT_INITIALIZER", "UNCHECKED_CAST")
fun b(collection: Collection<*>, target: Array<Any?>?): Array<Any?> {
	// A null target fails before the collection is read.
	if (target == null) throw NullPointerException()
	val size = collection.size
	if (size == 0) {
		// Empty input: a null in slot 0 marks the end when target has room.
		if (target.size > 0) target[0] = null
		return target
	}
	val it = collection.iterator();
	if (!it.hasNext()) {
		if (target.size > 0) target[0] = null
		return target
	}
	// Use given array
	var result = if (size <= target.size) target else java.lang.reflect.Array.newInstance(target.javaClass.componentType, size) as Array<Any?>;

	var i = 0
	while (true) {
		result[i++] = it.next();
		if (i >= result.size) {
			if (!it.hasNext()) return result
			var newSize = (i * 3 + 1) ushr 1;
			if (newSize <= i) {
				// overflow - Integer.MAX_VALUE or less
				if (i >= 2147483645) throw OutOfMemoryError()
				newSize = 2147483645
			}
			result = result.copyOf(newSize)
		} else if (!it.hasNext()) {
			// i is below result.size here, so this slot exists.
			if (result === target) {
				// Nulling-out the last free spot in the array
				target[i] = null
				break;
			}
			result = result.copyOf(i)
			break
		}
	}
	return result;
}
