package databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the data-binding holders: maps a layout's views into slots and runs the holder's
 * bindings on the main thread after a rebind is requested.
 */
public abstract class BaseViewHolder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final View root;

    protected BaseViewHolder(View root) {
        this.root = root;
    }

    /**
     * Slot 0 holds root; every view below it whose id idMap names goes to that slot.
     */
    protected static Object[] mapBindings(View root, int count, SparseIntArray idMap) {
        Object[] bindings = new Object[count];
        bindings[0] = root;
        mapChildren(root, bindings, idMap);
        return bindings;
    }

    private static void mapChildren(View view, Object[] bindings, SparseIntArray idMap) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int slot = idMap.get(child.getId(), -1);
            if (slot > 0 && bindings[slot] == null) {
                bindings[slot] = child;
            }
            mapChildren(child, bindings, idMap);
        }
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /** Runs executeBindings once the main thread gets to it. */
    protected void requestRebind() {
        MAIN.post(this::executeBindings);
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();
}
