/*
 * Builds one class whose two untyped slots, insets and padding, serve several unrelated roles: a
 * bottom-sheet window-insets listener, an HTTP statement runner, a content-type matcher,
 * bit-matrix geometry helpers, CardView shadow padding, and animation-bounds text. Each
 * constructor fixes tag and fills the slots, and each member casts the slots to the types its role
 * expects without checking tag. Calling a member on a holder built for another role therefore
 * fails with ClassCastException. File-level extensions read private state of BottomSheetBehavior,
 * CardView and SolverVariable, through access helpers or reflection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "OPT_IN_USAGE_ERROR")

package viewext

import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsAnimation
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.zxing.NotFoundException
import com.google.zxing.ResultPoint
import androidx.cardview.widget.CardView
import androidx.cardview.widget.CardViewAccess
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.zxing.common.detector.WhiteRectangleDetector
import io.ktor.client.utils.unwrapCancellationException
import io.ktor.client.HttpClient
import io.ktor.client.call.save
import io.ktor.client.statement.content
import io.ktor.client.plugins.isSaved
import io.ktor.utils.io.cancel
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.job
import com.google.zxing.common.BitMatrix
import io.ktor.http.ContentType
import io.ktor.client.request.HttpRequestBuilder
import sheet.SheetInsetsListener
import androidx.constraintlayout.core.SolverVariable
import androidx.constraintlayout.core.SolverVariableAccess
import com.google.android.material.internal.ViewUtils
import io.ktor.client.statement.HttpResponse

/**
 * Holds a type [tag] and two values, [insets] and [padding]; the tag decides which of the
 * members below an instance serves.
 */
class TaggedHolder : OnApplyWindowInsetsListener {
    /**
     * Only toString reads tag; the dedicated constructors set 0, 1, 4, 5 or 8, and any other
     * value, such as 3, comes through the general constructors.
     */
    @JvmField
    val tag: Int

    /**
     * The only mutable slot; the general two-argument constructor leaves it null.
     */
    @JvmField
    var insets: Any? = null

    @JvmField
    val padding: Any?

    constructor(tag: Int, padding: Any?) {
        this.tag = tag
        this.padding = padding
    }

    /**
     * General form for any tag, e.g. tag 3 with a SolverVariable in insets so that toString can
     * print its strengths.
     */
    constructor(insets: Any?, tag: Int, padding: Any?) {
        this.tag = tag
        this.insets = insets
        this.padding = padding
    }

    /**
     * Tag 4 pairs the request template with the client that execute runs it on.
     */
    constructor(request: HttpRequestBuilder?, client: HttpClient) {
        tag = 4
        insets = request
        padding = client
    }

    /**
     * Building the scanner can throw NotFoundException, so no holder is created for an unusable
     * grid.
     */
    @Throws(NotFoundException::class)
    constructor(grid: BitMatrix) {
        tag = 5
        insets = grid
        // The grid stays in insets for isInside and countTransitions, while the detector goes in
        // padding.
        padding = WhiteRectangleDetector(grid)
    }

    constructor(contentType: ContentType) {
        tag = 1
        padding = contentType
        // Lazy, so the mime string is read only when matchesContentType finds no direct match.
        insets = lazy { contentType.contentType }
    }

    constructor() {
        tag = 8
        // Captures the Choreographer and the Looper of the calling thread; Looper.myLooper gives
        // null on a thread without a looper.
        insets = Choreographer.getInstance()
        padding = Looper.myLooper()
    }

    constructor(bounds: WindowInsetsAnimation.Bounds) {
        tag = 0
        // Lower bound goes in insets and upper bound in padding, in the order toString prints
        // them.
        insets = Insets.toCompatInsets(bounds.lowerBound)
        padding = Insets.toCompatInsets(bounds.upperBound)
    }

