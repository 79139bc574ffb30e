/*
 * Passes the final text of a register form field, after every edit, to the view model under a
 * fixed field index.
 */
package com.melnevex.ookbeecomics.android.MVVM.View.Donation.Fragments

import android.text.Editable
import android.text.TextWatcher
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation.DonationRegisterViewModel

/** Hands each change of a register form field to the view model under the field's number. */
class FieldWatcher(private val viewModel: DonationRegisterViewModel, private val index: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is sent as an empty string, so updateFormField always receives non-null
        // text.
        viewModel.updateFormField(s?.toString() ?: "", index)
    }
}
