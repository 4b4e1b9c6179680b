// Stand-in: reaches the SideSheetBehavior members that Material keeps package-private or private
// (its view reference by reflection), for sheet.SheetSettleScheduler and its settle task.
package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.Reference;
import java.lang.reflect.Field;

public final class SideSheetAccess {
    private SideSheetAccess() {
    }

    public static Reference viewRef(SideSheetBehavior behavior) {
        try {
            Field field = SideSheetBehavior.class.getDeclaredField("viewRef");
            field.setAccessible(true);
            return (Reference) field.get(behavior);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ViewDragHelper viewDragHelper(SideSheetBehavior behavior) {
        return behavior.getViewDragHelper();
    }

    public static void setStateInternal(SideSheetBehavior behavior, int state) {
        behavior.setStateInternal(state);
    }
}
