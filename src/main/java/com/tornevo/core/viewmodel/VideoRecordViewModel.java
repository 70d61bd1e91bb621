package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.utils.AppUtils;

public class VideoRecordViewModel extends AndroidViewModel {
    public VideoRecordViewModel(@NonNull Application application) {
        super(application);
    }

    /** The user's state as the app keeps it: USER_BLOCKED in the app preferences. */
    public boolean isUserBlocked() {
        return AppUtils.getPreferences(getApplication()).getBoolean("USER_BLOCKED", false);
    }
}
