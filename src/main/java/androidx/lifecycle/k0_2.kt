@file:JvmName("k0_2")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Returns one scope per ViewModel: the first call stores it under the key and later calls reuse it.
 */
fun ViewModel.a(): CoroutineScope {
    (getTag<CoroutineScope?>("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY") as CoroutineScope?)?.let {
        return it
    }

    return setTagIfAbsent(
            "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY",
            d_2(SupervisorJob() + Dispatchers.Main.immediate)
    )
}
