package po

/**
 * Declaration container backed by a Java class.
 */
interface c_2 : wo.c_2 {
	/**
	 * k_2 bases equality and hash code on this class.
	 */
	fun b(): Class<out Any>
}
