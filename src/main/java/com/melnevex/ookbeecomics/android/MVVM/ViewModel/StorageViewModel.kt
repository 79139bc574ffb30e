package com.melnevex.ookbeecomics.android.MVVM.ViewModel

import android.os.Environment
import android.os.StatFs
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.misc.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StorageViewModel : BaseViewModel() {


    val totalBytesLive = MutableLiveData<Long>()
    val availableBytesLive = MutableLiveData<Long>()
    val cacheBytesLive = MutableLiveData<Long>()
    val allocationBytesLive = MutableLiveData<Long>()
    val remainingBytesLive = MutableLiveData<Long>()

    val usedPermilleLive = MutableLiveData<Int>()
    val cachePermilleLive = MutableLiveData<Int>()
    val allocationPermilleLive = MutableLiveData<Int>()
            val enoughSpaceLive = MutableLiveData<Boolean>()
    /**
     * Plain copy of the available byte count, read directly by the permille and allocation math
     * instead of going through LiveData.
     */
    internal var availableBytes = 0L

    val scale = 1000

    init {
        // refreshStorage must run first: the permille values computed afterwards divide by
        // availableBytes, and they come out as 0 while it is still 0.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                refreshStorage()
            }
            withContext(Dispatchers.IO) {
                refreshUsed()
            }
            withContext(Dispatchers.IO) {
                refreshCache()
            }
        }
    }

    /**
     * With no cache size or no allocation known yet, space counts as enough.
     */
    fun checkAllocation() {
        val cache = cacheBytesLive.value
        if (cache != null) {
            val allocation = allocationBytesLive.value
            if (allocation != null) {
                enoughSpaceLive.postValue(allocation >= cache)
            } else {
                enoughSpaceLive.postValue(true)
            }
        } else {
            enoughSpaceLive.postValue(true)
        }
    }

    fun refreshStorage() {
        val externalStorage = Environment.getExternalStorageDirectory();
        val stat = StatFs(externalStorage.getPath());
        // Block counts times block size, kept in Long so large volumes do not overflow.
        val total = stat.blockCountLong * stat.blockSizeLong
        val available = stat.availableBlocksLong * stat.blockSizeLong
        availableBytes = available
        availableBytesLive.postValue(available)
        totalBytesLive.postValue(total)
    }

    fun refreshCache() {
        // A stored value of zero or less means no allocation was saved, so the allocation is reset
        // to zero.
        val cache = AppPreferences.getStorageManagement(appContext)
        cachePermilleLive.postValue(cache.toPermille().toInt())
        if (cache <= 0L) {
            allocateSpace(0)
        }
    }

    fun refreshUsed() {
        val appSize = calculateAppSize()
        cacheBytesLive.postValue(appSize)
        usedPermilleLive.postValue(appSize.toPermille().toInt())
    }

    fun saveAllocation() {
        val allocation = allocationBytesLive.value
        if (allocation != null) {
            AppPreferences.setStorageManagement(appContext, allocation)
        }
    }

    /**
     * permille is thousandths of availableBytes, e.g. 250 with 8,000,000 bytes available gives
     * 2,000,000 allocated and 6,000,000 remaining.
     */
    fun allocateSpace(permille: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                val allocation = (availableBytes * permille) / scale
                val remaining = availableBytes - allocation
                allocationBytesLive.value = allocation
                remainingBytesLive.value = remaining
                allocationPermilleLive.value = permille
            }
            withContext(Dispatchers.IO) {
                // Runs after the values above are set, so it reads the new allocation.
                checkAllocation()
            }
        }
    }

    // Byte count as thousandths of the available space
    fun Long.toPermille(): Long =
        if (availableBytes <= 0 || this < 0) 0 else (this * scale) / availableBytes

}
