/*
 * Holds a FrameLayout panel and a ContentBinding together as final fields; the constructor only
 * assigns them, so the caller supplies both already located.
 */
package app.bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.state.ContentBinding;

public final class FramePanelBinding {
  @NonNull
  public final FrameLayout framePanel;

  @NonNull
  public final ContentBinding stateBinding;

  public FramePanelBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout framePanel,
      @NonNull ContentBinding stateBinding) {
    this.framePanel = framePanel;
    this.stateBinding = stateBinding;
  }

}
