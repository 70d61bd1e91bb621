/*
 * Holds the icon, panel, title and subtitle views of an image row in final fields. Two
 * constructors fill the same four fields from different argument lists.
 */
package app.bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ImageRowBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout rowPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Receives the outer layout and the inner row panel as separate arguments; title and subtitle
   * share a type, so their order matters.
   */
  public ImageRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull LinearLayout rowPanel, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.iconView = iconView;
    this.rowPanel = rowPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Shorter form in which the given LinearLayout becomes rowPanel directly, followed by icon,
   * title and subtitle.
   */
  public ImageRowBinding(@NonNull LinearLayout rowPanel, @NonNull ImageView iconView,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rowPanel = rowPanel;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
