// Stand-in for indexablerv's IndexableLayout: a RecyclerView of the adapter's title and content rows, with a
// bar of the group letters on the right; touching a letter jumps to its group (and shows it in the middle
// after setOverlayStyle_Center).
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's layout, no group title stays pinned at the top while the list scrolls here;
 * title rows scroll away like content rows.
 */
public class IndexableLayout extends FrameLayout {

    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private final List<String> letters = new ArrayList<>();
    private final List<Integer> letterPositions = new ArrayList<>();
    private IndexableAdapter<?> adapter;
    private TextView overlay;

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        addView(indexBar, new LayoutParams((int) (24 * density), LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(final IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return adapter.rows.size();
            }

            @Override
            public int getItemViewType(int position) {
                return adapter.rows.get(position).data == null ? 0 : 1;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == 0) {
                    return adapter.onCreateTitleViewHolder(parent);
                }
                final RecyclerView.ViewHolder holder = adapter.onCreateContentViewHolder(parent);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            adapter.onContentClick(v, holder.getAdapterPosition());
                        }
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                EntityWrapper<T> row = adapter.rows.get(position);
                if (row.data == null) {
                    adapter.onBindTitleViewHolder(holder, row.title);
                } else {
                    adapter.onBindContentViewHolder(holder, row.data);
                }
            }
        });
        onDataChanged();
    }

    /** Sorting is always by the full pinyin. */
    public void setCompareMode(int mode) {
    }

    public void setOverlayStyle_Center() {
        if (overlay == null) {
            float density = getResources().getDisplayMetrics().density;
            overlay = new TextView(getContext());
            overlay.setTextSize(36);
            overlay.setTextColor(0xFFFFFFFF);
            overlay.setGravity(Gravity.CENTER);
            overlay.setBackgroundColor(0x99000000);
            overlay.setVisibility(GONE);
            addView(overlay, new LayoutParams((int) (72 * density), (int) (72 * density), Gravity.CENTER));
        }
    }

    void onDataChanged() {
        letters.clear();
        letterPositions.clear();
        for (int i = 0; i < adapter.rows.size(); i++) {
            if (adapter.rows.get(i).data == null) {
                letters.add(adapter.rows.get(i).title);
                letterPositions.add(i);
            }
        }
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        indexBar.invalidate();
    }

    private class IndexBar extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IndexBar(Context context) {
            super(context);
            paint.setColor(0xFF666666);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        }

        private float rowHeight() {
            return Math.min(getHeight() / (float) Math.max(1, letters.size()), paint.getTextSize() * 1.6f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (int i = 0; i < letters.size(); i++) {
                canvas.drawText(letters.get(i), getWidth() / 2f, rowHeight() * (i + 0.75f), paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || letters.isEmpty()) {
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                return true;
            }
            int i = Math.max(0, Math.min(letters.size() - 1, (int) (event.getY() / rowHeight())));
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                ((LinearLayoutManager) lm).scrollToPositionWithOffset(letterPositions.get(i), 0);
            } else {
                recyclerView.scrollToPosition(letterPositions.get(i));
            }
            if (overlay != null) {
                overlay.setText(letters.get(i));
                overlay.setVisibility(VISIBLE);
            }
            return true;
        }
    }
}
