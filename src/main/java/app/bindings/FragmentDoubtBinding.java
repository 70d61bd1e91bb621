/*
 * Inflates fragment_doubt, whose root must be a LinearLayout, and resolves its fourteen child
 * views once in the constructor. The doubt screen then reads the input, wires the buttons and
 * spinners, shows the image and audio attachments and fills the doubt list through final fields.
 * Beyond the root it keeps only these view references.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import app.R;

/** View binding of fragment_doubt: the doubt form, its attachments and the list of doubts. */
public final class FragmentDoubtBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText doubtInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button attachButton;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final ImageView removeAudioButton;

  @NonNull
  public final LinearLayout examLayout;

  @NonNull
  public final Spinner examSpinner;

  @NonNull
  public final LinearLayout teacherLayout;

  @NonNull
  public final Spinner teacherSpinner;

  @NonNull
  public final RecyclerView doubtList;

  @NonNull
  public final TextView emptyView;

  /**
   * Only inflate calls this, after inflation has finished, so every lookup runs against the
   * complete view tree.
   */
  private FragmentDoubtBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup searches the root's descendants by id, and each field keeps what was found at
    // construction, so views added to the tree later are not seen.
    titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
    doubtInput = ViewBindings.findChildViewById(rootView, R.id.doubt_input);
    submitButton = ViewBindings.findChildViewById(rootView, R.id.submit_button);
    attachButton = ViewBindings.findChildViewById(rootView, R.id.attach_button);
    imagePreview = ViewBindings.findChildViewById(rootView, R.id.image_preview);
    audioLayout = ViewBindings.findChildViewById(rootView, R.id.audio_layout);
    audioName = ViewBindings.findChildViewById(rootView, R.id.audio_name);
    removeAudioButton = ViewBindings.findChildViewById(rootView, R.id.remove_audio_button);
    examLayout = ViewBindings.findChildViewById(rootView, R.id.exam_layout);
    examSpinner = ViewBindings.findChildViewById(rootView, R.id.exam_spinner);
    teacherLayout = ViewBindings.findChildViewById(rootView, R.id.teacher_layout);
    teacherSpinner = ViewBindings.findChildViewById(rootView, R.id.teacher_spinner);
    doubtList = ViewBindings.findChildViewById(rootView, R.id.doubt_list);
    emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoubtBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, inflate returns the layout's own root view, and
    // the caller must add getRoot() to a container.
    return new FragmentDoubtBinding((LinearLayout) inflater.inflate(R.layout.fragment_doubt, null, false));
  }
}
