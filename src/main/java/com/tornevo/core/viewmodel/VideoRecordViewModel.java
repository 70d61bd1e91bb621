package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;
import com.tornevo.core.utils.AppUtils;

public class VideoRecordViewModel extends ViewModel {
    /** The user's state as the app keeps it: USER_BLOCKED in the app preferences. */
    public boolean isUserBlocked() {
        return AppUtils.getPreferences(Appx.context).getBoolean("USER_BLOCKED", false);
    }
}
