/*
 * Maps a layout id to its data binding; fragment_my_purchases is the only layout known here.
 */
package androidx.databinding;

import android.view.View;

import app.bindings.FragmentMyPurchasesBinding;

import com.tornevo.core.R;

/** Maps each data-binding layout to its binding class (DataBindingUtil creates this mapper). */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any other layout id yields null, so DataBindingUtil finds no binding for it.
        return layoutId == R.layout.fragment_my_purchases ? new FragmentMyPurchasesBinding(component, view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
