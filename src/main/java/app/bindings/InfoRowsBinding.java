/*
 * Binds a layout of a title, a value text and two panels. inflate creates the layout unattached,
 * finds each child in order, and throws on the first id it cannot find. Otherwise it returns a
 * binding whose root is the inflated LinearLayout.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class InfoRowsBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LinearLayout lastPanel;

  public InfoRowsBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull LinearLayout firstPanel, @NonNull TextView valueText,
      @NonNull LinearLayout lastPanel) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.firstPanel = firstPanel;
    this.valueText = valueText;
    this.lastPanel = lastPanel;
  }

  @NonNull
  public static InfoRowsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not generated against any container,
    // and the caller must attach the returned root.
    View rootView = inflater.inflate(R.layout.info_layout_, null, false);
    int id;
    // Each failed lookup leaves id at the view just tried, so the exception message names the
    // first missing child, for instance value_text if only that one is absent.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.main_panel;
      // Field names differ from the ids: firstPanel is read from main_panel and lastPanel from
      // sub_panel, which matters when renaming either side.
      LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.sub_panel;
      LinearLayout lastPanel = ViewBindings.findChildViewById(rootView, id);
      if (lastPanel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException after all children were found.
      return new InfoRowsBinding((LinearLayout) rootView, titleText, firstPanel, valueText,
          lastPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
