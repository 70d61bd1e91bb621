package installations;

import com.google.android.gms.tasks.Task;

/** This app installation's id and auth token. */
public interface InstallationsApi {
    Task<String> getId();

    Task<InstallationToken> getToken();
}
