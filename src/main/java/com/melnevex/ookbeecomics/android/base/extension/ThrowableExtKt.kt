/*
 * Error-level logging of a throwable, callable as an extension or, from Java, as
 * logExceptionOf(throwable, tag).
 */
package com.melnevex.ookbeecomics.android.base.extension

import android.util.Log

/**
 * Writes the error and its stack trace to the log, under the tag when one is given (the name of
 * the call that failed, for instance).
 */
fun Throwable.logException(tag: String = "") {
    Log.e(if (tag.isEmpty()) "logException" else tag, message ?: toString(), this)
}

/**
 * Renamed for the JVM because both functions would otherwise compile to the same static
 * logException(Throwable, String).
 */
@JvmName("logExceptionOf")
fun logException(throwable: Throwable, tag: String = "") = throwable.logException(tag)
