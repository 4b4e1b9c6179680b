/*
 * Holds helpers that turn fragment and layout state codes into names, apply a final state to a
 * view, bridge ViewModel factory, serialization and header-value APIs, and run an HTTP engine call
 * under its own job. finalStateName, applyVisibility, toViewVisibility and getStateFromView share
 * one code scheme: 1 removed, 2 visible, 3 gone, 4 invisible. Because of this, a value read by
 * getStateFromView can be handed back to applyVisibility. launchAsync ties a new call job to both
 * the request's execution job and the caller's job before it starts the work and waits for it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fragment

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.BackgroundTaskLambda
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.ktor.util.StringValuesBuilder
import io.ktor.client.engine.KtorCallContextElement
import io.ktor.client.engine.CALL_COROUTINE
import kotlinx.serialization.encoding.Encoder
import io.ktor.client.engine.HttpClientEngine
import androidx.fragment.app.FragmentManager
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import io.ktor.client.request.HttpRequestData
import kotlinx.serialization.json.JsonElement
import io.ktor.util.StringValues
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Codes outside 1 to 9 throw NullPointerException instead of returning a name.
 */
fun constraintSideName(side: Int): String = when(side) {
    1 -> "NONE"
    2 -> "LEFT"
    3 -> "TOP"
    4 -> "RIGHT"
    5 -> "BOTTOM"
    6 -> "BASELINE"
    7 -> "CENTER"
    8 -> "CENTER_X"
    9 -> "CENTER_Y"
    else -> throw NullPointerException()
}

/**
 * Unknown codes return the text "null", not a null reference, and finalStateName does the same.
 */
fun operationStateName(state: Int): String = when(state) {
    1 -> "NONE"
    2 -> "ADDING"
    3 -> "REMOVING"
    else -> "null"
}

fun finalStateName(state: Int): String = when(state) {
    1 -> "REMOVED"
    2 -> "VISIBLE"
    3 -> "GONE"
    4 -> "INVISIBLE"
    else -> "null"
}

/**
 * The cast to Class<ViewModel> is unchecked because of erasure, so it does not itself verify that
 * modelClass is a ViewModel.
 */
fun ViewModelProvider.Factory.createViewModel(modelClass: KClass<*>, extras: CreationExtras): ViewModel =
    create(modelClass.java as Class<ViewModel>, extras)

/**
 * Null is written as an encoded null, and any other value must be a JsonElement or the cast throws
 * ClassCastException.
 */
fun encodeNullable(encoder: Encoder, value: Any?) {
    val serializer = JsonElement.serializer()
    if (value == null) {
        encoder.encodeNull()
        return
    }
    encoder.encodeSerializableValue(serializer, value as JsonElement)
}

/**
 * Each key is copied with its whole value list through appendAll, so values that dest already
 * holds under the same key stay beside the new ones.
 */
fun StringValues.putAllEntries(dest: StringValuesBuilder) {
    val jvmArrays = entries() as Set<Map.Entry<*, *>>
    for ((key, values) in jvmArrays) {
        dest.appendAll(key as String, values as List<String>)
    }
}

/**
 * Any state outside 1 to 4 leaves the view untouched, and state 1 on a view without a parent does
 * nothing.
 */
fun applyVisibility(view: View, state: Int) {
    // The states 1 to 4 (REMOVED, VISIBLE, GONE, INVISIBLE, as finalStateName names them) are
    // the ordinals 0 to 3.
    when(state - 1) {
        0 -> {
            val parent = view.parent as ViewGroup?
            if (parent != null) {
                // The logging level is checked first, so the message string is only built when
                // verbose logging is on.
                if (FragmentManager.isLoggingEnabled(2))
                    Log.v("FragmentManager", "SpecialEffectsController: Removing view $view from container $parent")
                parent.removeView(view)
            }
        }
        1 -> {
            if (FragmentManager.isLoggingEnabled(2))
                Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to VISIBLE")
            view.visibility = View.VISIBLE
        }
        2 -> {
            if (FragmentManager.isLoggingEnabled(2))
                Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to GONE")
            view.visibility = View.GONE
        }
        3 -> {
            if (FragmentManager.isLoggingEnabled(2))
                Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to INVISIBLE")
            view.visibility = View.INVISIBLE
        }
    }
}

/**
 * Maps a View visibility constant to the shared codes, for example View.GONE gives 3. No
 * visibility maps to 1, and unknown values throw.
 */
fun toViewVisibility(visibility: Int): Int = when (visibility) {
    View.VISIBLE -> 2
    View.INVISIBLE -> 4
    View.GONE -> 3
    else -> throw IllegalArgumentException("Unknown visibility $visibility")
}

fun getStateFromView(view: View): Int {
    // A fully transparent but visible view counts as invisible.
    if (view.alpha == 0f && view.visibility == View.VISIBLE) {
        return 4
    }
    return toViewVisibility(view.visibility)
}

@OptIn(InternalCoroutinesApi::class)
suspend fun HttpClientEngine.launchAsync(request: HttpRequestData): Any? {
    // The request's execution context must be a Job or this cast throws. The call job is its
    // child, so cancelling the request also cancels the call.
    val parentJob = request.executionContext as Job
    val callJob = Job(parentJob)
    // Builds on the engine's own coroutine context, with callJob taking the place of its Job.
    val callContext = coroutineContext + callJob + CALL_COROUTINE

    // Tie the call job to the caller's job and release that link once the call completes.
    val callerJob = currentCoroutineContext()[Job]
    if (callerJob != null) {
        // onCancelling cancels the call as soon as the caller starts cancelling, and
        // invokeImmediately runs the handler at once if the caller is already cancelled. A caller
        // that completes normally (no cause) leaves the call running.
        val cleanup = callerJob.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { cause ->
            if (cause != null) callJob.cancel()
        }
        // Disposing the caller handler once the call ends stops the caller's job from keeping a
        // handler for a finished call.
        callJob.invokeOnCompletion { cleanup.dispose() }
    }

    // The deferred runs under callJob, so cancelling callJob cancels it, and await rethrows any
    // failure of the work.
    val result = async(
        callContext + KtorCallContextElement(callContext),
        block = BackgroundTaskLambda(this, request, null, 7) as suspend CoroutineScope.() -> Any?
    )
    return result.await()
}
