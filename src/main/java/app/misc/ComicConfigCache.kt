package app.misc

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.melnevex.ookbeecomics.android.models.old.version.model.ComicConfigModel

/**
 * Holds the list last read by getComicConfig; saveComicConfig edits and writes this list, so a
 * save made before any read persists only what this process has added.
 */
object ComicConfigCache {
    var comicConfigList = ArrayList<ComicConfigModel>()

    fun getComicConfig(context: Context, comicId: String, userid: String): ComicConfigModel {
        val sprefString = AppPreferences.getPrefString(
            context,
            "comic_config_key",
            userid
        )
        // Reloaded on every read, replacing any unsaved in-memory entries; a missing or empty
        // preference parses to null and becomes an empty list.
        comicConfigList =
            Gson().fromJson<ArrayList<ComicConfigModel>>(sprefString, ComicConfigListType().type)
                ?: arrayListOf()

        if (comicConfigList.isNotEmpty()) {
            for (i in comicConfigList.indices) {
                val item = comicConfigList[i]
                if (item.comicId == comicId) {
                    return item
                }
            }
        }
        // No match yields a fresh default model rather than null, so callers always get an object.
        return ComicConfigModel()
    }

    fun saveComicConfig(context: Context, model: ComicConfigModel, userid: String) {
        // Only the last matching index is removed, so the list is assumed to hold at most one
        // entry per comicId.
        var dublicateIndex = -1
        comicConfigList.forEachIndexed { index, item ->
            if (model.comicId.contentEquals(item.comicId))
                dublicateIndex = index
        }
        if (dublicateIndex != -1)
            comicConfigList.removeAt(dublicateIndex)
        // The saved model goes to the end of the list, so a replaced entry changes position.
        comicConfigList.add(model)
        AppPreferences.setUserInfoInFile(
            context,
            "comic_config_key",
            GsonBuilder().create().toJson(comicConfigList),
            userid
        )
    }

    class ComicConfigListType : TypeToken<List<ComicConfigModel>>()
}
