/*
 * Data-binding view holder for an icon item. A static table maps view IDs to slots in the bindings
 * array. The constructor maps the bindings once and passes the ImageView in slot 3 to the
 * superclass. A synchronized dirty flag tracks whether a rebind is still pending.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;

public final class IconItemHolder extends IconViewHolder {

    /**
     * Maps layout IDs to array slots 1 to 4, and slot 0 holds the root. This is why mapBindings is
     * asked for 5 entries.
     */
    public static final SparseIntArray idMap;
    /**
     * Starts with every bit set and is reset in the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        idMap = new SparseIntArray();
        idMap.put(R.id.recycler_view, 1);
        idMap.put(R.id.detail_layout, 2);
        idMap.put(R.id.icon, 3);
        idMap.put(R.id.title, 4);
    }

    public IconItemHolder(View v) {
        this(v, databinding.BaseViewHolder.mapBindings(v, 5, idMap));
    }

    // Maps the bindings once and passes them on to the super constructor
    private IconItemHolder(View v, Object[] bindings) {
        // Slot 3 comes from the icon ID in idMap, so it must hold an ImageView.
        super((ImageView) bindings[3], v);

        TextView text = (TextView) bindings[4];
        LinearLayout detailLayout = (LinearLayout) bindings[2];
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        FrameLayout root = (FrameLayout) bindings[0];
        root.setTag(null);

        setRootTag(v);

        synchronized (this) {
            // Marks the holder dirty before requestRebind so the next binding pass runs
            // executeBindings.
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables are bound, so executing the bindings only clears the dirty flag.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This returns true from construction until executeBindings runs.
            return dirtyFlags != 0;
        }
    }
}
