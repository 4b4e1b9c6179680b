package viewext

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

/**
 * Yields the given view, then every view in the sub-tree below it.
 */
suspend fun SequenceScope<View>.collectChildViews(view: View) {
    yield(view)
    // A view that is not a group yields only itself; descendants covers the whole sub-tree, not
    // just direct children.
    if (view is ViewGroup) yieldAll(view.descendants)
}
