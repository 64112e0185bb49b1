package com.lordefen.common.ui

import android.content.DialogInterface
import android.os.Bundle
import com.lordefen.common.databinding.DialogFragmentBirthDataPickerBinding
import com.lordefen.common.provider.IUserProvider
import com.lordefen.lib_base.base.BaseVbDialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Shows year, month and day pickers and reports the chosen date as a "yyyy-MM-dd" string through
 * onDateSelectedListener.
 */
class DatePickerDialogFragment : BaseVbDialogFragment<DialogFragmentBirthDataPickerBinding>() {
    var onDateSelectedListener :((String) -> Unit)? = null


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvCancel.setOnClickListener { onCancelClick() }
        mBinding.tvConfirm.setOnClickListener { onConfirmClick() }

        val bundle = arguments
        val date = bundle?.getString("date")
        if (date.isNullOrEmpty()) {
            // No date passed in: fall back to the logged-in user's birthday
            ARouter.getInstance().navigation(IUserProvider::class.java).getLoginUser()?.let {
                setData(it.birthday)
            }
        }else{
            setData(date)
        }
    }


    private fun setData(birthday: String?) {
        if (birthday.isNullOrEmpty()) {
            return
        }
        //获取系统时间的毫秒数
        val milliseconds: Long = System.currentTimeMillis()
        // Expects a "yyyy-MM-dd" string with the month written 1-based, e.g. "1990-05-17" selects
        // year 1990, month 5, day 17.
        val (y, m, d) = birthday.split("-")
                .map { it.toInt() }
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val month = Calendar.getInstance().get(Calendar.MONTH)
        mBinding.yearPicker.selectedYear = y
        mBinding.monthPicker.selectedMonth = m
        mBinding.dayPicker.selectedDay = d
        // Allows only the last 100 years: if the current year is Y, the range is Y-100 to Y.
        mBinding.yearPicker.setYearRange(year - 100, year)

        mBinding.yearPicker.setOnYearSelectedListener {
            if (it == year) {
                // Picking the current year caps months and days at now, so no future date can be
                // chosen.
                mBinding.monthPicker.setMaxDate(milliseconds)
                mBinding.dayPicker.setMaxDate(milliseconds)
            }
            mBinding.monthPicker.setYear(mBinding.yearPicker.selectedYear)
            // Recount days after a year change so the day list fits the chosen month, e.g.
            // February in leap years.
            mBinding.dayPicker.updateDays(mBinding.yearPicker.selectedYear, mBinding.monthPicker.selectedMonth)
        }
        mBinding.monthPicker.setOnMonthSelectedListener {
            if (it == month) {
                mBinding.dayPicker.setMaxDate(milliseconds)
            }
            mBinding.dayPicker.updateDays(mBinding.yearPicker.selectedYear, mBinding.monthPicker.selectedMonth)
        }
    }


    private fun getDate(): String? {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale("da", "DK"))
        val calendar = Calendar.getInstance().apply {
            set(mBinding.yearPicker.selectedYear, mBinding.monthPicker.selectedMonth - 1, mBinding.dayPicker.selectedDay)
        }
        return formatter.format(calendar.time)
    }

    private fun onCancelClick() {
        dismiss()
    }

    private fun onConfirmClick() {
        // Confirm does not dismiss the dialog.
        onDateSelectedListener?.invoke(getDate() ?: "")

    }

    override fun onDismiss(dialog: DialogInterface) {
        // Drop the pickers' listeners so they cannot fire after the dialog is gone.
        mBinding.yearPicker.setOnYearSelectedListener(null)
        mBinding.monthPicker.setOnMonthSelectedListener(null)
        super.onDismiss(dialog)
    }





    companion object {
        fun instance(args: Bundle? = null): DatePickerDialogFragment {
            return DatePickerDialogFragment()
                    .apply {
                        arguments = args
                    }
        }
    }
}