    /**
     * New paddings start from the initial values held in padding rather than from the view's
     * current padding, so repeated dispatches do not stack insets.
     */
    override fun onApplyWindowInsets(v: View, rootWindowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insetsTarget = insets as SheetInsetsListener
        val paddingTarget = padding as ViewUtils.RelativePadding
        val initialStart = paddingTarget.start
        val initialEnd = paddingTarget.end
        val initialBottom = paddingTarget.bottom

        val insetsSystemBars = rootWindowInsets.getInsets(519)
        val insetsGestures = rootWindowInsets.getInsets(32)

        val bottomSheetBehavior = insetsTarget.behavior as BottomSheetBehavior<*>
        // y writes the behavior's insetTop field.
        bottomSheetBehavior.y = insetsSystemBars.top
        val isRTL = v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
        var newBottomPadding = v.getPaddingBottom()
        var newLeftPadding = v.getPaddingLeft()
        var newRightPadding = v.getPaddingRight()

        // q reads paddingBottomSystemWindowInsets; when set, e.g. inset 48 plus initial bottom 16
        // gives bottom padding 64, and x stores the 48.
        val paddingBottomFromInsets = bottomSheetBehavior.q
        if (paddingBottomFromInsets) {
            val systemWindowInsetBottom = rootWindowInsets.systemWindowInsetBottom
            bottomSheetBehavior.x = systemWindowInsetBottom
            newBottomPadding = systemWindowInsetBottom + initialBottom
        }
        if (bottomSheetBehavior.r) {
            // In RTL the start and end sides swap, so the left padding builds on the initial end,
            // e.g. initialEnd 8 plus left inset 0 gives 8.
            newLeftPadding = (if (isRTL) initialEnd else initialStart) + insetsSystemBars.left
        }
        if (bottomSheetBehavior.s) {
            newRightPadding = (if (!isRTL) initialEnd else initialStart) + insetsSystemBars.right
        }

        // Margins change only where a flag is on and the value differs, and setLayoutParams runs
        // at most once per dispatch.
        val layoutParams = v.getLayoutParams() as ViewGroup.MarginLayoutParams
        var needsUpdate = false
        if (bottomSheetBehavior.u
            && layoutParams.leftMargin != insetsSystemBars.left
        ) {
            layoutParams.leftMargin = insetsSystemBars.left
            needsUpdate = true
        }
        if (bottomSheetBehavior.v
            && layoutParams.rightMargin != insetsSystemBars.right
        ) {
            layoutParams.rightMargin = insetsSystemBars.right
            needsUpdate = true
        }
        if (bottomSheetBehavior.w
            && layoutParams.topMargin != insetsSystemBars.top
        ) {
            layoutParams.topMargin = insetsSystemBars.top
            needsUpdate = true
        }
        if (needsUpdate) {
            v.setLayoutParams(layoutParams)
        }

        // Top padding is kept as it is; only left, right and bottom follow insets.
        v.setPadding(newLeftPadding, v.getPaddingTop(), newRightPadding, newBottomPadding)

        val handleGestureInsets = insetsTarget.handleGestureInsets
        if (handleGestureInsets) {
            // o writes gestureInsetBottom.
            bottomSheetBehavior.o = insetsGestures.bottom
        }
        // The peek height is recomputed only when the bottom inset or gesture inset may have
        // changed; the insets are returned unconsumed in both cases.
        if (!paddingBottomFromInsets && !handleGestureInsets) {
            return rootWindowInsets
        }
        bottomSheetBehavior.P()
        return rootWindowInsets
    }

    /**
     * Tries ContentType.match against the stored type first, then a case-insensitive string
     * comparison with the lazy mime; a null mime gives false.
     */
    fun matchesContentType(contentType: ContentType): Boolean {
        if (contentType.match(padding as ContentType)) return true

        val lazyMimeToMatch = insets as Lazy<*>
        val mimeToMatch = lazyMimeToMatch.value as String? ?: return false
        return contentType.contentType.equals(mimeToMatch, true /* ignoreCase */)
    }

