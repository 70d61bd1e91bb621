package remoteconfig;

import com.google.android.gms.tasks.Task;

/** Keeps the latest config result as a completed task for later readers. */
public class ConfigTaskHolder {
    public Task<ConfigResult> cachedTask;
}
