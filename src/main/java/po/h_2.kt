package po

/**
 * Function with a known number of parameters.
 */
interface h_2<out R> : Function<R> {
	/**
	 * m_2.h reads the first generic interface of an implementing class.
	 */
	val arity: Int
}