    /**
     * Completes the job of [response], cancels its content unless it was saved, and waits for
     * the job to finish.
     *
     * @param response the returned response.
     */
    suspend fun consumeBody(response: HttpResponse) {
        // complete() lets the job finish once its children are done, and the join at the end waits
        // for that.
        val responseJob = response.coroutineContext.job as CompletableJob
        responseJob.complete()

        // Only an unsaved response still has a live channel to cancel; errors from cancelling are
        // ignored.
        if (!response.isSaved) {
            try {
                response.content.cancel()
            } catch (unused: Throwable) {
            }
        }

        responseJob.join()
    }

    /**
     * Runs a copy of the stored request with the stored client, saves the call and returns its
     * response after cleaning up the original one.
     */
    suspend fun execute(): HttpResponse {
        try {
            // Executing a copy leaves the stored builder untouched, so execute can run again;
            // executionContext is copied explicitly alongside takeFrom.
            val requestCopy = HttpRequestBuilder()
            val builderStatement = insets as HttpRequestBuilder
            requestCopy.executionContext = builderStatement.executionContext
            requestCopy.takeFrom(builderStatement)

            val client = padding as HttpClient
            val call = client.execute(requestCopy)
            // save() buffers the body into a new call, so the original response can be consumed
            // while the saved one is returned.
            val savedResponse = call.save().response
            consumeBody(call.response)
            return savedResponse
        } catch (e: CancellationException) {
            // Rethrows the underlying cause instead of the cancellation wrapper.
            throw e.unwrapCancellationException()
        }
    }

    /**
     * Accepts x in [0, width-1] and y in (0, height-1]; with width 100, x 99 is inside and 99.5 is
     * not.
     */
    fun isInside(tapPoint: ResultPoint): Boolean =
        tapPoint.x >= 0f && (insets as BitMatrix).let { grid ->
            tapPoint.x <= grid.width - 1 &&
                    tapPoint.y > 0 && tapPoint.y <= grid.height - 1
        }

    /**
     * Stores the shadow bounds, then pads by bounds plus content padding, e.g. left 4 plus content
     * 8 gives 12.
     */
    fun setRect(left: Int, top: Int, right: Int, bottom: Int) {
        val card = padding as CardView
        card.insetBounds.set(left, top, right, bottom)
        val contentPadding = card.contentPadding
        CardViewAccess.applyPadding(
            card,
            left + contentPadding.left,
            top + contentPadding.top,
            right + contentPadding.right,
            bottom + contentPadding.bottom
        )
    }

    // Walks the line between the two points and counts changes between set and unset cells.
    fun countTransitions(start: ResultPoint, end: ResultPoint): Int = (insets as BitMatrix).run {
        // Coordinates are truncated to ints, and only y2 is clamped to height-1.
        var x1 = start.x.toInt()
        var y1 = start.y.toInt()
        var x2: Int = end.x.toInt()
        var y2: Int = end.y.toInt().coerceAtMost(height - 1)
        // A steep line swaps axes so that x is always the stepping axis; get swaps them back when
        // it samples.
        val steep = abs(y2 - y1) > abs(x2 - x1)

        // Swap x and y if steep
        if (steep) {
            val temp = x1
            x1 = y1
            y1 = temp
            val temp1 = x2
            x2 = y2
            y2 = temp1
        }
        val dx = abs(x2 - x1)
        val dy = abs(y2 - y1)
        // Bresenham error term; e.g. from (0,0) to (4,2), dx 4 and dy 2, it samples (0,0), (1,0),
        // (2,1) and (3,1), and the end cell is never read.
        var error = -dx / 2
        val ystep = if (y1 < y2) 1 else -1
        val xstep = if (x1 < x2) 1 else -1
        var transitions = 0
        var lastPixel = get(if (steep) y1 else x1, if (steep) x1 else y1)
        while (x1 != x2) {
            val thisPixel = get(if (steep) y1 else x1, if (steep) x1 else y1)
            if (thisPixel != lastPixel) {
                transitions++
                lastPixel = thisPixel
            }
            error += dy
            if (error > 0) {
                // Stops early once y would pass the end row.
                if (y1 == y2) return transitions
                y1 += ystep
                error -= dx
            }
            x1 += xstep
        }
        return transitions
    }

