/*
 * Shows a transparent bubble dialog under the clicked view, listing the non-blank account strings.
 * Tapping a row passes its string to the select listener. Tapping a row's delete icon passes the
 * string to the delete listener, removes the row and closes the dialog once at most one row is
 * left. The listeners are read only at click time, so the chained setters can be called after
 * construction.
 */
package login.account.popup

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.lordefen.login.R
import com.lordefen.login.databinding.LoginPopAccountBinding
import com.lordefen.login.adapter.AccountAdapter
import com.xujiaji.happybubble.BubbleDialog
import com.xujiaji.happybubble.BubbleLayout
import com.blankj.utilcode.util.SizeUtils

@SuppressLint("NotifyDataSetChanged")
class AccountPopWindow(showView: View, data: List<String>
) : BubbleDialog(showView.context) {
    private lateinit var binding: LoginPopAccountBinding

    /**
     * The adapter is created on first use inside init; it is only touched from the UI thread, so
     * it is not synchronized.
     */
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { AccountAdapter() }

    init {
        this.apply {
            val bubbleLayout = BubbleLayout(context)
            bubbleLayout.setLookLength(0)
            bubbleLayout.setLookWidth(0)
            bubbleLayout.setBubbleColor(Color.TRANSPARENT)
            bubbleLayout.setBubbleRadius(SizeUtils.dp2px(15f))
            bubbleLayout.setShadowRadius(0)
            bubbleLayout.setShadowX(0)
            bubbleLayout.setBubblePadding(0)
            setPosition<BubbleDialog>(BubbleDialog.Position.BOTTOM)
            setBubbleLayout<BubbleDialog>(bubbleLayout)
            setTransParentBackground<BubbleDialog>()
            // The view is inflated without a parent and attached through addContentView, which
            // fixes its layout.
            binding = LoginPopAccountBinding
                .bind(LayoutInflater.from(context).inflate(R.layout.login_pop_account, null))
            this@AccountPopWindow.addContentView<BubbleDialog>(binding.root)
            setClickedView<BubbleDialog>(showView)
            setOffsetY<BubbleDialog>(8)
            binding.rvAccount.apply {
                layoutManager = SafeLinearLayoutManager(showView.context)
                adapter = mAdapter
            }
            // Blank entries are dropped before display, so ["a", " ", "b"] shows two rows.
            mAdapter.setList(data.filter { it.isNotBlank() })
            mAdapter.setOnItemClickListener { _, _, position ->
                selectListener?.invoke(mAdapter.getItem(position))
            }
            mAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.iv_login_account_del) {
                    // The listener runs before removeAt, so getItem(position) still returns the
                    // deleted account rather than its successor.
                    delListener?.invoke(mAdapter.getItem(position))
                    mAdapter.data.removeAt(position)
                    mAdapter.notifyDataSetChanged()
                    // close the popup once at most one account is left
                    if (mAdapter.data.size <= 1) {
                        dismiss()
                    }
                }
            }

        }
    }

    /**
     * Stays null until setDelListener is called; a delete tap then still removes the row.
     */
    private var delListener: ((String) -> Unit)? = null

    fun setDelListener(listener: (String) -> Unit): AccountPopWindow {
        this.delListener = listener
        return this
    }

    private var selectListener: ((String) -> Unit)? = null

    fun setSelectListener(listener: (String) -> Unit): AccountPopWindow {
        this.selectListener = listener
        return this
    }

    override fun onStart() {
        super.onStart()
        // The bubble window is widened to full screen width in onStart, while its height follows
        // the list.
        window?.attributes = window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

}
