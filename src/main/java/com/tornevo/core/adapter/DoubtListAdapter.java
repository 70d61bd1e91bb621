/*
 * Binds doubts to rows that show the doubt text and an info line built from the asker, the teacher
 * and the exam name. Each row's delete, comments and play buttons call the DoubtListener, and the
 * play button is shown only when the doubt has a record. Exam names come from examList, matched by
 * id.
 */
package com.tornevo.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;

import java.util.List;

/** Rows of doubts with their delete, comments and, for an answered doubt, play actions. */
public class DoubtListAdapter extends RecyclerView.Adapter<DoubtListAdapter.Holder> {
    private final List<DoubtListDataModel> list;
    private final DoubtListener listener;
    /**
     * Searched in full for every bound row; each exam whose id equals the doubt's exam id adds its
     * name.
     */
    private final List<DoubtExamDataModel> examList;

    public DoubtListAdapter(List<DoubtListDataModel> list, DoubtListener listener, List<DoubtExamDataModel> examList) {
        this.list = list;
        this.listener = listener;
        this.examList = examList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doubt, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DoubtListDataModel doubt = list.get(position);
        holder.text.setText(doubt.getDoubt());
        // String.valueOf gives the text "null" for a null name rather than failing.
        StringBuilder info = new StringBuilder(String.valueOf(doubt.getName()));
        // Example: name Student, teacher Tutor and exam Maths give "Student to Tutor · Maths"; an
        // empty or null teacher skips the " to " part.
        if (doubt.getTeacherName() != null && !doubt.getTeacherName().isEmpty()) info.append(" to ").append(doubt.getTeacherName());
        // Every match is appended, so an id that appears twice in examList adds its name twice.
        for (DoubtExamDataModel exam : examList) {
            if (exam.getId().equals(doubt.getExamId())) info.append(" · ").append(exam.getExamName());
        }
        holder.info.setText(info);
        holder.delete.setOnClickListener(v -> listener.deleteDoubt(doubt.getId()));
        holder.comments.setOnClickListener(v -> listener.viewComments(doubt));
        // Set on every bind because holders are reused; without the GONE branch, a play button
        // from an earlier row could stay visible.
        holder.play.setVisibility(doubt.getRecord() == null ? View.GONE : View.VISIBLE);
        holder.play.setOnClickListener(v -> listener.setSelectedRecord(doubt.getRecord()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once, when the holder is made, so binding needs no searches.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView text, info;
        final View delete, comments, play;

        Holder(View view) {
            super(view);
            text = view.findViewById(R.id.doubt_text);
            info = view.findViewById(R.id.doubt_info);
            delete = view.findViewById(R.id.delete_button);
            comments = view.findViewById(R.id.comments_button);
            play = view.findViewById(R.id.play_button);
        }
    }
}
