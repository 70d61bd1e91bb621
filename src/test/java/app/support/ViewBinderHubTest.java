/*
 * Plain JUnit tests of two ViewBinderHub roles. createPrefixedKey checks a type URL and ties
 * whether an id is allowed to the prefix kind, and continueOnError turns a failed task into a null
 * result while passing a success through unchanged.
 */
package app.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.shaded.protobuf.h;

import org.junit.Test;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import keyproto.KeyMaterialKind;
import keyproto.PrefixKind;
import scheduling.TaskRunner;

public class ViewBinderHubTest {
    private static final String URL = "type.googleapis.com/google.crypto.tink.AesGcmKey";

    @Test
    public void prefixedKeyNeedsAnIdExceptRaw() throws Exception {
        h value = new h();
        ViewBinderHub raw = ViewBinderHub.createPrefixedKey(URL, value, KeyMaterialKind.SYMMETRIC, PrefixKind.RAW, null);
        // For a RAW key with no id, second holds the URL's ASCII bytes.
        assertArrayEquals(URL.getBytes(StandardCharsets.US_ASCII), (byte[]) raw.second);
        // A TINK prefix takes the id, which ends up in sixth.
        assertEquals(42, ViewBinderHub.createPrefixedKey(URL, value, KeyMaterialKind.SYMMETRIC, PrefixKind.TINK, 42).sixth);
        // RAW with an id, and LEGACY without one, both fail with GeneralSecurityException.
        assertThrows(GeneralSecurityException.class,
                () -> ViewBinderHub.createPrefixedKey(URL, value, KeyMaterialKind.SYMMETRIC, PrefixKind.RAW, 42));
        assertThrows(GeneralSecurityException.class,
                () -> ViewBinderHub.createPrefixedKey(URL, value, KeyMaterialKind.SYMMETRIC, PrefixKind.LEGACY, null));
        // A malformed type URL fails with IllegalArgumentException, a different exception from the
        // id checks.
        assertThrows(IllegalArgumentException.class,
                () -> ViewBinderHub.createPrefixedKey("type url", value, KeyMaterialKind.SYMMETRIC, PrefixKind.RAW, null));
    }

    @Test
    public void connectionHolderContinuesOnError() {
        ViewBinderHub hub = new ViewBinderHub(new TaskRunner());
        // The IOException is swallowed: the continued task succeeds with null.
        assertNull(hub.continueOnError(Tasks.forException(new IOException("down"))).getResult());
        assertEquals("ok", hub.continueOnError(Tasks.forResult("ok")).getResult());
    }
}
