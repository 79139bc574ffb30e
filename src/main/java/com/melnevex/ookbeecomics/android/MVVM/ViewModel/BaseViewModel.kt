package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.os.Build
import androidx.lifecycle.ViewModel
import app.util.getUserIdOrZero
import com.melnevex.ookbeecomics.android.OBComicApplication
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler

abstract class BaseViewModel : ViewModel() {
    /**
     * Lazily created so view models that never subscribe allocate nothing; every added
     * subscription is disposed together in onCleared.
     */
    private val viewModelDisposable by lazy { CompositeDisposable() }

    private val context by lazy { OBComicApplication.appContext }
    val appContext: Context get() = context
    val deviceInfo: String
        get() = run {
            appContext.getUserIdOrZero()
        }

    override fun onCleared() {
        super.onCleared()
        viewModelDisposable.dispose()
    }

    fun addDisposable(disposable: Disposable) {
        viewModelDisposable.add(disposable)
    }

    fun createExceptionHandler(tag: String): CoroutineExceptionHandler =
            CoroutineExceptionHandler { _, e ->
                logThrowable(e, tag)
            }

    // Sums every file under the app's storage directories plus the installed package file
    fun calculateAppSize(): Long {
        val contextWrapper = ContextWrapper(appContext)
        // dataDir exists only from API 24; below that the data directory is left out of the total.
        // Nested directories such as cacheDir and filesDir sit under it too, so their files can be
        // counted twice.
        var size = (if (Build.VERSION.SDK_INT >= 24) File(contextWrapper.dataDir, "").walkTopDown().map { it.length() }.sum() else 0L)
        size += File(contextWrapper.cacheDir, "").walkTopDown().map { it.length() }.sum()
        size += File(contextWrapper.codeCacheDir, "").walkTopDown().map { it.length() }.sum()
        size += File(contextWrapper.filesDir, "").walkTopDown().map { it.length() }.sum()
        // externalCacheDir can be null when external storage is unavailable.
        size += File(contextWrapper.externalCacheDir, "").walkTopDown().map { it.length() }.sum()
        size += File(contextWrapper.noBackupFilesDir, "").walkTopDown().map { it.length() }.sum()
        size += File(contextWrapper.obbDir, "").walkTopDown().map { it.length() }.sum()
        // The empty name goes through getDir, which may create a directory; it is still summed
        // like the others.
        size += File(contextWrapper.getDir("", Context.MODE_PRIVATE), "").walkTopDown().map { it.length() }.sum()
        val pm = appContext.packageManager
        val applicationInfo: ApplicationInfo = pm.getApplicationInfo(appContext.packageName, 0)
        // Adds the size of the installed package file itself.
        size += File(applicationInfo.publicSourceDir).length()
        return size
    }

    fun logThrowable(throwable: Throwable, tag: String) {
        // Throwables whose localizedMessage is null are dropped without logging.
        if (throwable.localizedMessage != null) {
            throwable.logException(tag)
        }
    }

    fun trackEvent(event: String, action: String, label: String) {
        AnalyticsUtil.instance.trackEvent(event, action, label)
    }

}
