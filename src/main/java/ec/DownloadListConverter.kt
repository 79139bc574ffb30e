package ec

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import comic.download.PageDownloadItem

/**
 * Room type converter for the pages column of chapter_download_item: the page list is stored as
 * one JSON text value and read back from it.
 */
class DownloadListConverter {
    private val gson = Gson()

    @TypeConverter
    fun serialize(pages: ArrayList<PageDownloadItem>?): String? {
        return pages?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun deserialize(value: String?): ArrayList<PageDownloadItem> {
        if (value == null) {
            return ArrayList()
        }
        return gson.fromJson(value, object : TypeToken<ArrayList<PageDownloadItem>>() {}.type)
    }
}
