package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Binds fragment_doubt: the doubt form, its attachments and the list of doubts. */
public final class FragmentDoubtBinding {
    @NonNull
    private final LinearLayout rootView;
    public final TextView titleText;
    public final EditText doubtInput;
    public final Button submitButton;
    public final Button attachButton;
    public final ImageView imagePreview;
    public final LinearLayout audioLayout;
    public final TextView audioName;
    public final ImageView removeAudioButton;
    public final LinearLayout examLayout;
    public final Spinner examSpinner;
    public final LinearLayout teacherLayout;
    public final Spinner teacherSpinner;
    public final RecyclerView doubtList;
    public final TextView emptyView;

    private FragmentDoubtBinding(LinearLayout root) {
        rootView = root;
        titleText = find(root, R.id.title_text);
        doubtInput = find(root, R.id.doubt_input);
        submitButton = find(root, R.id.submit_button);
        attachButton = find(root, R.id.attach_button);
        imagePreview = find(root, R.id.image_preview);
        audioLayout = find(root, R.id.audio_layout);
        audioName = find(root, R.id.audio_name);
        removeAudioButton = find(root, R.id.remove_audio_button);
        examLayout = find(root, R.id.exam_layout);
        examSpinner = find(root, R.id.exam_spinner);
        teacherLayout = find(root, R.id.teacher_layout);
        teacherSpinner = find(root, R.id.teacher_spinner);
        doubtList = find(root, R.id.doubt_list);
        emptyView = find(root, R.id.empty_view);
    }

    @NonNull
    public static FragmentDoubtBinding inflate(@NonNull LayoutInflater inflater) {
        return new FragmentDoubtBinding((LinearLayout) inflater.inflate(R.layout.fragment_doubt, null, false));
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The view with the id under root; a missing one is named in the error. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = com.bumptech.glide.c_2.e(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
