// Stand-in for the reCAPTCHA sign-in service's client: hands out a fresh token per action.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class RecaptchaTasksClient {
    private final String siteKey;

    public RecaptchaTasksClient(String siteKey) {
        this.siteKey = siteKey;
    }

    /** The token names the site key and the action, then a one-time part. */
    public Task<String> executeTask(RecaptchaAction action) {
        return Tasks.forResult(siteKey + "." + action.action + "." + UUID.randomUUID());
    }
}
