package com.lordefen.lib_base.base

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 页面名称：BottomSheetDialogFragment基类 ViewBinding版
 * BaseVbDialogFragment shown in a bottom sheet, so it can be dragged down to close.
 */
abstract class BaseVbBSDialogFragment<VB : ViewBinding> : BaseVbDialogFragment<VB>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext())

    /** The sheet's own container takes the whole window and places the content at the bottom. */
    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT
}
