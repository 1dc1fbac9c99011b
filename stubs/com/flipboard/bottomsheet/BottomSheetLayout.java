package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Flipboard's bottomsheet-core BottomSheetLayout (not served), a small working
 * replacement written from its callers: a FrameLayout that shows one sheet view along its bottom
 * edge, first peeked, then expanded, over a dimmed backdrop that dismisses it when tapped. State
 * changes are immediate (no animation). Beyond the upstream API it has the slide listener and
 * setDrawNavigationBar that this project's callers use.
 */
public class BottomSheetLayout extends FrameLayout {

    public enum State { HIDDEN, PREPARING, PEEKED, EXPANDED }

    public interface OnSheetStateChangeListener {
        void onSheetStateChanged(State state);
    }

    /** Told the visible fraction and the sheet translation in pixels whenever the sheet moves. */
    public interface OnSheetSlideListener {
        void onSlide(float slideOffset, float sheetTranslation);
    }

    /** The part of the content left uncovered by the sheet. */
    protected Rect contentClipRect = new Rect();

    private final List<OnSheetStateChangeListener> stateListeners = new ArrayList<>();
    private final List<OnSheetDismissedListener> dismissListeners = new ArrayList<>();
    private final List<OnSheetSlideListener> slideListeners = new ArrayList<>();
    private final View dimView;
    private View sheetView;
    private State state = State.HIDDEN;
    private float peekSheetTranslation = -1;
    private float sheetTranslation;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dimView = new View(context);
        dimView.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        dimView.setVisibility(View.GONE);
        dimView.setOnClickListener(v -> dismissSheet());
    }

    public void showWithSheetView(View view) {
        if (sheetView != null) {
            removeView(sheetView);
        }
        sheetView = view;
        LayoutParams params = view.getLayoutParams() instanceof LayoutParams
                ? (LayoutParams) view.getLayoutParams()
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | (params.gravity & Gravity.HORIZONTAL_GRAVITY_MASK);
        if (dimView.getParent() == null) {
            addView(dimView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        dimView.setVisibility(View.VISIBLE);
        addView(view, params);
        setState(State.PREPARING);
        // Peeks once the sheet has been measured, as upstream does.
        view.post(() -> {
            if (sheetView == view) {
                peekSheet();
            }
        });
    }

    public void peekSheet() {
        if (sheetView == null) {
            return;
        }
        setSheetTranslation(Math.min(getPeekSheetTranslation(), getMaxSheetTranslation()));
        setState(State.PEEKED);
    }

    public void expandSheet() {
        if (sheetView == null) {
            return;
        }
        setSheetTranslation(getMaxSheetTranslation());
        setState(State.EXPANDED);
    }

    public void dismissSheet() {
        if (sheetView == null) {
            return;
        }
        View dismissed = sheetView;
        sheetView = null;
        removeView(dismissed);
        dimView.setVisibility(View.GONE);
        setSheetTranslation(0);
        setState(State.HIDDEN);
        for (OnSheetDismissedListener listener : new ArrayList<>(dismissListeners)) {
            listener.onDismissed(this);
        }
    }

    public boolean isSheetShowing() {
        return state != State.HIDDEN;
    }

    public View getSheetView() {
        return sheetView;
    }

    public State getState() {
        return state;
    }

    public void setPeekSheetTranslation(float peekSheetTranslation) {
        this.peekSheetTranslation = peekSheetTranslation;
    }

    /** Zero or less means the default: the sheet's height, or a third of this layout's. */
    public float getPeekSheetTranslation() {
        if (peekSheetTranslation > 0) {
            return peekSheetTranslation;
        }
        return hasFullHeightSheet() ? getHeight() / 3f : sheetView.getHeight();
    }

    public float getMaxSheetTranslation() {
        return hasFullHeightSheet() ? getHeight() - getPaddingTop() : sheetView.getHeight();
    }

    /** The sheet here draws no background of its own behind the navigation bar. */
    public void setDrawNavigationBar(boolean drawNavigationBar) {
    }

    public void addOnSheetStateChangeListener(OnSheetStateChangeListener listener) {
        stateListeners.add(listener);
    }

    public void addOnSheetDismissedListener(OnSheetDismissedListener listener) {
        dismissListeners.add(listener);
    }

    public void addOnSheetSlideListener(OnSheetSlideListener listener) {
        slideListeners.add(listener);
    }

    public void removeOnSheetSlideListener(OnSheetSlideListener listener) {
        slideListeners.remove(listener);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyTranslation();
    }

    private boolean hasFullHeightSheet() {
        return sheetView == null || sheetView.getHeight() == 0 || sheetView.getHeight() >= getHeight();
    }

    private void setSheetTranslation(float translation) {
        sheetTranslation = translation;
        applyTranslation();
        float max = sheetView == null ? 0 : getMaxSheetTranslation();
        float fraction = max > 0 ? translation / max : 0;
        for (OnSheetSlideListener listener : new ArrayList<>(slideListeners)) {
            listener.onSlide(fraction, translation);
        }
    }

    private void applyTranslation() {
        if (sheetView != null) {
            sheetView.setTranslationY(Math.max(0, sheetView.getHeight() - sheetTranslation));
        }
        contentClipRect.set(0, 0, getWidth(), (int) (getHeight() - Math.ceil(sheetTranslation)));
    }

    private void setState(State state) {
        if (this.state != state) {
            this.state = state;
            for (OnSheetStateChangeListener listener : new ArrayList<>(stateListeners)) {
                listener.onSheetStateChanged(state);
            }
        }
    }
}
