package app.rx

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The scheduler the screens subscribe their requests on (subscribeOn); despite the name, RxJava's
 * io scheduler, so the work leaves the main thread.
 */
object MainThreadScheduler {
    @JvmStatic
    fun io(): Scheduler = Schedulers.io()

    @JvmStatic
    fun get(): Scheduler = Schedulers.io()

    @JvmStatic
    fun instance(): Scheduler = Schedulers.io()
}
