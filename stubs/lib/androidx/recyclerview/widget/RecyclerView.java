// Stands in for AndroidX's RecyclerView (shrunk): a list that binds one item view a position.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        setOrientation(layout.orientation);
    }

    /**
     * Unlike AndroidX's RecyclerView, which creates item views during layout and only for visible
     * positions, this stub binds a new holder for every position at once.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.a.view = this;
        bind();
    }

    void bind() {
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.a);
        }
    }

    public abstract static class Adapter {
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);
    }

    public static class AdapterDataObservable {
        private RecyclerView view;

        /** The data changed: every item is bound again. */
        public void b() {
            if (view != null) {
                view.bind();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View a;

        public ViewHolder(View itemView) {
            a = itemView;
        }
    }
}
