/*
 * Sets a click listener on each item view when the RecyclerView attaches it and clears it on
 * detach. Each tap is forwarded to a single replaceable ItemClickListener along with the item's
 * adapter position. Create the helper with of, then chain setOnItemClickListener; taps are ignored
 * until a listener is set.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Reports taps on a RecyclerView's items.
 */
public class RecyclerItemClick {
    public interface ItemClickListener {
        void onItemClick(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView recyclerView;
    private ItemClickListener listener;

    private RecyclerItemClick(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Item views are recycled, so a listener is set on every attach rather than once per view,
        // and it is cleared on detach so a detached view keeps no reference to this helper.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The position is looked up when the tap happens, not when the view
                            // attached, so it reflects inserts or removals made since then; it can
                            // be RecyclerView.NO_POSITION (-1) while the adapter is updating.
                            listener.onItemClick(RecyclerItemClick.this.recyclerView,
                                    RecyclerItemClick.this.recyclerView.getChildAdapterPosition(v), v);
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });
    }

    public static RecyclerItemClick of(RecyclerView recyclerView) {
        return new RecyclerItemClick(recyclerView);
    }

    /**
     * Returns this so the call can be chained after of; passing null stops taps from being
     * reported.
     */
    public RecyclerItemClick setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
        return this;
    }
}
