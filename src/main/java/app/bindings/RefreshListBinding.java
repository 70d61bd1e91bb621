/*
 * Holds the views of a pull-to-refresh list in final fields set by the constructor: a title, an
 * empty panel, a RecyclerView and a SwipeRefreshLayout. The caller finds each view first.
 */
package app.bindings;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout emptyPanel;

  @NonNull
  public final RecyclerView itemList;

  /**
   * The SwipeRefreshLayout used to trigger and show a refresh of the list; it is stored separately
   * from itemList.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public RefreshListBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull LinearLayout emptyPanel, @NonNull RecyclerView itemList,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.titleText = titleText;
    this.emptyPanel = emptyPanel;
    this.itemList = itemList;
    this.refreshLayout = refreshLayout;
  }

}
