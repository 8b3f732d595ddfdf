/*
 * Filters a list of cities by substring and shows the matches in a RecyclerView built in code,
 * with no layout file. bindDatas stores the source list and the click receiver. Each bindQueryText
 * call then rebuilds mResults from that list and refreshes the adapter, which reads mResults
 * directly for both its count and its rows.
 */
package com.draletia.product.yichao.ui.room_reservation.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draletia.product.yichao.model.CityEntity;
import com.draletia.product.yichao.view.MvpView;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results over the city list: the cities whose name contains the query. A tapped city's
 * name goes to the MvpView given in bindDatas. Until bindDatas is called a query shows nothing.
 */
public class SearchFragment extends Fragment {
    /**
     * Kept by reference, not copied, so changes the caller makes to this list show up at the next
     * query.
     */
    private List<CityEntity> mDatas;
    private MvpView mvpView;
    /**
     * The only list the adapter reads. It is cleared and refilled in place, never replaced.
     */
    private List<CityEntity> mResults = new ArrayList<>();
    /**
     * Created with the fragment, so bindQueryText can refresh it even before onCreateView has run.
     */
    private SearchAdapter adapter = new SearchAdapter();

    public SearchFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Opaque, as it covers the index list while shown.
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    public void bindDatas(List<CityEntity> mDatas, MvpView mvpView) {
        this.mDatas = mDatas;
        this.mvpView = mvpView;
    }

    public void bindQueryText(String queryText) {
        if (mDatas == null) {
            return;
        }
        // Trimmed, so "  ab " searches for "ab". A null or blank query becomes "", which every
        // name contains, so then every city with a name is listed.
        String query = queryText == null ? "" : queryText.trim();
        mResults.clear();
        for (CityEntity cityEntity : mDatas) {
            // Cities with a null name are skipped. String.contains is case-sensitive, so "ab" does
            // not match "AB".
            if (cityEntity.getName() != null && cityEntity.getName().contains(query)) {
                mResults.add(cityEntity);
            }
        }
        // Needed because mResults changes in place; without this call the list keeps showing the
        // old rows.
        adapter.notifyDataSetChanged();
    }

    private class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {

        @Override
        public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 12 dp converted to pixels for the current screen, e.g. 24 px at density 2.0.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            TextView tv = new TextView(parent.getContext());
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // setTextSize(float) takes scaled pixels (sp).
            tv.setTextSize(15);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setPadding(padding, padding, padding, padding);
            return new SearchViewHolder(tv);
        }

        @Override
        public void onBindViewHolder(SearchViewHolder holder, int position) {
            final CityEntity cityEntity = mResults.get(position);
            holder.tv.setText(cityEntity.getName());
            // Set on every bind because holders are recycled; the new listener replaces the one
            // for the row shown before.
            holder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mvpView.onItemClick(view, cityEntity.getName());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mResults.size();
        }

        class SearchViewHolder extends RecyclerView.ViewHolder {
            TextView tv;

            SearchViewHolder(TextView itemView) {
                super(itemView);
                tv = itemView;
            }
        }
    }
}
