package coroutines

import kotlin.coroutines.resume

/**
 * Slots are created on demand and kept for reuse; size counts only slots currently held.
 */
abstract class ObjectPool<S : Slot<*>>() {
	protected var items: Array<S?>? = null
		private set
	protected var size: Int = 0
		private set
	private var cursor = 0
	
	protected abstract fun allocate(): S
	
	protected abstract fun allocateArray(count: Int): Array<S?>
	
	@Suppress("UNCHECKED_CAST")
	fun acquire(): S = synchronized(this) {
		// Grow the slot array when every slot is in use
		var slots: Array<S?> = items.let {
			if (it == null) {
				
				allocateArray(2).also { allocated ->
					items = allocated
				}
			}
			else if (size >= it.size) {
				// Doubling keeps existing slots at their indices and leaves the new half null,
				// filled lazily below, e.g. 2 slots become 4.
				it.copyOf(it.size * 2).also { allocated ->
					items = allocated
				}
			}
			else {
				it
			}
		}
		
		var cursor = cursor
		
		// Scan round the array from the last position until a slot can be taken
		while (true) {
			val firstItem = slots[cursor]
			
			val item =
				if (firstItem == null) {
					allocate().also {
						slots[cursor] = it
					}
				}
				else {
					firstItem
				}
			
			cursor++
			
			if (cursor >= slots.size) {
				cursor = 0
			}
			
			// Only a successful tryAcquire advances the saved cursor and counts toward size; a
			// refused slot just moves the scan on.
			if ((item as Slot<ObjectPool<S>>).tryAcquire(this)) {
				this.cursor = cursor
				size++
				return item
			}
		}
	}
	
	@Suppress("UNCHECKED_CAST")
	fun release(slot: S) {
		// Waiters are resumed outside the lock
		synchronized(this) {
			size--
			
			if (size == 0) {
				// With nothing held, the next scan starts again from index 0.
				cursor = 0
			}
			(slot as Slot<ObjectPool<S>>).collectWaiters(this)
		}.forEach {
			it?.resume(Unit)
		}
	}
	
	companion object {
		@Suppress("NOTHING_TO_INLINE")
		inline fun ObjectPool<*>.sizeOf(): Int =
			size
		
		@Suppress("NOTHING_TO_INLINE")
		inline fun ObjectPool<*>.itemsOf(): Array<*>? =
			items
	}
}
