package com.melnevex.ookbeecomics.android.modules.comics.comicdetail

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.ComicDetailReadmoreDialogBinding
import app.util.buildMediumUrl
import app.util.getUserIdOrZero
import app.util.isGuestUser
import com.bumptech.glide.Glide
import com.facebook.CallbackManager
import com.melnevex.ookbeecomics.android.MVVM.View.Download.DownloadActivity
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.AuthorModel
import com.melnevex.ookbeecomics.android.models.old.version.model.ComicDetailModel
import com.melnevex.ookbeecomics.android.modules.AdsVideo.ShareManager
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.modules.Profile.ProfileActivity
import com.melnevex.ookbeecomics.android.modules.Report.ReportActivity
import com.melnevex.ookbeecomics.android.modules.comics.comicgallery.view.ComicCategoryActivity
import com.melnevex.ookbeecomics.android.modules.comics.comicweekly.ComicsWeeklyActivity

class ReadMoreDialog(
    private val mContext: Context,
    private val comic: ComicDetailModel,
    private val compact: Boolean
) {

    /**
     * This joins display names with ", ", e.g. ["A", "B", "C"] gives "A, B, C". An empty list
     * gives "".
     */
    private fun authorNames(authors: ArrayList<AuthorModel>) =
        authors.indices.fold("") { currStr, freq ->
            currStr + if (freq == 0) authors[freq].displayName else ", ${authors[freq].displayName}"
        }

    /**
     * This maps a Thai "updates every <weekday>" schedule string to the localized weekday label.
     * Any other value, including null, yields "". The caller passes this result to the weekly
     * screen.
     */
    private fun translateDay(day: String?): String {
        return when (day) {
            "อัพเดททุกวันจันทร์" -> mContext.getString(
                R.string.nav_monday
            )
            "อัพเดททุกวันอังคาร" -> mContext.getString(
                R.string.nav_tuesday
            )
            "อัพเดททุกวันพุธ" -> mContext.getString(
                R.string.nav_wednesday
            )
            "อัพเดททุกวันพฤหัส" -> mContext.getString(
                R.string.nav_thursday
            )
            "อัพเดททุกวันศุกร์" -> mContext.getString(
                R.string.nav_friday
            )
            "อัพเดททุกวันเสาร์" -> mContext.getString(
                R.string.nav_saturday
            )
            "อัพเดททุกวันอาทิตย์" -> mContext.getString(
                R.string.nav_sunday
            )
            else -> ""
        }
    }

    fun show() {
        val binding = ComicDetailReadmoreDialogBinding.inflate(LayoutInflater.from(mContext))
        val dialog = AlertDialog.Builder(mContext).setView(binding.root).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        Glide.with(mContext).load(buildMediumUrl(comic.imageUrl)).into(binding.ivCover)
        binding.tvTitle.text = comic.title
        binding.tvAuthor.text = authorNames(comic.authors ?: arrayListOf())
        binding.tvDescription.apply {
            text = comic.description
            typeface =
                ResourcesCompat.getFont(mContext, R.font.paethai_light)
        }

        // Only the first two categories are shown. Missing slots become INVISIBLE rather than
        // GONE, so the layout keeps its spacing.
        if (comic.categories.size > 0) {
            binding.tvCat1.apply {
                text = comic.categories[0].displayName
                setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("CATEGORY_ID", comic.categories[0].id)
                    bundle.putString("CATEGORY_NAME", comic.categories[0].displayName)
                    val intent = Intent(mContext, ComicCategoryActivity::class.java)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }
            }
        } else {
            binding.tvCat1.visibility = View.INVISIBLE
        }
        if (comic.categories.size > 1) {
            binding.tvCat2.apply {
                text = comic.categories[1].displayName
                setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("CATEGORY_ID", comic.categories[1].id)
                    bundle.putString("CATEGORY_NAME", comic.categories[1].displayName)
                    val intent = Intent(mContext, ComicCategoryActivity::class.java)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }
            }
        } else {
            binding.tvCat2.visibility = View.INVISIBLE
        }

        // Compact mode hides the schedule and report entries. Share and download keep their own
        // visibility here, so in compact mode download stays as the layout declares it and no
        // click handler is set on it.
        if (!compact) {
            binding.tvDay.apply {
                // Status 1 shows the schedule text, or a "not ended" label when the schedule is
                // empty. Statuses 2–4 map to ended, cancelled and paused, and any other value
                // hides the view.
                when (comic.updateStatus) {
                    1 -> {
                        text = if (TextUtils.isEmpty(comic.updateSchedule)) {
                            mContext.getString(R.string.not_end)
                        } else {
                            comic.updateSchedule
                        }
                    }
                    2 -> text = mContext.getString(R.string.end_comic)
                    3 -> text = mContext.getString(R.string.cancel_comic)
                    4 -> text = mContext.getString(R.string.pause_comic)
                    else -> visibility = View.INVISIBLE
                }
                // The click handler is attached even when the label was hidden. For non-weekday
                // schedules the extra is an empty string.
                setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString(
                        mContext.getString(R.string.day),
                        translateDay(comic.updateSchedule)
                    )
                    val intent = Intent(mContext, ComicsWeeklyActivity::class.java)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }
            }

            binding.llReport.setOnClickListener {
                // "0" is the sentinel getUserIdOrZero returns for a user without an id. Report,
                // share and download all send that user to login with IS_BACK set.
                if (getUserIdOrZero(mContext) == "0") {
                    val bundle = Bundle()
                    bundle.putBoolean("IS_BACK", true)
                    val intent = Intent(mContext, MainLoginActivity::class.java)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                } else {
                    val bundle = Bundle()
                    bundle.putBoolean("IS_COMIC", true)
                    bundle.putString("COMIC_ID", comic.id)
                    // The comic id is passed under both COMIC_ID and ID_PATH, with TYPE_PATH
                    // "comic".
                    bundle.putString("ID_PATH", comic.id)
                    bundle.putString("TYPE_PATH", "comic")
                    val intent = Intent(mContext, ReportActivity::class.java)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }
                // The dialog closes after either branch, so returning from login or report leaves
                // it dismissed.
                dialog.dismiss()
            }

            binding.llShare.setOnClickListener {
                if (getUserIdOrZero(mContext) == "0") {
                    val bundle = Bundle()
                    bundle.putBoolean("IS_BACK", true)
                    val intent = Intent(mContext, MainLoginActivity::class.java)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                } else {
                    val shareManager = ShareManager(
                        mContext,
                        "http://www.reader-site.example/manga-and-comics/detail-page/${comic.id}?lang=th",
                        comic.title,
                        "",
                        CallbackManager.Factory.create()
                    ) { }
                    shareManager.show()
                }
                dialog.dismiss()
            }

            binding.llDownload.apply {
                setOnClickListener {
                    if (getUserIdOrZero(mContext) == "0") {
                        val bundle = Bundle()
                        bundle.putBoolean("IS_BACK", true)
                        val intent = Intent(mContext, MainLoginActivity::class.java)
                        intent.putExtras(bundle)
                        mContext.startActivity(intent)
                    } else {
                        val bundle = Bundle().apply {
                            putString("comicId", comic.id)
                            putString("comicName", comic.title)
                        }
                        val intent =
                            Intent(mContext, DownloadActivity::class.java).apply {
                                putExtras(
                                    bundle
                                )
                            }
                        mContext.startActivity(intent)
                    }
                    dialog.dismiss()
                }
                visibility =
                    if (comic.isDownloadable && !isGuestUser(mContext)) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
            }
        } else {
            binding.tvDay.visibility = View.INVISIBLE
            binding.llReport.visibility = View.INVISIBLE
        }

        binding.tvAuthor.setOnClickListener {
            val author = comic.authors?.firstOrNull() ?: return@setOnClickListener
            val bundle = Bundle()
            // A tap does nothing when the comic has no author; otherwise the first author opens.
            bundle.putString("id_key", author.itemId)
            val intent = Intent(mContext, ProfileActivity::class.java)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }
        binding.tvClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
