package com.melnevex.ookbeecomics.android.utils.PopUpDialog.LuckyDraw

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.UserProfileModel
import com.rengwuxian.materialedittext.MaterialEditText
import app.misc.AppPreferences
import app.misc.UserSession
import app.model.SubmitLuckyDrawBodyModel
import com.google.gson.Gson
import app.util.isValidEmail

/**
 * Collects name, phone and email for a lucky draw and can remember them between showings under one
 * preferences key.
 */
class UserDetailDialog(
    private val mContext: Context,
    private val onSubmit: (SubmitLuckyDrawBodyModel) -> Unit
) {
    private val prefsKey = "USER_DETAIL_KEY"
    private lateinit var view: View
    private var checked = false
    /**
     * Read lazily, and only when first used, so building the dialog does not touch the user
     * session.
     */
    private val userProfile: UserProfileModel by lazy {
        UserSession.instance.getUserInfo(mContext).userProfileModel
    }

    fun show() {
        val inflater = LayoutInflater.from(mContext)
        view = inflater.inflate(R.layout.lucky_draw_user_detail_dialog, null)
        val dialog = AlertDialog
            .Builder(mContext).setView(view)
            .create().apply {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
        // Runs after the view is inflated, because filling the form and the check icon both look
        // up views in it.
        loadSavedDetail()
        view.findViewById<ImageView>(R.id.rememberCheckImage).setOnClickListener(::onCheckToggled)
        view.findViewById<TextView>(R.id.submitText).setOnClickListener { onSubmitClick(view, dialog) }
        dialog.show()
    }

    /**
     * Flips the remember flag and redraws its icon; the flag is only written to storage on submit.
     */
    private fun onCheckToggled(view: View) {
        if (checked) {
            checked = false
            updateCheckIcon()
        } else if (!checked) {
            checked = true
            updateCheckIcon()
        }
    }

    private fun onSubmitClick(view: View, dialog: AlertDialog) {
        if (!validate()) {
            return
        }
        val name = view.findViewById<MaterialEditText>(R.id.nameEditText).text.toString()
        val phone = view.findViewById<MaterialEditText>(R.id.phoneEditText).text.toString()
        val email = view.findViewById<MaterialEditText>(R.id.emailEditText).text.toString()

        val data = SubmitLuckyDrawBodyModel(
            email = email, isRemember = checked,
            name = name, phoneNumber = phone
        )
        // Details are saved even when remember is off, but loadSavedDetail only refills the form
        // when the stored flag is true.
        saveDetail(data)
        onSubmit(data)
        dialog.dismiss()
    }

    /**
     * Checks every field instead of stopping at the first failure, so all errors are shown at
     * once.
     */
    private fun validate(): Boolean {
        var allValid = true

        if (TextUtils.isEmpty(view.findViewById<MaterialEditText>(R.id.nameEditText).text.toString())) {
            view.findViewById<MaterialEditText>(R.id.nameEditText).error =
                mContext.getString(R.string.enter_first_name_last_name)
            allValid = false
        }

        if (TextUtils.isEmpty(view.findViewById<MaterialEditText>(R.id.phoneEditText).text.toString())) {
            view.findViewById<MaterialEditText>(R.id.phoneEditText).error =
                mContext.getString(R.string.enter_phone_number)
            allValid = false
        }

        val email = view.findViewById<MaterialEditText>(R.id.emailEditText).text.toString()

        if (TextUtils.isEmpty(email)) {
            view.findViewById<MaterialEditText>(R.id.emailEditText).error =
                mContext.getString(R.string.enter_email)
            allValid = false
        } else if (!isValidEmail(email)) {
            view.findViewById<MaterialEditText>(R.id.emailEditText).error =
                mContext.getString(R.string.invalid_email)
            allValid = false
        }
        return allValid
    }

    private fun loadSavedDetail() {
        val jsonStr = AppPreferences.getString2(mContext, prefsKey)
        // An empty or missing stored string leaves the form blank and the box unchecked.
        if (!TextUtils.isEmpty(jsonStr)) {
            val jsonConverter = Gson()
            val data = jsonConverter.fromJson(jsonStr, SubmitLuckyDrawBodyModel::class.java)
            if (data.isRemember) {
                fillForm(data)
            }
        }
    }

    private fun fillForm(data: SubmitLuckyDrawBodyModel) {
        checked = data.isRemember
        updateCheckIcon()
        view.findViewById<MaterialEditText>(R.id.nameEditText).apply {
            setText(data.name)
            // Puts the cursor after the restored name, e.g. at 4 for "Anna", so typing continues
            // from the end.
            setSelection(text?.length ?: 0)
        }
        view.findViewById<MaterialEditText>(R.id.phoneEditText).setText(data.phoneNumber)
        view.findViewById<MaterialEditText>(R.id.emailEditText).setText(data.email)
    }

    private fun saveDetail(data: SubmitLuckyDrawBodyModel) {
        val jsonConverter = Gson()
        val jsonString = jsonConverter.toJson(data)
        AppPreferences.putString(mContext, prefsKey, jsonString)
    }

    private fun updateCheckIcon() {
        view.findViewById<ImageView>(R.id.rememberCheckImage).setImageResource(if (checked) R.drawable.ic_checked else R.drawable.ic_uncheck)
    }
}
