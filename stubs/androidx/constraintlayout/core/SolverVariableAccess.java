// Stand-in: reaches the goal strengths that androidx.constraintlayout.core keeps package-private in
// SolverVariable, for the goal-variable piece in viewext.TaggedHolder (toString).
package androidx.constraintlayout.core;

public final class SolverVariableAccess {
    private SolverVariableAccess() {
    }

    public static float[] goalStrengths(SolverVariable variable) {
        return variable.mGoalStrengthVector;
    }
}
