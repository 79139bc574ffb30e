package functional

/**
 * Joins vararg invocation with do_.b_2 for the same non-null result type.
 */
interface VarargInvocable<R : Any> : VarargFunction<R>, do_.b_2<R>
