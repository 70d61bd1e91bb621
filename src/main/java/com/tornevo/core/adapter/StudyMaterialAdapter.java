/*
 * Shows study material titles in single-line platform rows. Tapping a row starts PdfViewerActivity
 * with the item's PDF link and title as extras. The activity passed to the constructor starts that
 * screen, and the list supplies both the rows and the count.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.StudyModel;

import java.util.List;

import listeners.StudyDataListener;

/** Rows of study material; a tap opens the item's PDF. */
public class StudyMaterialAdapter extends RecyclerView.Adapter<StudyMaterialAdapter.Holder> {
    /**
     * Starts PdfViewerActivity when a row is tapped.
     */
    private final Activity activity;
    private final List<StudyModel> list;

    /** The mock test screen passes false, null and itself for the last three; rows need only the list. */
    public StudyMaterialAdapter(Activity activity, List<StudyModel> list, boolean isCourse, String courseId, StudyDataListener listener) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StudyModel item = list.get(position);
        holder.title.setText(item.getTitle());
        // Captures this row's item, so the tap opens the PDF bound at that moment.
        holder.itemView.setOnClickListener(v -> activity.startActivity(new Intent(activity, PdfViewerActivity.class)
                .putExtra(PdfViewerActivity.PDF_URL, item.getPdfLink()).putExtra(PdfViewerActivity.PDF_TITLE, item.getTitle())));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View view) {
            super(view);
            // text1 is the one text view in simple_list_item_1.
            title = view.findViewById(android.R.id.text1);
        }
    }
}
