/*
 * Builds and keeps up to date the drawables a MaterialCardView shows: a shaped background, a
 * foreground, and the insets and content padding that keep both clear of compat-padding shadows
 * and corners. The foreground is a plain shape, or, when the card or an ancestor whose state it
 * duplicates is clickable, a lazily built layer of a ripple, that shape and a checked icon.
 * setShapeAppearance pushes one shape to the background, default foreground and ripple mask so
 * they stay in step. getMaxEdgeInset and hasCornerOverlapPadding feed the elevation and corner
 * sums shared by wrapWithInsets, updateCheckedLayerInsets and updateContentPadding.
 */
package app.card;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import android.graphics.Color;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.card.MaterialCardAccess;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.focus.FocusRingDrawable;
import com.dormetec.kasir.R;

import com.google.android.material.motion.MotionUtils;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearance;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class MaterialCardHelper {
    /**
     * cos 45° is about 0.7071, so (1 - COS_45_DEGREES) * r, about 0.293 r, is how far a round
     * corner's arc at 45° lies inside the square corner; r = 10 gives about 2.93.
     */
    public static final double  COS_45_DEGREES   = Math.cos(Math.toRadians(45.0));
    /**
     * On API 28 and below this is an empty ColorDrawable that setCheckedIcon uses when given a
     * null icon; on later APIs it is null, so the icon slot then holds null.
     */
    public static final ColorDrawable
            EMPTY_DRAWABLE      = Build.VERSION.SDK_INT <= 28 ? new ColorDrawable() : null;
    
    
    public              int     contentPadding;
    public              int     checkedInset;
    public              boolean checkable;
    /**
     * Stays -1 unless the constructor finds a corner size attribute, in which case it holds that
     * dimension.
     */
    public       float          cornerRadius = -1;
    /**
     * When true, updateBackgroundAndForeground leaves the card's background alone and only resets
     * the foreground.
     */
    public       boolean        preventBackground = false;
    /**
     * Read only by updateCheckedLayerInsets: the END and BOTTOM bits move the checked icon to the
     * end and bottom edges; otherwise it sits at top-start.
     */
    public       int            gravity;
    public       int            lastHeight;

    public               Drawable
            checkedIcon;
    public Drawable     foreground;
    public ColorStateList
            rippleColor,
            checkedIconTint,
            strokeColor;
    public LayerDrawable
            checkedLayer;
    public RippleDrawable
            rippleDrawable;
    public ShapeAppearance shapeAppearanceModel;
    /**
     * 0 means icon hidden and 1 shown; each new check animation starts from this value, so a
     * reversed animation continues from where the canceled one stopped.
     */
    public float animationProgress = 0.0f;
    public ValueAnimator checkAnimator;
    public final MaterialShapeDrawable  cardBackground;
    public final MaterialShapeDrawable  defaultForeground;
    public final MaterialCardView       card;
    public final TimeInterpolator       checkInterpolator;
    public final int                    showDuration;
    public final int                    hideDuration;
    /**
     * Added on every side to the computed corner padding in updateContentPadding.
     */
    public final Rect                   foregroundPadding = new Rect();
    
    /**
     * Mask of the ripple and target of the focus ring in the checked layer.
     */
    public       MaterialShapeDrawable   foregroundShapeDrawable;
    
    /**
     * Reads the corner size from CardView attributes and builds the background from the Material
     * card style, then resolves the check interpolator and durations from the theme, falling back
     * to linear and 300 ms. The TypedArray is recycled only after all reads.
     */
    public MaterialCardHelper(MaterialCardView card, AttributeSet attrs) {
        this.card = card;
        TypedArray attributes = card.getContext().obtainStyledAttributes(attrs,
                androidx.cardview.R.styleable.CardView, R.attr.materialCardViewStyle, R.style.CardView);
        //------------- create background shape -------------------------
        cardBackground = new MaterialShapeDrawable(card.getContext(), attrs, R.attr.materialCardViewStyle, R.style.Widget_MaterialComponents_CardView);
        cardBackground.initializeElevationOverlay(card.getContext());
        cardBackground.setShadowColor(Color.DKGRAY);
        // Starting from the style's own shape means a corner size attribute overrides only the
        // corners and keeps the rest of the styled shape.
        ShapeAppearanceModel.Builder     shapeAppearanceModel = cardBackground.getShapeAppearanceModel().toBuilder();
        // 3 is cornersize
        if (attributes.hasValue(3)) {
            shapeAppearanceModel.setAllCornerSizes(cornerRadius = attributes.getDimension(3, 0F));
        }
        // Must exist before setShapeAppearance runs, since that call sets its shape too.
        defaultForeground = new MaterialShapeDrawable();
        setShapeAppearance(shapeAppearanceModel.build());
        checkInterpolator = MotionUtils.resolveThemeInterpolator(card.getContext(), R.attr.motionEasingLinearInterpolator, AnimationUtils.LINEAR_INTERPOLATOR);
        showDuration = MotionUtils.resolveThemeDuration(card.getContext(), R.attr.motionDurationShort2, 300);
        hideDuration = MotionUtils.resolveThemeDuration(card.getContext(), R.attr.motionDurationShort1, 300);
        attributes.recycle();
    }
    
    /**
     * Built once and reused: the ripple is masked by foregroundShapeDrawable so it follows the
     * card's shape, and its color is whatever rippleColor holds at creation time. Layer 0 is the
     * ripple, 1 the default foreground, 2 the checked icon; index 2 gets the id setCheckedIcon
     * uses to swap the icon, and updateCheckedLayerInsets places it by index.
     */
    public final LayerDrawable getCheckedLayerDrawable() {
        if (rippleDrawable == null) {
            foregroundShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
            rippleDrawable          = new RippleDrawable(rippleColor, null, foregroundShapeDrawable);
        }
        if (checkedLayer == null) {
            checkedLayer = new LayerDrawable(new Drawable[]{rippleDrawable, defaultForeground, checkedIcon});
            FocusRingDrawable.layer(card.getContext(), checkedLayer, foregroundShapeDrawable);
            checkedLayer.setId(2, R.id.mtrl_card_checked_layer_id);
        }
        return checkedLayer;
    }
    
    /**
     * Wraps the drawable in an inset drawable whose insets compensate for the elevation
     * padding that is added when the card uses compat padding.
     */
    public final CardInsetDrawable wrapWithInsets(Drawable drawable) {
        // Insets stay 0 without compat padding. With it, for a max elevation of 4 and no
        // corner-overlap padding, the horizontal value is ceil(4 * 1.5) = 6 and the vertical
        // ceil(4) = 4; with a round-rect shape under prevent-overlap, the largest corner inset is
        // added to both.
        int horizontalElevationCompensation = 0;
        int verticalElevationCompensation = 0;
        if (card.getUseCompatPadding()) {
            horizontalElevationCompensation = (int) Math.ceil(card.getMaxCardElevation() * 1.5f
                            + (hasCornerOverlapPadding() ? getMaxEdgeInset() : 0));
            verticalElevationCompensation = (int) Math.ceil(card.getMaxCardElevation()
                            + (hasCornerOverlapPadding() ? getMaxEdgeInset() : 0));
        }
        return new CardInsetDrawable(drawable,
                verticalElevationCompensation, horizontalElevationCompensation,
                verticalElevationCompensation, horizontalElevationCompensation);
    }
    
    /**
     * Does nothing until getCheckedLayerDrawable has built the layer. It makes layer 2 a
     * checkedInset-sized box by insetting it from the far sides: for w = 200, contentPadding 16,
     * checkedInset 24 and no compat padding, left = 16 and right = 200 - 16 - 24 = 160, so the
     * icon spans x 16 to 40; with END gravity, left = 160 and right = 16, spanning 160 to 184.
     */
    public final void updateCheckedLayerInsets(int w, int h) {
        if (checkedLayer != null) {
            int horizontalElevationPadding = 0;
            int verticalElevationPadding = 0;
            if (card.getUseCompatPadding()) {
                // Twice the per-side compensation of wrapWithInsets, since both opposite sides
                // lose that space.
                horizontalElevationPadding = (int) Math.ceil(
                        (card.getMaxCardElevation() * 1.5f + (hasCornerOverlapPadding() ? getMaxEdgeInset() : 0)) * 2);
                verticalElevationPadding = (int) Math.ceil(
                        (card.getMaxCardElevation() + (hasCornerOverlapPadding() ? getMaxEdgeInset() : 0)) * 2);
            }
            // Gravity.END includes the relative-direction flag, so only an END gravity matches,
            // not a plain RIGHT.
            int leftPadding = (gravity & Gravity.END) == Gravity.END
                    ? w - contentPadding - checkedInset - verticalElevationPadding
                    : contentPadding;
            int topPadding = (gravity & Gravity.BOTTOM) == Gravity.BOTTOM
                    ? h - contentPadding - checkedInset - horizontalElevationPadding
                    : contentPadding;
            int rightPadding = (gravity & Gravity.END) == Gravity.END
                    ? contentPadding
                    : w - contentPadding - checkedInset - verticalElevationPadding;
            int bottomPadding = (gravity & Gravity.BOTTOM) == Gravity.BOTTOM
                    ? contentPadding
                    : h - contentPadding - checkedInset - horizontalElevationPadding;
            // In RTL the left and right insets swap, so END lands on the left edge.
            if (card.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                checkedLayer.setLayerInset(2, rightPadding, topPadding, leftPadding, bottomPadding);
            } else {
                checkedLayer.setLayerInset(2, leftPadding, topPadding, rightPadding, bottomPadding);
            }
        }
    }
    
    /**
     * Walks every shape model of the appearance, skipping nulls, and measures each corner with
     * edgeInset against the background's resolved corner size; only the maximum is kept, so the
     * order of the four corners doesn't matter. Returns 0 when there are no models.
     */
    public final float getMaxEdgeInset() {
        ShapeAppearanceModel[] cornerSets = shapeAppearanceModel.getShapeAppearanceModels();
        float maxInset = 0;
        for (ShapeAppearanceModel deformedSet : cornerSets) {
            if (deformedSet == null) {
                continue;
            }
            float edgeInsetTopLeft = edgeInset(deformedSet.getTopLeftCorner(), cardBackground.getTopLeftCornerResolvedSize());
            float edgeInsetTopRight = edgeInset(deformedSet.getTopRightCorner(), cardBackground.getTopRightCornerResolvedSize());
            float edgeInsetBottomLeft = edgeInset(deformedSet.getBottomRightCorner(), cardBackground.getBottomRightCornerResolvedSize());
            float edgeInsetBottomRight = edgeInset(deformedSet.getBottomLeftCorner(), cardBackground.getBottomLeftCornerResolvedSize());
            maxInset = Math.max(maxInset, Math.max(
                    edgeInsetTopLeft,
                    Math.max(
                            edgeInsetTopRight, Math.max(edgeInsetBottomLeft, edgeInsetBottomRight))));
        }
        return maxInset;
    }
    
    /**
     * ignoreLast is the target state, true to show the icon; with no icon nothing happens.
     * Animating from progress 0.4 toward shown takes showDuration * 0.6, 180 ms for 300, and
     * toward hidden hideDuration * 0.4, 120 ms. Without animation the alpha and progress jump
     * straight to the end value.
     */
    public final void setChecked(boolean ignoreLast, boolean startEvent) {
        if (checkedIcon == null) {
            return;
        }
        
        if (startEvent) {
            float checked = ignoreLast ? 1 : 0;
            float valueToCompensateForCancel = ignoreLast ? 1 - animationProgress : animationProgress;
            // A running animator is canceled first so two never drive the icon at once;
            // animationProgress is the start point of the new one.
            if (checkAnimator != null) {
                checkAnimator.cancel();
                checkAnimator = null;
            }
            checkAnimator = ValueAnimator.ofFloat(animationProgress, checked);
            checkAnimator.addUpdateListener(new CheckedIconAnimatorListener(3, this));
            checkAnimator.setInterpolator(checkInterpolator);
            checkAnimator.setDuration((long) ((ignoreLast ? showDuration : hideDuration) * valueToCompensateForCancel));
            checkAnimator.start();
        } else {
            checkedIcon.setAlpha(ignoreLast ? 255 : 0);
            animationProgress = ignoreLast ? 1 : 0;
        }
        
    }
    
    /**
     * mutate keeps the tint and alpha changes from spreading to other users of the same drawable;
     * a real icon is then synced to the card's checked state without animation. A null icon
     * becomes EMPTY_DRAWABLE with no alpha change. If the checked layer already exists, its icon
     * slot is replaced by id.
     */
    public final void setCheckedIcon(Drawable checkedIcon) {
        if (checkedIcon != null) {
            this.checkedIcon = checkedIcon.mutate();
            this.checkedIcon.setTintList(checkedIconTint);
            setChecked(card.isChecked(), false);
        } else {
            this.checkedIcon = EMPTY_DRAWABLE;
        }
        LayerDrawable c = checkedLayer;
        if (c != null) {
            c.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, this.checkedIcon);
        }
    }
    
    /**
     * Builds fresh inset wrappers, so both pick up the current elevation and compat-padding
     * settings.
     */
    public final void updateBackgroundAndForeground() {
        if (!preventBackground) {
            MaterialCardAccess.setBackgroundInternal(card, wrapWithInsets(cardBackground));
        }
        card.setForeground(wrapWithInsets(foreground));
    }
    
    /**
     * Applies one shape to the background, the default foreground and, once created, the ripple
     * mask. Bitmap shadow drawing is turned on only when the shape is not a plain round rect.
     */
    public final void setShapeAppearance(ShapeAppearance shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        cardBackground.setShapeAppearance(shapeAppearanceModel);
        cardBackground.setShadowBitmapDrawingEnable(!cardBackground.isRoundRect());
        defaultForeground.setShapeAppearance(shapeAppearanceModel);
        if (foregroundShapeDrawable != null)
            foregroundShapeDrawable.setShapeAppearance(shapeAppearanceModel);
    }
    
    /**
     * The && binds first, so the corner inset is used when prevent-overlap holds with a
     * non-round-rect shape, or when hasCornerOverlapPadding holds. Under prevent-overlap with
     * compat padding, (1 - COS_45_DEGREES) times the CardView radius is subtracted; with round
     * corners of 10 and a CardView radius of 10, that is 2.93 - 2.93 = 0. The result is truncated
     * to int.
     */
    public final void updateContentPadding() {
        int latestPadding = (int) ((card.getPreventCornerOverlap() && !cardBackground.isRoundRect() || hasCornerOverlapPadding() ? getMaxEdgeInset() : 0F)
                - (card.getPreventCornerOverlap() && card.getUseCompatPadding() ? (float) ((1 - COS_45_DEGREES) * MaterialCardAccess.getCardViewRadius(card)) : 0f));
        // Update padding to recalculate content frame: CardView's own setContentPadding stores it
        // and sets the shadow padding the compat padding needs (none without it).
        MaterialCardAccess.setAncestorContentPadding(card,
                latestPadding + foregroundPadding.left,
                latestPadding + foregroundPadding.top,
                latestPadding + foregroundPadding.right,
                latestPadding + foregroundPadding.bottom
        );
    }
    
    /**
     * Rounded corners give about 0.293 r and cut corners r / 2, so r = 8 gives about 2.34 or 4;
     * any other treatment gives 0.
     */
    public static float edgeInset(CornerTreatment cornerTreatment, float cornerRadius) {
        if (cornerTreatment instanceof RoundedCornerTreatment) {
            return  (float) ((1 - COS_45_DEGREES) * cornerRadius);
        } else if (cornerTreatment instanceof CutCornerTreatment) {
            return cornerRadius / 2f;
        }
        return 0;
    }
    
    /**
     * All three must hold: prevent-overlap, a round-rect background and compat padding.
     */
    public final boolean hasCornerOverlapPadding() {
        return card.getPreventCornerOverlap() && cardBackground.isRoundRect() && card.getUseCompatPadding();
    }
    
    /**
     * If the card itself is not clickable, climbs through every ancestor whose state it duplicates
     * and answers for the last view reached.
     */
    public final boolean isCardClickable() {
        View view = card;
        if (view.isClickable()) {
            return true;
        }
        // Follow parents whose pressed state this view duplicates.
        while (view.isDuplicateParentStateEnabled() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view.isClickable();
    }
    /**
     * Does nothing when the choice is unchanged. An existing InsetDrawable foreground gets only
     * its inner drawable swapped, keeping its insets; any other foreground is replaced by a newly
     * wrapped one.
     */
    public final void   updateForeground() {
        Drawable previousForeground = foreground;
        foreground = isCardClickable() ? getCheckedLayerDrawable() : defaultForeground;
        if (previousForeground != foreground) {
            if (card.getForeground() instanceof InsetDrawable) {
                ((InsetDrawable) card.getForeground()).setDrawable(foreground);
            } else {
                card.setForeground(wrapWithInsets(foreground));
            }
        }
    }
}
