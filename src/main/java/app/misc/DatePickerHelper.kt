package app.misc

import android.app.DatePickerDialog
import android.content.Context
import android.os.Build
import com.melnevex.ookbeecomics.android.R
import java.util.Calendar

object DatePickerHelper {
    fun createDatePicker(mContext: Context, mCalendar: Calendar, listener: DatePickerDialog.OnDateSetListener, increaseYear:Int = 0):DatePickerDialog{
        // Mutates the caller's Calendar, so both the initial date and the max date move by the
        // added years.
        if(increaseYear > 0){
            mCalendar.add(Calendar.YEAR, increaseYear)
        }

        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            val datePickerDialog = DatePickerDialog(mContext, R.style.MySpinnerDatePickerStyle,listener,mCalendar.get(Calendar.YEAR),mCalendar.get(Calendar.MONTH),mCalendar.get(Calendar.DAY_OF_MONTH))
            // The picker cannot go past the calendar's date; with increaseYear 2 on a date in 2020
            // the latest selectable date is the same day in 2022.
            datePickerDialog.datePicker.maxDate = mCalendar.timeInMillis
            datePickerDialog
        }else{
            val datePickerDialog = DatePickerDialog(mContext,listener,mCalendar.get(Calendar.YEAR),mCalendar.get(Calendar.MONTH),mCalendar.get(Calendar.DAY_OF_MONTH))
            datePickerDialog.datePicker.maxDate = mCalendar.timeInMillis
            datePickerDialog
        }
    }
}
