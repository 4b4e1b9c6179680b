// Stand-in: the package-private Fragment, FragmentManager, FragmentStateManager and
// FragmentManagerViewModel members that the fragment store in app.printing.PrinterDialogHelper
// reads and writes; Kotlin code outside androidx.fragment.app can't reach them.
package androidx.fragment.app;

public final class FragmentStoreAccess {
    private FragmentStoreAccess() {
    }

    public static void setAdded(Fragment fragment) {
        fragment.mAdded = true;
    }

    public static Fragment fragmentOf(Object stateManager) {
        return ((FragmentStateManager) stateManager).getFragment();
    }

    public static String who(Fragment fragment) {
        return fragment.mWho;
    }

    public static Fragment findInChildren(Fragment fragment, String who) {
        return fragment.mChildFragmentManager.findFragmentByWho(who);
    }

    public static boolean retainInstance(Fragment fragment) {
        return fragment.mRetainInstance;
    }

    public static void removeRetained(Object viewModel, Fragment fragment) {
        ((FragmentManagerViewModel) viewModel).removeRetainedFragment(fragment);
    }
}
