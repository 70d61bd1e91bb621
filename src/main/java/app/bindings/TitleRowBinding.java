/*
 * Holds a row panel and its label text in final fields. Two constructors fill the same pair: one
 * also receives an outer root layout, the other takes only the panel and label.
 */
package app.bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TitleRowBinding {
  @NonNull
  public final LinearLayout rowPanel;

  @NonNull
  public final TextView labelText;

  public TitleRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rowPanel,
      @NonNull TextView labelText) {
    this.rowPanel = rowPanel;
    this.labelText = labelText;
  }

  /**
   * Shorter form taking just the panel and label, for callers that have no separate outer layout
   * to pass.
   */
  public TitleRowBinding(@NonNull LinearLayout rowPanel, @NonNull TextView labelText) {
    this.rowPanel = rowPanel;
    this.labelText = labelText;
  }

}
