// Stand-in: the animator listener Material's card helper keeps private (kind 3): each frame sets
// the checked icon's alpha from the animated progress and keeps the progress.
package app.card;

import android.animation.ValueAnimator;

public final class CheckedIconAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final MaterialCardHelper helper;

    public CheckedIconAnimatorListener(int kind, MaterialCardHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (Float) animation.getAnimatedValue();
        helper.checkedIcon.setAlpha((int) (255 * progress));
        helper.animationProgress = progress;
    }
}
