/*
 * Reads the selected doubt as Gson JSON from the app preferences and shows its text as a fixed
 * header over a list. It then asks CustomDoubtsViewModel for that doubt's comments, passing this
 * screen as the DoubtView and the doubt's id. setDoubtComments fills the list with one "name:
 * comment" row for each comment. The other DoubtView methods do nothing here.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;

import java.util.List;

import interfaces.DoubtView;

/** The doubt stored under SELECTED_DOUBT, with its comments from the server. */
public class DoubtCommentActivity extends CustomAppCompatActivity implements DoubtView {
    private ArrayAdapter<String> comments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SELECTED_DOUBT must be saved before this screen opens, because setText below needs the
        // parsed doubt.
        DoubtListDataModel doubt = new Gson().fromJson(AppUtils.getPreferences(this).getString("SELECTED_DOUBT", null), DoubtListDataModel.class);
        ListView listView = new ListView(this);
        TextView header = new TextView(this);
        header.setTextSize(18);
        header.setPadding(32, 32, 32, 32);
        header.setText(doubt.getDoubt());
        // The header is not selectable, so the doubt text never acts as a row. It is added before
        // setAdapter, which older platform versions require.
        listView.addHeaderView(header, null, false);
        comments = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(comments);
        setContentView(listView);
        new ViewModelProvider(this).get(CustomDoubtsViewModel.class).getDoubtComments(this, doubt.getId());
    }

    @Override
    public void setDoubtComments(List<DoubtCommentDataModel> list) {
        // A null list means the load failed and gives one message row. An empty list gives a
        // placeholder row, and the loop then adds nothing. Rows are appended, so a second call
        // adds to the first.
        if (list == null) {
            comments.add("Could not load the comments");
            return;
        }
        if (list.isEmpty()) comments.add("No comments yet");
        for (DoubtCommentDataModel comment : list) {
            comments.add(comment.getName() + ": " + comment.getComment());
        }
    }

    @Override
    public void setDoubtExams(List<DoubtExamDataModel> list) {
    }

    @Override
    public void setTeachers(List<TeacherModel> list) {
    }

    @Override
    public void setDoubtList(List<DoubtListDataModel> list) {
    }

    @Override
    public void addDoubts(String imageUrl, String audioUrl) {
    }

    @Override
    public void doubtAddedSuccessfully(boolean success) {
    }

    @Override
    public void doubtDeletedSuccessfully(boolean success) {
    }
}
