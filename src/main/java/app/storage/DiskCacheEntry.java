/*
 * One mutable holder whose four untyped fields mean different things depending on which
 * constructor built it. The constructors cover a lazily read SharedPreferences string, an HTTP
 * response body with its headers, a disk-store edit handle, a map of resource references with a
 * reference queue, and several plain wrappers. Each method casts the fields to the types its
 * matching constructor stored. Calling a method on an entry built by a different constructor
 * therefore casts to the wrong type. The reference map is guarded by this object's monitor, and
 * the disk-store methods lock the owning DiskStore.
 */
package app.storage;

import dbhelper.OpenCallback;

import metadata.BoundedKeyMap;
import metadata.MetadataStore;

import prefs.PreferenceSource;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.v3_2;

import http.HttpHeader;
import http.RequestError;

import tasks.QueuedTask;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import engine.ActiveResource;
import engine.ReleaseListener;
import engine.ResourceData;
import engine.ResourceEngine;
import engine.ResourceReference;
import engine.WorkerThreadFactory;

import common.Connector;

import items.Item;

import internal.Checks;

import callbacks.IndexedCallback;

import diskcache.DiskStore;
import diskcache.StoreRecord;

import keys.ResourceKey;

public final class DiskCacheEntry {
    /**
     * Its meaning depends on the constructor: a preference name, a header map, a reference queue,
     * a dirty-flag array, an AtomicReference, or a caller-supplied key.
     */
    public final Object key;
    /**
     * Holds the cached preference string, a response body, a StoreRecord, the reference map, a
     * Context, or a marked BoundedKeyMap reference, depending on the constructor.
     */
    public Object cachedValue;
    /**
     * A reused flag: preference already read, response served from cache, the reliable argument,
     * the capacity selector, or the cacheable flag given to new references.
     */
    public boolean loaded;
    /**
     * The collaborator the methods cast to: PreferenceSource, DiskStore, ResourceEngine,
     * MetadataStore, an unmodifiable header list, or a callback.
     */
    public Object owner;

    public DiskCacheEntry(Serializable value, v3_2 key) {
        loaded = false;
        cachedValue = value;
        this.key = key;
        owner = null;
    }

    public DiskCacheEntry(RequestError owner) {
        loaded = false;
        cachedValue = null;
        key = null;
        this.owner = owner;
    }

    public DiskCacheEntry(Connector key, Item value) {
        // The IndexedCallback is given this entry as soon as the entry is constructed.
        owner = new IndexedCallback(this, 3);
        this.key = key;
        cachedValue = value;
    }

    public DiskCacheEntry(PreferenceSource owner, String key) {
        this.owner = owner;
        Checks.requireNonEmpty(key);
        this.key = key;
    }

    /**
     * Reads the preference at most once. loaded is set before the read, so a missing preference
     * (null) is also cached, and later calls return null without touching SharedPreferences.
     */
    public String getString2() {
        if (!loaded) {
            loaded = true;
            SharedPreferences pref = ((PreferenceSource) owner).getPreferences();
            cachedValue = pref.getString((String) key, null);
        }
        return (String) cachedValue;
    }

    public void putString(String value) {
        SharedPreferences.Editor ed = ((PreferenceSource) owner).getPreferences().edit();
        ed.putString((String)key, value);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // and cachedValue mirrors the new value immediately.
        ed.apply();
        cachedValue = value;
    }

    public DiskCacheEntry(Context context, String key, OpenCallback owner, boolean reliable) {
        cachedValue = context;
        this.key = key;
        this.owner = owner;
        loaded = reliable;
    }

    public DiskCacheEntry() {
        // The task queued below runs on its own single worker thread, separate from callers of
        // register and release.
        Executor diskIoExecutor = Executors.newSingleThreadExecutor(new WorkerThreadFactory());
        cachedValue = new HashMap<ResourceKey, ResourceReference>();
        key = new ReferenceQueue<>();
        loaded = false;
        diskIoExecutor.execute(new QueuedTask(this, 5));
    }

    /**
     * Null stays null, and an empty list becomes an immutable empty map. Otherwise the TreeMap
     * ignores case, so a later header overwrites an earlier one with the same name: Content-Type
     * then content-type keeps the second value.
     */
    private static Map<String, String> toMap(List<HttpHeader> list) {
        if (list == null)
            return null;
        if (list.isEmpty())
            return Collections.emptyMap();
        Map<String, String> map = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        for (HttpHeader header : list)
            map.put(header.name, header.value);
        return map;
    }

