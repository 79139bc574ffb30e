package functional

/**
 * A function that takes any number of untyped arguments and returns a non-null R.
 */
interface VarargFunction<out R : Any> {

    operator fun invoke(vararg args: Any): R
}
