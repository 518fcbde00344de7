/*
 * Checks small library pieces on their own. Cache keys write their bytes into a digest and compare
 * by value, and a pool holds at most its capacity. A callback slot runs a newly set callback only
 * while a notification is pending, and an outcome receiver resumes its continuation once. A
 * receiver registered with flag 4 needs the app's own permission. digest hashes whatever a key
 * writes with SHA-256, so each test compares against a digest built by hand.
 */
package com.galteno.cantoscurio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import app.sync.SynchronizedPool;
import cache.key.EmptySignature;
import cache.key.IndexedKey;
import cache.key.ObjectKey;
import content.receiver.ReceiverCompat;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import sdk.compat.CallbackSlot;
import sdk.compat.ContinuationOutcomeReceiver;

/** The library pieces that came into the build. */
public class LibraryPiecesTest extends AppTest {

    private static byte[] digest(com.bumptech.glide.load.Key key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void cacheKeysDigestAndCompare() throws Exception {
        // An ObjectKey over a string writes that string's UTF-8 bytes, so its digest equals
        // SHA-256 of "abc". The empty signature writes nothing, so its digest equals SHA-256 of no
        // input.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("abc".getBytes("UTF-8")), digest(new ObjectKey("abc")));
        assertEquals(new ObjectKey("abc"), new ObjectKey("abc"));
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), digest(EmptySignature.EMPTY));

        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update("abc".getBytes("UTF-8"));
        // An IndexedKey writes its inner key first, then the index as four big-endian bytes: index
        // 1 gives 0, 0, 0, 1.
        expected.update(new byte[] {0, 0, 0, 1});
        assertArrayEquals(expected.digest(), digest(new IndexedKey(1, new ObjectKey("abc"))));
        assertEquals(new IndexedKey(1, new ObjectKey("abc")), new IndexedKey(1, new ObjectKey("abc")));
        assertEquals(new IndexedKey(1, new ObjectKey("abc")).hashCode(), new IndexedKey(1, new ObjectKey("abc")).hashCode());
        // Equality depends on the index too: the same inner key under index 2 is not equal to it
        // under index 1.
        assertNotEquals(new IndexedKey(1, new ObjectKey("abc")), new IndexedKey(2, new ObjectKey("abc")));
        try {
            // A null object is refused at construction with exactly this message.
            new ObjectKey(null);
            fail();
        } catch (NullPointerException expectedFailure) {
            assertEquals("Argument must not be null", expectedFailure.getMessage());
        }
    }

    @Test
    public void poolKeepsAtMostItsCapacity() {
        // Capacity 1: an empty pool gives null, the first release is kept, the second is refused,
        // and one acquire empties it again.
        SynchronizedPool pool = new SynchronizedPool(1);
        assertNull(pool.acquire());
        assertTrue(pool.release("a"));
        assertFalse(pool.release("b"));
        assertEquals("a", pool.acquire());
        assertNull(pool.acquire());
    }

    @Test
    public void callbackSlotRunsANewCallbackOnlyWhenANotificationIsPending() {
        CallbackSlot slot = new CallbackSlot();
        int[] runs = {0};
        Runnable callback = () -> runs[0]++;
        // No notification pending, so setting the callback does not run it.
        slot.setCallback(callback);
        assertEquals(0, runs[0]);
        slot.notifyPending = true;
        // With a notification pending, setting the same callback again does nothing, while a
        // different callback runs at once. Passing null empties the slot.
        slot.setCallback(callback);
        assertEquals("the same callback again", 0, runs[0]);
        slot.setCallback(() -> runs[0] += 10);
        assertEquals(10, runs[0]);
        slot.setCallback(null);
        assertNull(slot.callback);
    }

    @Test
    public void outcomeResumesTheContinuationOnce() {
        List<Object> resumed = new ArrayList<>();
        Continuation<Object> continuation = new Continuation<Object>() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
                resumed.add(result);
            }
        };
        ContinuationOutcomeReceiver receiver = new ContinuationOutcomeReceiver(continuation);
        // The first outcome resumes the continuation; the later error is ignored. So only "ok" is
        // recorded, and toString reports the outcome as received.
        receiver.onResult("ok");
        receiver.onError(new IllegalStateException());
        assertEquals(List.of("ok"), resumed);
        assertTrue(receiver.toString().endsWith("(outcomeReceived = true)"));

        IllegalStateException error = new IllegalStateException("falhou");
        new ContinuationOutcomeReceiver(continuation).onError(error);
        // A new receiver resumes with a failure result wrapping the very exception passed in.
        assertSame(error, ((Result.Failure) resumed.get(1)).exception);
    }

    @Test
    public void receiverNotExportedNeedsTheAppsOwnPermission() {
        Context context = RuntimeEnvironment.getApplication();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) {
            }
        };
        try {
            // With flag 4 and no permission given, registering throws, naming the app's
            // DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION. With flag 0 the receiver is registered and
            // found for the intent.
            ReceiverCompat.registerReceiverCompat(context, receiver, new IntentFilter("x"), null, null, 4);
            fail();
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains(".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"));
        }
        ReceiverCompat.registerReceiverCompat(context, receiver, new IntentFilter("x"), null, null, 0);
        assertEquals(1, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("x")).size());
    }
}
