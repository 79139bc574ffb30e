@file:JvmName("k0_2")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Returns one scope per j0_2: the first call stores it under the key and later calls reuse it.
 */
fun j0_2.a(): CoroutineScope {
    (d("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY") as CoroutineScope?)?.let {
        return it
    }

    return f(
            "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY",
            d_2(SupervisorJob() + Dispatchers.Main.immediate)
    )
}
