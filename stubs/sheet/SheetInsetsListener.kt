// Stand-in: what BottomSheetBehavior's private window-insets listener captures (the behavior and
// whether it handles gesture insets), for the insets piece in viewext.TaggedHolder.
package sheet

import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetInsetsListener(@JvmField val behavior: BottomSheetBehavior<*>, @JvmField val handleGestureInsets: Boolean)
