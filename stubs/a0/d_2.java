// Stand-in: renamed names for the tree's hash and string steps in app.fragment.FragmentUtils
// (h hashCombine, p concatThree, u newBuilderWithFive), handing on to them.
package a0;

import app.fragment.FragmentUtils;

public final class d_2 {
    private d_2() {
    }

    public static int h(int hash, int multiplier, Object value) {
        return FragmentUtils.hashCombine(hash, multiplier, value);
    }

    public static String p(String first, Object second, String third) {
        return FragmentUtils.concatThree(first, second, third);
    }

    public static StringBuilder u(String first, Object second, String third, Object fourth, String fifth) {
        return FragmentUtils.newBuilderWithFive(first, second, third, fourth, fifth);
    }
}
