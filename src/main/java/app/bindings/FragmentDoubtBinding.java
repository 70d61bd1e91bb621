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

import com.bumptech.glide.c_2;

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

  private FragmentDoubtBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    titleText = (TextView) c_2.e(R.id.title_text, rootView);
    doubtInput = (EditText) c_2.e(R.id.doubt_input, rootView);
    submitButton = (Button) c_2.e(R.id.submit_button, rootView);
    attachButton = (Button) c_2.e(R.id.attach_button, rootView);
    imagePreview = (ImageView) c_2.e(R.id.image_preview, rootView);
    audioLayout = (LinearLayout) c_2.e(R.id.audio_layout, rootView);
    audioName = (TextView) c_2.e(R.id.audio_name, rootView);
    removeAudioButton = (ImageView) c_2.e(R.id.remove_audio_button, rootView);
    examLayout = (LinearLayout) c_2.e(R.id.exam_layout, rootView);
    examSpinner = (Spinner) c_2.e(R.id.exam_spinner, rootView);
    teacherLayout = (LinearLayout) c_2.e(R.id.teacher_layout, rootView);
    teacherSpinner = (Spinner) c_2.e(R.id.teacher_spinner, rootView);
    doubtList = (RecyclerView) c_2.e(R.id.doubt_list, rootView);
    emptyView = (TextView) c_2.e(R.id.empty_view, rootView);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoubtBinding inflate(@NonNull LayoutInflater inflater) {
    return new FragmentDoubtBinding((LinearLayout) inflater.inflate(R.layout.fragment_doubt, null, false));
  }
}
