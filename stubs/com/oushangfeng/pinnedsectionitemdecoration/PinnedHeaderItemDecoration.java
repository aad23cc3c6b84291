// Stand-in for PinnedSectionItemDecoration (com.oushangfeng): PinnedHeaderItemDecoration, keeps the last section header
// (the rows of the given view type) drawn at the top of a RecyclerView, pushed up by the next one, and passes taps on
// its click ids to the listener.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener;

public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final int pinnedType;
    private final int[] clickIds;
    private final boolean disableHeaderClick;
    private final OnHeaderClickListener headerClickListener;
    private int dataPositionOffset;

    private RecyclerView.ViewHolder pinnedHolder;
    private int pinnedPosition = RecyclerView.NO_POSITION;
    private int pinnedTop;
    private RecyclerView attached;

    private PinnedHeaderItemDecoration(Builder builder) {
        this.pinnedType = builder.type;
        this.clickIds = builder.clickIds;
        this.disableHeaderClick = builder.disableHeaderClick;
        this.headerClickListener = builder.headerClickListener;
    }

    /** Rows before the data (adapter headers): positions given to the listener leave them out. */
    public void setDataPositionOffset(int offset) {
        this.dataPositionOffset = offset;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        attach(parent);
        RecyclerView.Adapter adapter = parent.getAdapter();
        pinnedPosition = RecyclerView.NO_POSITION;
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = RecyclerView.NO_POSITION;
        for (int i = Math.min(first, adapter.getItemCount() - 1); i >= 0; i--) {
            if (adapter.getItemViewType(i) == pinnedType) {
                headerPosition = i;
                break;
            }
        }
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }
        View header = bindHeader(parent, adapter, headerPosition);
        int top = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && position != RecyclerView.NO_POSITION
                    && adapter.getItemViewType(position) == pinnedType) {
                top = Math.min(0, child.getTop() - header.getHeight());
                break;
            }
        }
        pinnedTop = top;
        pinnedPosition = headerPosition;
        int save = c.save();
        c.translate(parent.getPaddingLeft(), top + parent.getPaddingTop());
        header.draw(c);
        c.restoreToCount(save);
    }

    @SuppressWarnings("unchecked")
    private View bindHeader(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        if (pinnedHolder == null) {
            pinnedHolder = adapter.createViewHolder(parent, pinnedType);
        }
        adapter.bindViewHolder(pinnedHolder, position);
        View header = pinnedHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    private void attach(RecyclerView parent) {
        if (attached == parent) {
            return;
        }
        attached = parent;
        final GestureDetector detector = new GestureDetector(parent.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return dispatch(e, false);
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        dispatch(e, true);
                    }
                });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (pinnedHolder == null || pinnedPosition == RecyclerView.NO_POSITION || disableHeaderClick) {
                    return false;
                }
                View header = pinnedHolder.itemView;
                boolean inside = e.getY() >= pinnedTop && e.getY() < pinnedTop + header.getHeight();
                if (inside) {
                    detector.onTouchEvent(e);
                }
                return inside;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                detector.onTouchEvent(e);
            }
        });
    }

    private boolean dispatch(MotionEvent e, boolean longClick) {
        if (headerClickListener == null || pinnedHolder == null) {
            return false;
        }
        View header = pinnedHolder.itemView;
        int x = (int) e.getX() - attached.getPaddingLeft();
        int y = (int) e.getY() - pinnedTop - attached.getPaddingTop();
        int position = pinnedPosition - dataPositionOffset;
        if (clickIds != null) {
            for (int id : clickIds) {
                View view = header.findViewById(id);
                if (view != null && view.getVisibility() == View.VISIBLE && bounds(header, view).contains(x, y)) {
                    fire(view, id, position, longClick);
                    return true;
                }
            }
        }
        fire(header, header.getId(), position, longClick);
        return true;
    }

    private void fire(View view, int id, int position, boolean longClick) {
        if (longClick) {
            headerClickListener.onHeaderLongClick(view, id, position);
        } else {
            headerClickListener.onHeaderClick(view, id, position);
        }
    }

    private static Rect bounds(View root, View view) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        View v = view;
        while (v != root && v != null) {
            rect.offset(v.getLeft(), v.getTop());
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return rect;
    }

    public static class Builder {
        private final int type;
        private int[] clickIds;
        private boolean disableHeaderClick;
        private OnHeaderClickListener headerClickListener;
        /**
         * The divider id and switch are stored but never read, so no divider is drawn, unlike the
         * library, which draws one when enabled.
         */
        private int dividerId;
        private boolean enableDivider;

        public Builder(int type) {
            this.type = type;
        }

        public Builder setDividerId(int dividerId) {
            this.dividerId = dividerId;
            return this;
        }

        public Builder enableDivider(boolean enableDivider) {
            this.enableDivider = enableDivider;
            return this;
        }

        public Builder setClickIds(int... clickIds) {
            this.clickIds = clickIds;
            return this;
        }

        public Builder disableHeaderClick(boolean disableHeaderClick) {
            this.disableHeaderClick = disableHeaderClick;
            return this;
        }

        public Builder setHeaderClickListener(OnHeaderClickListener headerClickListener) {
            this.headerClickListener = headerClickListener;
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }
}
