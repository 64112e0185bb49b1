/*
 * Hosts one fragment in R.id.content, picked in this order: a fragment restored from saved state;
 * a page reached by RouterCenter using the path ARouter injected, or the "path" meta-data when
 * neither that path nor a non-blank "fragment" extra exists; or a fragment class named by the
 * "fragment" extra, created by reflection. The "bundle" extra becomes that page's arguments.
 * onSaveInstanceState stores the shown fragment under FRAGMENT_TAG so onCreate can find it again.
 * startContainerActivity builds the intent for the class-name route.
 */
package com.lordefen.common.base.old

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.router.RouterCenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.MetaDataUtils
import com.lordefen.common.R
import com.blankj.utilcode.util.FragmentUtils

/**
 * @desc 通用Fragment展示容器，首选通过ARouter配置, 也可通过fragmentName + bundle参数配置
 */
@Route(path = "/Common/Container")
class ContainerActivity : BaseActivity() {
    /**
     * Filled by ARouter.inject from the "CONTAINER_PATH" value and may stay unset, which is why
     * onCreate tests isInitialized.
     */
    @Autowired(name = "CONTAINER_PATH")
    lateinit var fragmentPath: String

    /**
     * A null name throws RuntimeException. "" fails require with IllegalArgumentException, which
     * the catches do not handle. Reflection errors are printed and then rethrown as a generic
     * RuntimeException. The class needs an accessible no-argument constructor.
     */
    private fun initFromIntent(fragmentName: String?, bundle: Bundle?): Fragment {
        if (fragmentName == null) {
            throw RuntimeException("you must provide a page info to display")
        }
        try {
            require("" != fragmentName) { "can not find page fragmentName" }
            val fragment = Class.forName(fragmentName).newInstance() as Fragment
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        throw RuntimeException("fragment initialization failed!")
    }

    fun setFitsSystemWindows() {
        // Throws if the layout has no R.id.content.
        val view = findViewById<FrameLayout>(R.id.content)!!
        view.fitsSystemWindows = true
    }

    /** The page keeps clear of the status bar, which shows through over it (its own title bar colours it). */
    fun setFitsSystemWindows2() {
        setFitsSystemWindows()
        setStatusBarColor()
    }

    /**
     * Adds the given fragment to the same container, tagged with its simple class name.
     */
    fun startFragment(toFragment: Fragment) {
        FragmentUtils.add(
            supportFragmentManager, toFragment, R.id.content,
            toFragment.javaClass.simpleName, false, true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the window uses pan mode from the start.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // Must follow setContentView and come before fragmentPath is read below.
        ARouter.getInstance().inject(this)
        val fragmentManager = supportFragmentManager
        var fragment: Fragment? = null
        if (savedInstanceState != null) {
            fragment = supportFragmentManager.getFragment(
                savedInstanceState,
                FRAGMENT_TAG
            )
        }
        val fragmentName = intent.getStringExtra(FRAGMENT)
        // Both a missing extra and a blank one such as "" or " " fall back to the activity's
        // "path" meta-data.
        if (!this::fragmentPath.isInitialized && (fragmentName == null || fragmentName.isBlank())) {
            this.fragmentPath =
                MetaDataUtils.getMetaDataInActivity(this, "path")
        }
        val pageBundle = intent.getBundleExtra(BUNDLE)
        if (!this::fragmentPath.isInitialized) {
            fragment = fragment ?: initFromIntent(fragmentName, pageBundle)
        } else {
            fragment = fragment ?: RouterCenter.navigate(fragmentPath, pageBundle) as Fragment
        }

        // Skips adding when the fragment manager already holds a fragment of this class, as after
        // a restore.
        if (FragmentUtils.findFragment(fragmentManager, fragment.javaClass) == null) {
            FragmentUtils.add(
                fragmentManager, fragment,
                R.id.content, fragment::class.simpleName
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    /**
     * Stores whichever fragment sits in R.id.content, if any, under the key that onCreate looks
     * up.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        supportFragmentManager.findFragmentById(R.id.content)?.let {
            supportFragmentManager.putFragment(outState, FRAGMENT_TAG, it)
        }
    }

    companion object {
        const val FRAGMENT = "fragment"
        const val BUNDLE = "bundle"
        private const val FRAGMENT_TAG = "content_fragment_tag"

        /**
         * canonicalName must be a name Class.forName can load. Without a bundle the extra is left
         * out, and the fragment keeps its default arguments.
         */
        fun startContainerActivity(context: Context, canonicalName: String, bundle: Bundle? = null) {
            val intent = Intent(context, ContainerActivity::class.java)
            intent.putExtra(FRAGMENT, canonicalName)
            if (bundle != null) {
                intent.putExtra(BUNDLE, bundle)
            }
            context.startActivity(intent)
        }
    }
}