    public DiskCacheEntry(int statusCode, byte[] body, boolean notModified, long networkTimeMs, List<HttpHeader> httpHeaders) {
        // statusCode and networkTimeMs are not stored. The raw header list is kept next to the
        // derived map.
        this(body, toMap(httpHeaders), httpHeaders, notModified);
    }

    public DiskCacheEntry(byte[] body, Map<String, String> headers, List<HttpHeader> headersList, boolean fromCache) {
        cachedValue = body;
        key = headers;
        if (headersList == null)
            owner = null;
        else
            owner = Collections.unmodifiableList(headersList);
        loaded = fromCache;
    }

    /**
     * The inverse of toMap: null stays null, an empty map gives an immutable empty list, and
     * otherwise there is one HttpHeader per entry in the map's iteration order.
     */
    private static List<HttpHeader> toList(Map<String, String> params) {
        if (params == null)
            return null;
        if (params.isEmpty())
            return Collections.emptyList();
        List<HttpHeader> list = new ArrayList<HttpHeader>(params.size());
        for (Map.Entry<String, String> entry : params.entrySet())
            list.add(new HttpHeader(entry.getKey(), entry.getValue()));
        return list;
    }

    public DiskCacheEntry(byte[] body, Map<String, String> headers) {
        this(body, headers, toList(headers), false);
    }

    public DiskCacheEntry(MetadataStore owner, boolean loaded) {
        this.owner = owner;
        key = new AtomicReference<>(null);
        this.loaded = loaded;
        // loaded picks the capacity: 8192 when true, 1024 otherwise.
        BoundedKeyMap keyMap = new BoundedKeyMap(loaded ? 8192 : 1024);
        cachedValue = new AtomicMarkableReference<>(keyMap, false);
    }

    public DiskCacheEntry(DiskStore owner, StoreRecord record) {
        this.owner = owner;
        cachedValue = record;
        // A record that is not yet readable gets one dirty flag per value, sized by
        // owner.valueCount. A readable record gets no flag array.
        key = record.readable ? null : new boolean[owner.valueCount];
    }

    public void abort() throws IOException {
        DiskStore.completeEdit((DiskStore) owner, this, false);
    }

    /**
     * Replacing an existing key clears the old reference and nulls its resource. This way the
     * release method returns early for that old reference instead of handing its data back to the
     * engine.
     */
    public synchronized void register(ResourceKey owner, ActiveResource resource) {
        ResourceReference reference = new ResourceReference(owner, resource, (ReferenceQueue) key, loaded);
        ResourceReference previous = ((Map<ResourceKey, ResourceReference>) cachedValue).put(owner, reference);
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    /**
     * Runs under the DiskStore lock and only for the entry that is the record's current editor;
     * any other entry gets IllegalStateException. For an unreadable record it marks flag 0 dirty,
     * then creates the store directory if needed before returning the first dirty file.
     */
    public File getFile() {
        synchronized (((DiskStore) owner)) {
            StoreRecord record = (StoreRecord) cachedValue;
            if (record.editor != this)
                throw new IllegalStateException();
            if (!record.readable)
                ((boolean[]) key)[0] = true;
            File file = record.dirtyFiles[0];
            ((DiskStore) owner).directory.mkdirs();
            return file;
        }
    }

    /**
     * The map removal happens under this object's lock, but the ActiveResource is built and
     * onReleased is called outside it, so the engine runs without holding this monitor. It returns
     * early when the reference is not cacheable or its resource was already nulled by register.
     */
    public void release(ResourceReference reference) {
        ResourceData data;
        synchronized (this) {
            Map<ResourceKey, ResourceReference> map = (Map<ResourceKey, ResourceReference>) cachedValue;
            map.remove(reference.key);
            if (!reference.cacheable)
                return;
            data = reference.resource;
            if (data == null)
                return;
        }
        ActiveResource resource = new ActiveResource(data, true, false, reference.key, (ReleaseListener) owner);
        ResourceKey resourceKey = reference.key;
        ((ResourceEngine) owner).onReleased(resourceKey, resource);
    }
}
