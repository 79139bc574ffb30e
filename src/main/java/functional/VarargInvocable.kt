package functional

/**
 * Joins vararg invocation with Function for the same non-null result type.
 */
interface VarargInvocable<R : Any> : VarargFunction<R>, Function<R>
