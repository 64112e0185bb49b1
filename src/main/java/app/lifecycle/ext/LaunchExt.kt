/*
 * Extension functions that start coroutines on AppDispatchers.main in the lifecycle scope of an
 * Activity, a Fragment's view or a ViewModel, so each job is cancelled along with its owner.
 * countDown builds a flow that emits once per second and calls start, next and end around it.
 * launchFlow wraps repeatOnLifecycle, so its block restarts each time the owner reaches the given
 * state.
 */
package app.lifecycle.ext

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.lordefen.lib_base.dispatch.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

// Emits time, time - 1, ..., 0 one second apart; end runs when the flow completes.
fun ComponentActivity.countDown(
    time: Int = 10,
    start: (scope: CoroutineScope) -> Unit = {},
    end: () -> Unit,
    next: (time: Int) -> Unit
) = lifecycleScope.launch(AppDispatchers.main) {
        // With time = 3 this emits 3, 2, 1, 0, with a one-second delay after each value, including
        // the last, so end runs about four seconds after start. A negative time emits nothing.
        // onCompletion also fires when the scope is cancelled.
        flow {
            for (i in time downTo 0) {
                emit(i)
                delay(1000)
            }
        }
            .onStart { start(this@launch) }
            .onCompletion { end() }
            .collect { next(it) }
    }

/**
 * viewLifecycleOwner is only available while the Fragment has a view, so call this after
 * onCreateView; destroying the view cancels the countdown.
 */
fun Fragment.countDown(
    time: Int = 10,
    start: (scope: CoroutineScope) -> Unit = {},
    end: () -> Unit,
    next: (time: Int) -> Unit
) = viewLifecycleOwner.lifecycleScope.launch(AppDispatchers.main) {
        flow {
            for (i in time downTo 0) {
                emit(i)
                delay(1000)
            }
        }
            .onStart { start(this@launch) }
            .onCompletion { end() }
            .collect { next(it) }
    }

fun ComponentActivity.launch(
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) = lifecycleScope.launch(AppDispatchers.main, start, block)

/**
 * Bound to the view lifecycle, not the Fragment, so the job stops in onDestroyView.
 */
fun Fragment.launch(
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) = viewLifecycleOwner.lifecycleScope.launch(AppDispatchers.main, start, block)

fun ViewModel.launch(
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) = viewModelScope.launch(AppDispatchers.main, start, block)

fun ComponentActivity.launchFlow(
    state: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit
) = lifecycleScope.launch(AppDispatchers.main) { repeatOnLifecycle(state, block) }

fun Fragment.launchFlow(
    state: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit
) = viewLifecycleOwner.lifecycleScope.launch(AppDispatchers.main) {
    // repeatOnLifecycle cancels the block when the lifecycle drops below state and suspends until
    // the owner is destroyed.
    repeatOnLifecycle(
        state,
        block
    )
}
