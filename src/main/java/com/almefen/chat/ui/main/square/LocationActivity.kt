/*
 * Lets the user pick a location from a list with a search box and returns the choice to the
 * calling screen as an activity result. Setup in onCreate wires the buttons, the search box and
 * the list. Tapping an item stores its channelName in curLocation and returns at once, while
 * confirm returns whatever curLocation holds.
 */
package com.almefen.chat.ui.main.square

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lordefen.dino.R
import com.lordefen.dino.databinding.ActivityStateLocationBinding
import com.almefen.chat.app.base.BaseActivity
import com.almefen.chat.extend.binding
import com.almefen.chat.ui.main.square.adapter.SearchLocationAdapter

class LocationActivity : BaseActivity() {

    private val binding: ActivityStateLocationBinding by binding()

    private val mAdapter: SearchLocationAdapter by lazy { SearchLocationAdapter() }
    private var searchText = ""

    /**
     * Starts empty, so confirming before any item is tapped returns an empty string.
     */
    private var curLocation = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() = binding.run {
        btnBack.setOnClickListener(::onBackClicked)
        btnConfirm.setOnClickListener(::onConfirmClicked)

        etSearch.setHint(R.string.search)
        etSearch.doAfterTextChanged {
            // Shows the clear icon only while the box holds text, so it hides again after
            // onClearSearchClicked empties it.
            ivClearSearchText.visibility = if (etSearch.text.isNotEmpty()) View.VISIBLE else View.GONE
        }
        etSearch.setOnEditorActionListener(::onSearchEditorAction)
        ivClearSearchText.setOnClickListener(::onClearSearchClicked)

        rvLocation.setLayoutManager(LinearLayoutManager(this@LocationActivity))
        rvLocation.setAdapter(mAdapter)
        mAdapter.setOnItemClickListener(::onLocationItemSelected)
    }

    override fun initData() {
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    private fun onConfirmClicked(v: View) {
        sendResult()
    }

    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Keeps only the trimmed text, so input of just spaces becomes blank and triggers the
            // hint toast.
            searchText = v.text.trim().toString()
            if (searchText.isBlank()) {
                ToastUtils.T(R.string.type_the_keyword)
            }
        }
        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs.
        return false
    }

    private fun onClearSearchClicked(v: View) {
        binding.etSearch.setText("")
    }

    private fun onLocationItemSelected(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        curLocation = mAdapter.getItem(position).channelName
        sendResult()
    }

    // Returns the chosen location to the caller and closes the screen
    private val sendResult = {
        val intent = Intent().apply {
            putExtra(RESULT_LOCATION, curLocation)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        /**
         * Key under which the caller reads the chosen location from the result Intent.
         */
        const val RESULT_LOCATION = "extra_loc"
    }
}
