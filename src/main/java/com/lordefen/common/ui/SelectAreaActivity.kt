/*
 * Loads a country list through the view model and shows it in a sectioned list with a letter side
 * bar; tapping a country returns it as the activity result. initView requests the data,
 * initObserver copies each received item into mList, and setupList mirrors that into selectList
 * and builds the side bar, adapter, section headers and click handling. selectList is shared by
 * the adapter, the side bar jump, the section grouping and the click result. Whether a tap returns
 * a country depends on the area status reported by IUserProvider.
 */
package com.lordefen.common.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.R
import com.lordefen.common.bean.CountryInfo
import com.lordefen.common.databinding.ActivitySelectAreaBinding
import app.image.showDialog
import com.lordefen.common.provider.IUserProvider
import app.task.adapter.CountryAdapter
import app.ui.tipdialog.SectionDecoration
import app.badge.viewmodel.ApiViewModel
import com.lordefen.common.widget.MySideBar
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import java.util.Locale

class SelectAreaActivity : BaseVmActivity<ApiViewModel, ActivitySelectAreaBinding>() {
    /**
     * Holds copies built from each observed country list, then passed to setupList.
     */
    private val mList: ArrayList<CountryInfo> = arrayListOf()
    /**
     * Refilled by setupList; positions in this list are what the adapter, side bar jump, headers
     * and click result all index into.
     */
    var selectList: ArrayList<CountryInfo> = arrayListOf()
    /**
     * Read once from the launching intent, default false; when true a confirmation dialog comes
     * before returning the chosen country.
     */
    private val showTip: Boolean by lazy(LazyThreadSafetyMode.NONE) { intent.getBooleanExtra("showTip", false) }

    /**
     * Takes the first character of each sticky key, uppercased, keeping first-seen order without
     * repeats, e.g. "china", "Canada", "brazil" give ["C", "B"]. substring(0, 1) needs a non-empty
     * key. An empty list hides the bar.
     */
    private fun updateSideBar(list: ArrayList<CountryInfo>) {
        if (list.size > 0) {
            val dataSource: ArrayList<String> = ArrayList()
            mBinding.areaSideBar?.visibility = View.VISIBLE

            for (countryInfo in list) {
                if (!dataSource.contains(countryInfo.getStickItem().substring(0, 1).uppercase(Locale.getDefault()))) {
                    dataSource.add(countryInfo.getStickItem().substring(0, 1).uppercase(Locale.getDefault()))

                }

            }
            mBinding.areaSideBar?.setDataResource(dataSource)
        } else {
            mBinding.areaSideBar?.visibility = View.GONE
        }
    }

    private fun setupList(list: ArrayList<CountryInfo>) {
        selectList.clear()
        selectList.addAll(list)
        updateSideBar(selectList)
        mBinding.areaList?.setLayoutManager(SafeLinearLayoutManager(this))

        val adapter: CountryAdapter = CountryAdapter()
        mBinding.areaList?.setAdapter(adapter)
        adapter.setNewInstance(selectList)
        mBinding.areaSideBar?.setOnStrSelectCallBack(object : MySideBar.ISideBarSelectCallBack {
            // The selected string is compared, ignoring case, with the whole sticky key. The first
            // equal entry is scrolled to the top with offset 0, and nothing moves if none is
            // equal.
            override fun onSelectStr(one: Int, content: String?) {
                // Jump to the first entry whose index letter matches the selected one
                for (i in selectList.indices) {
                    if (content.equals(selectList[i].getStickItem(), true)) {
                        (mBinding.areaList?.getLayoutManager() as SafeLinearLayoutManager).scrollToPositionWithOffset(i, 0)
                        return
                    }
                }
            }
        })
        mBinding.areaList?.addItemDecoration(
            SectionDecoration(
                this,
                object : SectionDecoration.DecorationCallback {
                    // Uses the character code of the uppercased first letter as the group id, e.g.
                    // "china" gives 'C' = 67. Positions past the end give 0.
                    override fun getGroupId(position: Int): Long {
                        if (selectList.size == 0 || selectList.size <= position) {
                            return 0
                        }
                        return selectList.get(position).getStickItem()[0].uppercaseChar().code.toLong()
                    }

                    // Header text is the lowercase first letter, or "" past the end of the list.
                    override fun getGroupFirstLine(position: Int): String {
                        if (selectList.size <= position) {
                            return ""
                        }
                        return selectList.get(position).getStickItem().substring(0, 1).lowercase(Locale.getDefault())
                    }

                    override fun getItemPosition(id: String?) {
                    }
                })
        )

        // A non-zero area status puts the tapped country in the "data" extra of the launching
        // intent and returns RESULT_OK, after the dialog if showTip is set. Status 0 shows a toast
        // and finishes with RESULT_OK without adding the extra.
        adapter.setOnItemClickListener { one, view, i ->
            if (ARouter.getInstance()
                    .navigation(IUserProvider::class.java)
                    .getAreaStatus() != 0
            ) {
                if(showTip){
                    val text=getString(R.string.modify_gender_region_tip)
                    showDialog(text, {
                        intent.putExtra("data", selectList.get(i))
                        setResult(RESULT_OK, intent)
                        finish()
                    })
                }else{
                    intent.putExtra("data", selectList.get(i))
                    setResult(RESULT_OK, intent)
                    finish()
                }
            } else {
                ToastUtils.showShort(getString(R.string.cannot_change_region))
                setResult(RESULT_OK, intent)
                finish()
            }

        }
    }


    /**
     * A null emission skips the copy but still calls setupList with the current mList.
     */
    override fun initObserver() {
        mViewModel.countryInfo.observe(this) {
            it?.let {
                for (countryInfo in it) {
                    mList.add(
                        CountryInfo(
                            countryInfo.enName,
                            countryInfo.cnName,
                            countryInfo.dialingCode,
                            countryInfo.code,
                            countryInfo.id
                        )
                    )
                }
            }
            setupList(mList)

        }
    }

    override fun initView(bundle: Bundle?) {
        mBinding.titleBar.tvTitle?.visibility = View.VISIBLE
        mBinding.titleBar.tvTitle?.text = resources.getString(R.string.string_choose_region_code)
        mBinding.titleBar.ivLeftBack?.setOnClickListener {
            finish()
        }
        // Starts the load; the list arrives through the observer set up in initObserver.
        mViewModel.getCountryInfo()
    }
}
