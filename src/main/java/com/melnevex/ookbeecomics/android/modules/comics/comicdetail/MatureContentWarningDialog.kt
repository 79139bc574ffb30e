package com.melnevex.ookbeecomics.android.modules.comics.comicdetail

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.misc.AppPreferences
import app.misc.DatePickerHelper
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MatureContentWarningDialog(private val context: Context?, private val comicId: String, private val onCancel: () -> Unit) {

    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("dd MMMM yyyy", Locale("th", "TH"))
    }
    private val userBirthDate: String by lazy {
        AppPreferences.getBirthDate(context)
    }
    private val userAge: Calendar by lazy {
        // An empty stored birth date falls back to the current time. The date picker then opens on
        // today, and the age check treats the user as under 18 until a date is picked.
        if (TextUtils.isEmpty(userBirthDate)) Calendar.getInstance()
        else Calendar.getInstance().apply { time = dateFormat.parse(userBirthDate) }
    }

    // Shows the warning once the stored skip-until time for this comic has passed
    fun checkAndShowWarning() {
        val comicBirthDateTimestamp = AppPreferences.getComicBirthDate(context, comicId)
        // This is stored per comic, so confirming age on one comic does not skip the warning on
        // others.
        if (Date().time > comicBirthDateTimestamp) {
            showMatureContentDialog()
        }
    }

    private fun showUnderAgeDialog() {
        context?.let {
            val dialogView = LayoutInflater.from(it).inflate(R.layout.dialog_age_not_over_18, null)
            val alertDialog: AlertDialog = AlertDialog.Builder(it).setView(dialogView).create()
            alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            dialogView.findViewById<TextView>(R.id.tvOk).setOnClickListener {
                alertDialog.dismiss()
                onCancel()
            }

            alertDialog.setCancelable(false)
            // This cast assumes the context is an Activity. Showing a dialog on a finishing
            // activity is skipped to avoid a window leak.
            if (!(it as Activity).isFinishing) {
                alertDialog.show()
            }
        }
    }

    private fun showDatePicker(tvBirthDate: TextView) {
        context?.let {
            // The picker writes into the lazy userAge calendar itself, so the later age check sees
            // the picked date without reparsing the text.
            val listener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                userAge.set(Calendar.YEAR, year)
                userAge.set(Calendar.MONTH, month)
                userAge.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                tvBirthDate.text = dateFormat.format(userAge.time)
            }
            DatePickerHelper.createDatePicker(it, userAge, listener).show()
        }
    }

    fun showLoginPromptDialog() {
        context?.let { ctx ->
            val dialogView = LayoutInflater.from(ctx).inflate(R.layout.dialog_mature_content, null)
            val alertDialog: AlertDialog = AlertDialog.Builder(ctx).setView(dialogView).create()
            alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            dialogView.findViewById<TextView>(R.id.tvBirthdate).visibility = View.GONE
            dialogView.findViewById<TextView>(R.id.tvConfirm).apply {
                text = ctx.getString(R.string.login)
                setOnClickListener {
                    val bundle = Bundle()
                    bundle.putBoolean("IS_BACK", true)
                    val intent = Intent(ctx, MainLoginActivity::class.java).apply {
                        putExtras(bundle)
                    }
                    ctx.startActivity(intent)
                    alertDialog.dismiss()
                }
            }
            dialogView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                alertDialog.dismiss()
                onCancel()
            }

            alertDialog.setCancelable(false)
            if (!(ctx as Activity).isFinishing) {
                alertDialog.show()
            }
        }
    }

    private fun showMatureContentDialog() {
        context?.let { ctx ->
            val dialogView = LayoutInflater.from(ctx).inflate(R.layout.dialog_mature_content, null)
            val alertDialog: AlertDialog = AlertDialog.Builder(ctx).setView(dialogView).create()
            alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialogView.findViewById<TextView>(R.id.tvBirthdate).apply {
                if (!TextUtils.isEmpty(userBirthDate)) {
                    text = userBirthDate
                }
                setOnClickListener {
                    // `this` is already the tvBirthdate view, so the lookup resolves to the same
                    // view.
                    showDatePicker(this.findViewById(R.id.tvBirthdate))
                }
            }
            dialogView.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                // Nothing happens when no birth date has been chosen. The dialog stays open and
                // cannot be cancelled, so the user must pick a date or press cancel.
                if (!TextUtils.isEmpty(dialogView.findViewById<TextView>(R.id.tvBirthdate).text)) {
                    // The stored text uses the same Thai "dd MMMM yyyy" format that userAge parses
                    // on the next lazy load. Changing either format breaks that round trip.
                    AppPreferences.setBirthDate(ctx, dialogView.findViewById<TextView>(R.id.tvBirthdate).text.toString())
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.YEAR, -18)
                    // Only a birth date strictly earlier than now minus 18 years passes. A user
                    // turning 18 today fails the check, and so does a user who never picked a
                    // date, because userAge then holds the current time.
                    if (userAge.before(calendar)) {
                        // over 18: skip the warning for the next 24 hours
                        AppPreferences.setComicBirthDate(ctx, comicId, Date().time + 86400000)
                        alertDialog.dismiss()
                    } else {
                        alertDialog.dismiss()
                        showUnderAgeDialog()
                    }
                }
            }
            dialogView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                alertDialog.dismiss()
                onCancel()
            }

            alertDialog.setCancelable(false)
            if (!(ctx as Activity).isFinishing) {
                alertDialog.show()
            }
        }
    }

}
