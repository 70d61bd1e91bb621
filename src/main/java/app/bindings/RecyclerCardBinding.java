/*
 * Binds a card layout holding a single RecyclerView. inflate creates the layout unattached,
 * requires the section_list child, and wraps both in a binding whose root is the card.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class RecyclerCardBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView itemList;

  public RecyclerCardBinding(@NonNull CardView rootView, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.itemList = itemList;
  }

  @NonNull
  public static RecyclerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached and its layout parameters are not resolved
    // against a container; the caller must attach it.
    View rootView = inflater.inflate(R.layout.list_layout_, null, false);
    RecyclerView itemList = ViewBindings.findChildViewById(rootView, R.id.section_list);
    // With only one required child there is no labelled block; a missing section_list throws
    // immediately with its resource name.
    if (itemList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.section_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout root must be a CardView; otherwise this cast fails with ClassCastException after
    // the lookup succeeded.
    return new RecyclerCardBinding((CardView) rootView, itemList);
  }
}
