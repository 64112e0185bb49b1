/*
 * Shows a bottom-anchored dialog with a three-column grid of default avatars for one gender, lets
 * the user check at most one, and reports the chosen icon url. newInstance stores the gender and
 * current url in the arguments, and onCreate reads them back. onViewCreated loads the avatar list
 * from a bundled JSON asset, keeps the entries whose gender matches, and pre-checks the entry
 * whose icon equals the passed url. Taps update currentSel and currentUrl, and the confirm button
 * hands currentUrl to the callback set through setSelectCallBack.
 */
package com.lordefen.login.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.lordefen.common.base.old.BaseDialogFragment
import com.lordefen.common.bean.DefaultAvatarBean
import com.lordefen.lib_base.R
import com.lordefen.login.adapter.DefaultAvatarAdapter
import com.lordefen.login.databinding.DialogDefaultAvaterBinding
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils

class DefaultAvatarDialog :BaseDialogFragment() {

    companion object {
        const val USER_GENDER = "user_gender"
        const val USER_AVATAR = "user_avatar"

        /**
         * isMale:是否男生
         * currentUrl：当前选者的头像url
         */
        fun newInstance(
            isMale: Boolean,
            currentUrl: String?
        ): DefaultAvatarDialog {
            val fragment = DefaultAvatarDialog()
            val args = Bundle().apply {
                putBoolean(USER_GENDER, isMale)
                putString(USER_AVATAR, currentUrl)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: DialogDefaultAvaterBinding
    private val adapter by lazy {
        DefaultAvatarAdapter()
    }
    private var selectCallBack: ((String?) -> Unit)? = null
    /**
     * Index into the filtered list of the last preselected or tapped item, or -1 before either
     * happens; it keeps the index even after that item is unchecked.
     */
    private var currentSel = -1
    private var currentUrl:String? = ""
    /**
     * Becomes null when the dialog has no arguments, because onCreate reads it through arguments?.
     */
    private var isMale:Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isMale = arguments?.getBoolean(USER_GENDER,false)
        currentUrl =  arguments?.getString(USER_AVATAR,"")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.DialogTheme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(com.lordefen.login.R.layout.dialog_default_avater)
            setCanceledOnTouchOutside(true)
            window?.attributes?.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogDefaultAvaterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backIcon.setOnClickListener { dismiss() }
        binding.recycler.layoutManager = GridLayoutManager(binding.recycler.context,3)
        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration(GridSpacingItemDecoration(3, SizeUtils.dp2px(18.0f), false))
        binding.confirmText.setOnClickListener {
            // Sends the checked or preselected url, or "" when the tapped avatar was unchecked;
            // this is also "" when no arguments were given and nothing was tapped.
            selectCallBack?.invoke(currentUrl)
            dismiss()
        }

        // Example: item 2 is checked and item 5 is tapped, so item 2 is cleared and item 5 is
        // checked, giving currentUrl the icon of item 5. A second tap on item 5 unchecks it and
        // sets currentUrl to "". The payload passed to notifyItemChanged lets the adapter use its
        // payload bind path, if it has one.
        adapter.setOnItemClickListener { _, _, position ->
            if(currentSel != position && currentSel >= 0){
               val oldItem = adapter.getItem(currentSel)
                oldItem.isCheck = false
                adapter.notifyItemChanged(currentSel, 1)
            }
            val item = adapter.getItem(position)
            item.isCheck = !item.isCheck
            adapter.notifyItemChanged(position, 1)
            currentSel = position
            currentUrl = if (item.isCheck) item.icon?:"" else ""
        }

        //读取json文件数据
        val jsonString = ResourceUtils.readAssets2String("default_avatar.json")
        // The anonymous TypeToken subclass keeps the generic List<DefaultAvatarBean> type, so Gson
        // builds a list of beans and not of raw maps.
        val type = object : TypeToken<List<DefaultAvatarBean>>() {}.type
        val avatarList:List<DefaultAvatarBean> = GsonUtils.fromJson(jsonString, type)
        val sourceList = arrayListOf<DefaultAvatarBean>()
        for (alBean in avatarList) {
            if(alBean.isMale == isMale){
                sourceList.add(alBean)
            }
        }
        // When no entry's icon equals the passed url, nothing is preselected, and currentUrl keeps
        // the argument value until a tap changes it.
        val index = sourceList.indexOfFirst { it.icon == currentUrl }
        if(index != -1) {
            val item = sourceList[index]
            item.isCheck = !item.isCheck
            // Recording the index lets a later tap on another item clear this preselection.
            currentSel = index
            currentUrl = item.icon?:""
        }
        // The list is handed over after the preselection is marked, so the checked state shows on
        // the first bind.
        adapter.setList(sourceList)
    }

     /**
      * If no callback is set, confirm only dismisses the dialog and the selection is dropped.
      */
     fun setSelectCallBack(callback: (String?) -> Unit){
        this.selectCallBack = callback
    }
}