    /**
     * Only tags 0, 3 and 4 get custom text; the rest fall back to Object.toString.
     */
    override fun toString(): String {
        when (tag) {
            0 -> return ("Bounds{lower=" + (insets as Insets?) + " upper=" + (padding as Insets?) + "}")
            3 -> {
                val variable = insets as SolverVariable?
                var result = "[ "
                if (variable != null) {
                    // Prints the first nine goal strengths; a null variable gives "[ ] null".
                    for (i in 0 until 9) {
                        result = result + variable.strengths[i] + " "
                    }
                }
                return result + "] " + variable
            }
            4 -> return ("HttpStatement["
                    + (insets as HttpRequestBuilder).url + "]")
            else -> return super.toString()
        }
    }

    companion object {
        /**
         * Moves a point one unit away from the centre on each axis, e.g. (3,5) around (4,4)
         * becomes (2,6); a coordinate equal to the centre moves +1.
         */
        @JvmStatic
        fun nudgeOutward(
            p: ResultPoint, cx: Float, cy: Float,
        ): ResultPoint =
            ResultPoint(
                if (p.x < cx) p.x - 1 else p.x + 1,
                if (p.y < cy) p.y - 1 else p.y + 1
            )

        /**
         * Steps 1/(count+1) of the way from start to end, e.g. count 3 gives a quarter.
         */
        @JvmStatic
        fun interpolate(
            start: ResultPoint, end: ResultPoint, count: Int,
        ): ResultPoint {
            return ResultPoint(
                start.x + (end.x - start.x) / (count + 1),
                start.y + (end.y - start.y) / (count + 1)
            )
        }
    }
}

// SolverVariable keeps its goal strengths package-private; they are read through SolverVariableAccess.
private val SolverVariable.strengths get() = SolverVariableAccess.goalStrengths(this)

// CardView keeps these package-private; they are read through androidx.cardview.widget.CardViewAccess.
private val CardView.insetBounds get() = CardViewAccess.shadowBounds(this)
/**
 * Reads the card's content padding through CardViewAccess.
 */
private val CardView.contentPadding get() = CardViewAccess.contentPadding(this)

// BottomSheetBehavior keeps its inset state private; it is read and written by reflection on its fields.
private fun BottomSheetBehavior<*>.field(name: String) =
    BottomSheetBehavior::class.java.getDeclaredField(name).also { it.isAccessible = true }
/**
 * Each access looks the field up again by name through the field helper.
 */
private var BottomSheetBehavior<*>.y: Int
    get() = field("insetTop").getInt(this)
    set(value) = field("insetTop").setInt(this, value)
/**
 * x maps to insetBottom.
 */
private var BottomSheetBehavior<*>.x: Int
    get() = field("insetBottom").getInt(this)
    set(value) = field("insetBottom").setInt(this, value)
/**
 * o maps to gestureInsetBottom.
 */
private var BottomSheetBehavior<*>.o: Int
    get() = field("gestureInsetBottom").getInt(this)
    set(value) = field("gestureInsetBottom").setInt(this, value)
/**
 * q through w read the padding and margin flags named in each getter.
 */
private val BottomSheetBehavior<*>.q get() = field("paddingBottomSystemWindowInsets").getBoolean(this)
private val BottomSheetBehavior<*>.r get() = field("paddingLeftSystemWindowInsets").getBoolean(this)
private val BottomSheetBehavior<*>.s get() = field("paddingRightSystemWindowInsets").getBoolean(this)
private val BottomSheetBehavior<*>.u get() = field("marginLeftSystemWindowInsets").getBoolean(this)
private val BottomSheetBehavior<*>.v get() = field("marginRightSystemWindowInsets").getBoolean(this)
private val BottomSheetBehavior<*>.w get() = field("marginTopSystemWindowInsets").getBoolean(this)
/**
 * P calls the private updatePeekHeight with false.
 */
private fun BottomSheetBehavior<*>.P() {
    BottomSheetBehavior::class.java.getDeclaredMethod("updatePeekHeight", Boolean::class.javaPrimitiveType)
        .also { it.isAccessible = true }.invoke(this, false)
}
