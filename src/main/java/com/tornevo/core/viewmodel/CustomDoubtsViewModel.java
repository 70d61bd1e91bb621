package com.tornevo.core.viewmodel;

import android.net.Uri;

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
        ApiAnswer.enqueue(api().addDoubt(isFolder, doubt), answer -> view.doubtAddedSuccessfully(answer != null));
    }

    public void removeDoubt(DoubtView view, String doubtId) {
        ApiAnswer.enqueue(api().deleteDoubt(doubtId), answer -> view.doubtDeletedSuccessfully(answer != null));
    }

    /** Uploads the audio file, then posts the doubt with its URL. */
    public void uploadAudioByApi(DoubtView view, String extension, Uri audioUri) {
        ImageHelperViewModel.upload(Appx.context, extension, audioUri, url -> {
            if (url != null) view.addDoubts("", url);
        });
    }

    /** Stores the record as SELECTED_RECORD json, where the player screen reads it. */
    public void setSelectedRecordVideo(AllRecordModel record) {
        AppUtils.getPreferences(Appx.context).edit().putString("SELECTED_RECORD", new Gson().toJson(record)).apply();
    }
}
