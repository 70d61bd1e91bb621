/*
 * Wraps the shared API client's doubt endpoints. Each method enqueues one call through ApiAnswer
 * and hands the body to a DoubtView callback, or null on any failure; adding and deleting reduce
 * the answer to a success flag. An audio doubt takes two steps: the file is uploaded, and only a
 * returned URL leads on to adding the doubt through the view.
 */
package com.tornevo.core.viewmodel;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.tornevo.core.Appx;
import com.tornevo.core.model.AddDoubtModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.utils.AppUtils;

import interfaces.DoubtView;
import network.ApiClient;
import network.ApiInterface;

/** The doubts' server calls; each answer goes back to the DoubtView that asked. */
public class CustomDoubtsViewModel extends ViewModel {
    private ApiInterface api() {
        return ApiClient.getInstance(Appx.context).getApi();
    }

    public void getDoubtExams(DoubtView view) {
        // A failed call reaches setDoubtExams as null, so the view has to accept null as well as a
        // list.
        ApiAnswer.enqueue(api().getDoubtExams(), view::setDoubtExams);
    }

    public void getTeachers(DoubtView view, int courseId, String itemType) {
        ApiAnswer.enqueue(api().getTeachers(courseId, itemType), view::setTeachers);
    }

    public void getDoubtList(DoubtView view, String userId, String courseId) {
        ApiAnswer.enqueue(api().getDoubtList(userId, courseId), view::setDoubtList);
    }

    public void getDoubtComments(DoubtView view, String doubtId) {
        ApiAnswer.enqueue(api().getDoubtComments(doubtId), view::setDoubtComments);
    }

    public void addNewDoubt(DoubtView view, AddDoubtModel doubt, boolean isFolder) {
        // Any non-null body counts as success; its contents are not read.
        ApiAnswer.enqueue(api().addDoubt(isFolder, doubt), answer -> view.doubtAddedSuccessfully(answer != null));
    }

    public void removeDoubt(DoubtView view, String doubtId) {
        ApiAnswer.enqueue(api().deleteDoubt(doubtId), answer -> view.doubtDeletedSuccessfully(answer != null));
    }

    /** Uploads the audio file under the extension of its name, then posts the doubt with its URL; id is not sent. */
    public void uploadAudioByApi(DoubtView view, String id, Uri audioUri) {
        String name = null;
        // The content query runs synchronously on the caller's thread, and try-with-resources
        // closes the cursor even if reading throws.
        try (Cursor cursor = Appx.context.getContentResolver().query(audioUri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        }
        // Example: "my.voice.m4a" gives ".m4a" from the last dot; a name without a dot, or no
        // name, gives an empty extension.
        String extension = name == null || name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.'));
        ImageHelperViewModel.upload(Appx.context, extension, audioUri, url -> {
            // On a null url nothing further happens and the view is not told.
            if (url != null) view.addDoubts("", url);
        });
    }

    /** Stores the record as SELECTED_RECORD json, where the player screen reads it. */
    public void setSelectedRecordVideo(AllRecordModel record) {
        AppUtils.getPreferences(Appx.context).edit().putString("SELECTED_RECORD", new Gson().toJson(record)).apply();
    }
}
