// Stand-in for indexablerv's IndexableAdapter: sorts the entities by the pinyin of their index field (pinyin4j),
// groups them by upper-case initial ("#" for anything else, last) and gives the IndexableLayout title and
// content rows. onFinished and content taps reach the app on the main thread.
package me.yokeyword.indexablerv;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {

    private static final String PLACE_FIRST_CHARS = "长重厦蚌";
    private static final String[] PLACE_READINGS = {"chang", "chong", "xia", "beng"};

    final List<EntityWrapper<T>> rows = new ArrayList<>();
    private OnItemContentClickListener<T> contentClickListener;
    IndexableLayout layout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas, final IndexCallback<T> callback) {
        List<EntityWrapper<T>> entities = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            T entity = datas.get(i);
            String pinyin = pinyin(entity.getFieldIndexBy());
            entity.setFieldPinyinIndexBy(pinyin);
            String initial = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            entities.add(new EntityWrapper<>(initial.matches("[A-Z]") ? initial : "#", pinyin, entity, i));
        }
        // Sorting runs on the calling thread before setDatas returns, unlike the library, which
        // sorts in the background; only onFinished is posted to the main thread.
        Collections.sort(entities, new Comparator<EntityWrapper<T>>() {
            @Override
            public int compare(EntityWrapper<T> a, EntityWrapper<T> b) {
                // "#" after the letters
                int byTitle = a.title.replace('#', '~').compareTo(b.title.replace('#', '~'));
                return byTitle != 0 ? byTitle : a.pinyin.compareTo(b.pinyin);
            }
        });
        rows.clear();
        for (EntityWrapper<T> entity : entities) {
            if (rows.isEmpty() || !rows.get(rows.size() - 1).title.equals(entity.title)) {
                rows.add(new EntityWrapper<T>(entity.title, null, null, -1));
            }
            rows.add(entity);
        }
        if (layout != null) {
            layout.onDataChanged();
        }
        if (callback != null) {
            final List<EntityWrapper<T>> result = new ArrayList<>(rows);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFinished(result);
                }
            });
        }
    }

    /**
     * Lower-case pinyin (first reading) of each Chinese character, other characters kept lower-cased. A city
     * name's first character takes its place-name reading where pinyin4j lists another first (长沙, 重庆, 厦门, 蚌埠).
     */
    private static String pinyin(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : (text == null ? "" : text.trim()).toCharArray()) {
            int place = sb.length() == 0 ? PLACE_FIRST_CHARS.indexOf(c) : -1;
            if (place >= 0) {
                sb.append(PLACE_READINGS[place]);
                continue;
            }
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
            sb.append(readings != null && readings.length > 0 ? readings[0].replaceAll("[^a-z]", "") : String.valueOf(c).toLowerCase());
        }
        return sb.toString();
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.contentClickListener = listener;
    }

    void onContentClick(View view, int currentPosition) {
        EntityWrapper<T> row = rows.get(currentPosition);
        if (contentClickListener != null) {
            contentClickListener.onItemClick(view, row.originalPosition, currentPosition, row.data);
        }
    }

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
