/*
 * Pairs a frame panel with a nested ContentBinding in final fields set once by the constructor;
 * with no factory, callers pass views they have already found.
 */
package app.bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.state.ContentBinding;

public final class FrameContainerBinding {
  @NonNull
  public final FrameLayout framePanel;

  @NonNull
  public final ContentBinding stateBinding;

  public FrameContainerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout framePanel,
      @NonNull ContentBinding stateBinding) {
    this.framePanel = framePanel;
    this.stateBinding = stateBinding;
  }

}
