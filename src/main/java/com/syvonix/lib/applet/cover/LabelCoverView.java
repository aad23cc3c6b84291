/*
 * A FrameLayout that serves as its own content view for a LabelCover adapter and turns touches
 * into tap callbacks. The four-argument constructor stores the listener, records the parent as
 * parentCover when it is a cover component, and then attaches the adapter to the parent with the
 * given params. applyParams hands layout changes to the adapter, and child covers are nested as
 * wrap-content views. coverParams and callback throw if they are read before being set.
 */
package com.syvonix.lib.applet.cover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.syvonix.lib.applet.page.components.coverview.model.CoverParams;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LabelCoverView extends FrameLayout implements CoverComponent<LabelCover> {
    @NotNull
    private final FrameLayout contentView;
    /**
     * True from a down event until the pointer moves beyond the slop or the gesture is cancelled;
     * a tap is reported only while it is true.
     */
    private boolean tracking;
    /**
     * A private copy of the most recent down event, kept for its coordinates and passed to onTap.
     */
    private MotionEvent downEvent;

    @NotNull
    private final LabelCover coverAdapter;

    @NotNull
    public LabelCover getLabelCoverAdapter() {
        return this.coverAdapter;
    }

    @Nullable
    private CoverComponent<? extends BaseCover> parentCover;

    @JvmOverloads
    public LabelCoverView(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The adapter gets this view in both roles, and contentView is also this, so the adapter's
        // content goes directly into the view.
        this.coverAdapter = new LabelCover(context, this, this);
        this.contentView = this;
    }

    // Default-argument constructor: set bits in mask select the default values
    public LabelCoverView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public BaseCover getCoverAdapter() {
        return getLabelCoverAdapter();
    }

    @NotNull
    public CoverParams coverParams;

    @Override
    @NotNull
    public CoverParams getCoverParams() {
        // Reading the params before setCoverParams throws UninitializedPropertyAccessException
        // instead of returning null.
        CoverParams params = this.coverParams;
        if (params == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coverParams");
        }

        return params;
    }

    @Override
    public void setCoverParams(@NotNull CoverParams params) {
        Intrinsics.checkParameterIsNotNull(params, "<set-?>");
        this.coverParams = params;
    }

    @Override
    @NotNull
    public FrameLayout getContentView() {
        return this.contentView;
    }

    @Override
    @Nullable
    public CoverComponent<? extends BaseCover> getParentCover() {
        return this.parentCover;
    }

    public void setParentCover(@Nullable CoverComponent<? extends BaseCover> cover) {
        this.parentCover = cover;
    }

    @Override
    public void addChildCover(@NotNull CoverComponent<? extends BaseCover> cover) {
        Intrinsics.checkParameterIsNotNull(cover, "cover");
        if (cover instanceof View) {
            // -2, -2 is WRAP_CONTENT; a component that is not a View is ignored without error.
            this.addView((View)cover, -2, -2);
        }

    }

    @Override
    public void applyParams(@NotNull CoverParams coverParams) {
        Intrinsics.checkParameterIsNotNull(coverParams, "coverParams");
        // The params are passed straight to the adapter's updateLayout and are not stored in the
        // coverParams field.
        this.getLabelCoverAdapter().updateLayout(coverParams);
    }

    @NotNull
    public Listener callback;

    @NotNull
    public Listener getCallback() {
        Listener listener = this.callback;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
        }

        return listener;
    }

    public void setCallback(@NotNull Listener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.callback = listener;
    }

    public LabelCoverView(@NotNull Context context, @NotNull FrameLayout parent, @NotNull CoverParams coverParams, @NotNull Listener callback) {
        // Mask 6 sets bits 2 and 4, so the delegated constructor uses a null AttributeSet and a
        // style of 0.
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(coverParams, "coverParams");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.setCallback(callback);
        // parentCover stays null unless the parent is itself a cover component.
        if (parent instanceof CoverComponent) {
            this.setParentCover((CoverComponent)parent);
        }

        // attach runs last, after the callback and parentCover are set.
        this.getLabelCoverAdapter().attach(parent, coverParams);
    }

    // A tap is reported on release unless the pointer moved more than 10px from where it went down
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(@Nullable MotionEvent event) {
        Integer action;
        if (event != null) {
            action = event.getAction();
        } else {
            action = null;
        }

        // Any action other than down, move, up or cancel is consumed without changing state.
        if (action == null || action != MotionEvent.ACTION_DOWN) {
            if (action == null || action != MotionEvent.ACTION_MOVE) {
                if (action != null && action == MotionEvent.ACTION_UP) {
                    if (this.tracking && this.downEvent != null) {
                        Listener listener = this.getCallback();
                        MotionEvent down = this.downEvent;
                        if (down == null) {
                            Intrinsics.throwNpe();
                        }

                        // The listener receives the stored down event, not the up event. tracking
                        // is not reset here; the next down sets it again.
                        listener.onTap(this, down);
                    }
                } else if (action != null && action == MotionEvent.ACTION_CANCEL) {
                    this.tracking = false;
                }
            } else if (this.downEvent == null) {
                this.tracking = false;
            } else {
                // Slop is in pixels on each axis. For example, a down at (100, 100) followed by a
                // move to (105, 112) gives dy = 12, which is more than 10, so tracking stops and
                // the release gives no tap.
                float slop = 10;
                MotionEvent down = this.downEvent;
                if (down == null) {
                    Intrinsics.throwNpe();
                }

                if (!(Math.abs(event.getX() - down.getX()) > slop)) {
                    if (!(Math.abs(event.getY() - down.getY()) > slop)) {
                        return true;
                    }
                }

                this.tracking = false;
            }
        } else {
            this.tracking = true;
            // A copy is kept because the framework may recycle the event it passes in once
            // dispatch returns.
            this.downEvent = MotionEvent.obtain(event);
        }

        // Returning true for every event, including null, keeps this view receiving the rest of
        // the gesture.
        return true;
    }
}
