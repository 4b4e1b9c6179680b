// Stand-in: the package-private mode a SupportActionModeWrapper wraps, which the action-mode
// callback in app.printing.PrinterDialogHelper matches wrappers by; Kotlin code outside
// androidx.appcompat.view can't read it.
package androidx.appcompat.view;

public final class ActionModeWrapperAccess {
    private ActionModeWrapperAccess() {
    }

    public static ActionMode wrapped(SupportActionModeWrapper wrapper) {
        return wrapper.mWrappedObject;
    }
}
