/*
 * Groups the views of a form as final fields that only the constructor fills: an input field, a
 * label, two spinners, a submit button, icons, panels and a nested ContentBinding. No inflate or
 * bind factory exists here, so whoever creates it must already have located every view.
 */
package app.bindings;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.state.ContentBinding;

public final class FormBinding {
  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout rowPanel;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout valuePanel;

  @NonNull
  public final Spinner firstSpinner;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final Spinner secondSpinner;

  @NonNull
  public final ContentBinding stateBinding;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  public FormBinding(@NonNull RelativeLayout rootView, @NonNull EditText inputField,
      @NonNull TextView labelText, @NonNull LinearLayout rowPanel, @NonNull ImageView iconView,
      @NonNull LinearLayout valuePanel, @NonNull Spinner firstSpinner, @NonNull Button submitButton,
      @NonNull LinearLayout secondPanel, @NonNull Spinner secondSpinner,
      @NonNull ContentBinding stateBinding, @NonNull ImageView startIcon,
      @NonNull ImageView endIcon) {
    this.inputField = inputField;
    this.labelText = labelText;
    this.rowPanel = rowPanel;
    this.iconView = iconView;
    this.valuePanel = valuePanel;
    this.firstSpinner = firstSpinner;
    this.submitButton = submitButton;
    this.secondPanel = secondPanel;
    this.secondSpinner = secondSpinner;
    this.stateBinding = stateBinding;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
  }

}
