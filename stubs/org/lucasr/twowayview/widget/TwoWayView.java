package org.lucasr.twowayview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for TwoWayView 1.0's TwoWayView with a spannable grid: a RecyclerView laid out as a
 * two-column grid in which each tile takes the column span its item view asks for through a public
 * {@code int getColumnSpan()} (1 when it has none). The span is read once per view type, so items of
 * one view type must share a span.
 */
public class TwoWayView extends RecyclerView {

    private static final int COLUMNS = 2;

    private final SparseIntArray mSpanByViewType = new SparseIntArray();

    public TwoWayView(Context context) {
        this(context, null);
    }

    public TwoWayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoWayView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fixed at two columns, ignoring attrs; TwoWayView builds whatever layout manager its
        // twowayview_layoutManager attribute names.
        GridLayoutManager layoutManager = new GridLayoutManager(context, COLUMNS);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanOfViewType(getAdapter().getItemViewType(position));
            }
        });
        setLayoutManager(layoutManager);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        mSpanByViewType.clear();
        super.setAdapter(adapter);
    }

    private int spanOfViewType(int viewType) {
        int span = mSpanByViewType.get(viewType, 0);
        if (span == 0) {
            // A holder of this type is made to ask its view, then kept in the pool for reuse.
            ViewHolder holder = getAdapter().createViewHolder(this, viewType);
            // TwoWayView's SpannableGridLayoutManager reads colSpan and rowSpan from item layout
            // params; no row span exists here.
            span = Math.min(COLUMNS, Math.max(1, columnSpanOf(holder.itemView)));
            getRecycledViewPool().putRecycledView(holder);
            mSpanByViewType.put(viewType, span);
        }
        return span;
    }

    private static int columnSpanOf(View view) {
        try {
            return (Integer) view.getClass().getMethod("getColumnSpan").invoke(view);
        } catch (ReflectiveOperationException e) {
            return 1;
        }
    }
}
