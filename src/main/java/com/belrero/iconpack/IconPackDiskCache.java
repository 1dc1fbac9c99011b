/*
 * Persists parsed icon pack data to per-package directories under a cache root so later loads can
 * skip parsing. saveToCache and clearExcept run in the background on the RxJava io scheduler and
 * return at once, while loadFromCache reads synchronously on the caller's thread. Each package
 * entry is a directory named "<package>~<stamp>" holding a serialized IconPackMappings file and,
 * when themes are cached, a DrawableDefinitions file. On load, an entry whose stamp no longer
 * matches ConfigLookup is deleted, and mappings written under a different SDK level are ignored.
 * The two nested Serializable classes copy fields out of IconPackState on save and back into it on
 * load.
 */
package com.belrero.iconpack;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.util.ConfigLookup;
import app.util.Timer;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Simple caching of {@link IconPackState}. Writes to disk.
 */
public class IconPackDiskCache {
    private static final boolean DEBUG = BuildFlags.enabled;
    private static final String TAG = "IconPackDiskCache";

    /**
     * The application context is kept rather than the passed one, so the cache holds no reference
     * to a shorter-lived context.
     */
    private final Context appContext;
    private final String versionTag;
    private final File cacheRoot;
    private final Timer tracer;

    public IconPackDiskCache(Context context, File journalDir) {
        this.appContext = context.getApplicationContext();
        this.cacheRoot = journalDir;

        // Stored in every mappings file and compared on load; for SDK_INT 33 it is "[33]", so an
        // entry written under another SDK level is rejected.
        versionTag = '[' + String.valueOf(Build.VERSION.SDK_INT) + ']';
        tracer = Timer.createDefault();
    }

    /**
     * Get the root directory that this cache writes to, creating it if needed.
     */
    private File ensureCacheDir() throws IOException {
        // mkdir creates only this one level, so the cache root itself must already exist or the
        // IOException is thrown.
        File file = new File(cacheRoot, "iconpackcache");
        if (!file.exists() && !file.mkdir()) {
            throw new IOException("Failed to create cache directory");
        }
        return file;
    }

    /**
     * Get the directory where cache for given package is stored.
     *
     * @param create      When true, creates the directory if it does not exist.
     * @return the directory, or null if it does not exist or could not be created.
     */
    private File getEntryDir(String packageName, boolean create) throws IOException {
        File cacheDir = ensureCacheDir();
        File entryDir = null;
        // Entries are matched by the prefix "<package>~" rather than by exact name, so a directory
        // with an old stamp is still returned and left to isStale to judge. The trailing '~' keeps
        // "com.a" from matching "com.ab~…", and the first match in listing order wins.
        File[] existing = cacheDir.listFiles();
        if (existing != null) {
            for (File file : existing) {
                if (file.getName().startsWith(packageName + '~')) {
                    entryDir = file;
                    break;
                }
            }
        }
        if (entryDir == null && create) {
            String name = buildEntryName(packageName);
            entryDir = new File(cacheDir, name);
            boolean madeDir = entryDir.mkdir();
            if (!madeDir) {
                // fail early
                return null;
            }
        }
        return entryDir;
    }

    private String buildEntryName(String packageName) {
        // Example: package "com.x" with stamp 123 gives "com.x~123"; isStale later splits this
        // name on '~' to compare the stamp.
        return packageName + '~' + ConfigLookup.getPackageStamp(appContext, packageName);
    }

    private void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
        }
    }

    /**
     * Deletes the given entry directory and the files in it (with no options to fail)
     */
    private void clearEntry(File entryDir) {
        // Only direct children are deleted before the directory itself, since File.delete removes
        // only empty directories; saveToCache writes only plain files into an entry.
        if (entryDir != null) {
            Timer.Mark mark = tracer.start();
            File[] files = entryDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            entryDir.delete();
            tracer.stop(mark, "clearCache", entryDir.getName());
        }
    }

    private <T> void writeObject(File file, T object) throws IOException {
        // If the file is missing and cannot be created, the write is skipped silently and the next
        // load reports a miss.
        if (!file.exists() && !file.createNewFile()) {
            return;
        }
        ObjectOutputStream output = openOutput(file);
        try {
            output.writeObject(object);
            output.flush();
        } finally {
            closeQuietly(output);
        }
    }

    /**
     * True when package changed in a way that cache needs invalidating.
     */
    private boolean isStale(File entryDir, String packageName) {
        // Example: entry "com.x~123" while the package stamp is now 124 compares "124" with "123"
        // and reports stale; a name without a stamp after '~' splits into one part and is always
        // stale.
        String entryPackageLabel = entryDir.getName();
        String dateLabel = String.valueOf(ConfigLookup.getPackageStamp(appContext, packageName));
        String[] split = entryPackageLabel.split("~");
        return split.length < 2 || !TextUtils.equals(dateLabel, split[1]);
    }

    /**
     * Clear cache for ALL icon packs, except ones in given list.
     */
    public void clearExcept(final Set<String> excludePackages) {
        // The work runs on the io scheduler and is not awaited, so callers cannot tell when
        // deletion has finished; IO failures are swallowed through isIoFailure.
        Completable.fromAction(() -> {
                    Timer.Mark mark = tracer.start();
                    File cacheDir = ensureCacheDir();
                    File[] existing = cacheDir.listFiles();
                    if (existing != null) {
                        for (File file : existing) {
                            // Only the package part of the name is checked against the keep set,
                            // so a kept entry may still be stale and is removed later on load.
                            String[] packageDate = file.getName().split("~");
                            String packageName = packageDate[0];
                            boolean clear = packageDate.length == 0 || !excludePackages.contains(packageName);
                            if (clear) {
                                clearEntry(file);
                            }
                        }
                    }
                    tracer.stop(mark, "clearCacheExceptFor", excludePackages);
                }
        ).subscribeOn(Schedulers.io())
                .onErrorComplete(this::isIoFailure)
        .subscribe();
    }

    /**
     * Read cache for given {@link IconPackId} into {@link IconPackState} if one exists.
     * Drawable definitions are only loaded when themesEnabled is true.
     *
     * @return True if complete cache loaded successfully, false otherwise.
     */
    public boolean loadFromCache(IconPackId id, IconPackState state, boolean themesEnabled) {
        // Every early false return happens before anything is applied, so the state changes only
        // when all the needed files were read.
        try {
            File entryDir = getEntryDir(id.packageName, false);
            if (entryDir == null) {
                return false;
            }
            // A stale entry must be removed here, because getEntryDir matches by prefix and would
            // otherwise keep handing the old directory to the next save.
            if (isStale(entryDir, id.packageName)) {
                clearEntry(entryDir);
                return false;
            }
            IconPackMappings icons = readObject(new File(entryDir, "mappings"));
            if (icons == null) {
                return false;
            }
            // A version mismatch returns false without deleting; a following saveToCache writes
            // into the same directory and overwrites the files.
            if (!TextUtils.equals(icons.versionTag, versionTag)) {
                return false;
            }

            DrawableDefinitions defs = null;
            // Without themes, the definitions file is neither read nor required. An entry saved
            // with cacheTheme false therefore loads fully in that mode but misses when themes are
            // on.
            if (themesEnabled) {
                defs = readObject(new File(entryDir, "drawable_definitions"));
                if (defs == null || defs.definitions == null) {
                    return false;
                }
            }

            icons.applyTo(state);
            if (defs != null) {
                defs.applyTo(state);
            }
            return true;

        } catch (IOException | ClassNotFoundException e) {
            if (DEBUG) {
                Log.e(TAG, e.getMessage(), e);
            }
            return false;
        }
    }

    public void saveToCache(IconPackId id, IconPackState state, boolean cacheTheme) {
        Completable.fromAction(() -> {
                    Timer.Mark mark = tracer.start();
                    // The entry directory is created if needed, and writes go straight to the
                    // final file names, replacing earlier content.
                    File entryDir = getEntryDir(id.packageName, true);
                    {
                        IconPackMappings icons = new IconPackMappings(versionTag);
                        icons.copyFrom(state);
                        File f = new File(entryDir, "mappings");
                        writeObject(f, icons);
                    }
                    {
                        // When cacheTheme is false, an older definitions file from an earlier save
                        // is left as it is.
                        if (cacheTheme) {
                            DrawableDefinitions defs = new DrawableDefinitions();
                            defs.copyFrom(state);
                            File f = new File(entryDir, "drawable_definitions");
                            writeObject(f, defs);
                        }
                    }
                    tracer.stop(mark, "saveToCache", state);
                }
        ).subscribeOn(Schedulers.io())
                .onErrorComplete(this::isIoFailure)
        .subscribe();
    }

    /**
     * Used by onErrorComplete: an IOException ends the background work quietly, while any other
     * error is logged when DEBUG is on and, by returning false, is not swallowed.
     */
    private boolean isIoFailure(Throwable err) {
        if (err instanceof IOException) {
            return true;
        }
        if (DEBUG) {
            Log.e(TAG, err.getMessage(), err);
        }
        return false;
    }

    private ObjectInputStream openInput(File f) throws IOException {
        return new ObjectInputStream(new BufferedInputStream(new FileInputStream(f)));
    }

    private ObjectOutputStream openOutput(File f) throws IOException {
        return new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(f)));
    }

    /**
     * Returns null when the file does not exist. The cast is unchecked, so the stored type is
     * checked only at the caller's assignment.
     */
    private <T> T readObject(File file) throws IOException, ClassNotFoundException {
        if (file.exists()) {
            ObjectInputStream input = openInput(file);
            try {
                return (T) input.readObject();
            } finally {
                closeQuietly(input);
            }
        }
        return null;
    }

    /**
     * mappingIds holds the background ids, secondaryIds the overlay ids, tertiaryIds the mask ids,
     * titles the drawablePrefixes and packages the componentDrawables of IconPackState.
     */
    private static class IconPackMappings implements Serializable {

        private List<Integer> mappingIds;
        private List<Integer> secondaryIds;
        private List<Integer> tertiaryIds;
        private float scale;
        private boolean flag;
        private Map<String, String> titles;
        private Map<String, String> packages;
        private Map<String, String> extras;
        private List<IconFilters.FilterOp> overrides;

        private String versionTag;

        /**
         * Only titles and packages are created here, because copyFrom fills them entry by entry;
         * the other fields are assigned whole or stay null.
         */
        public IconPackMappings(String versionTag) {
            this.titles = new HashMap<>();
            this.packages = new HashMap<>();
            this.versionTag = versionTag;
        }

        private List<Integer> toIntList(int[] value) {
            List<Integer> list = new ArrayList<>(value.length);
            for (int i : value) {
                list.add(i);
            }
            return list;
        }

        public void copyFrom(IconPackState state) {
            IconVariants background = state.background;
            if (background != null) {
                this.mappingIds = toIntList(background.ids);
            }

            IconVariants mask = state.mask;
            if (mask != null) {
                this.tertiaryIds = toIntList(mask.ids);
            }

            IconVariants overlay = state.overlay;
            if (overlay != null) {
                this.secondaryIds = toIntList(overlay.ids);
            }

            this.scale = state.iconScale;
            this.flag = state.scaleEnabled;

            {
                // ComponentName keys are stored as flattened strings and rebuilt with
                // unflattenFromString in applyTo.
                for (Map.Entry<ComponentName, String> e : state.drawablePrefixes.entrySet()) {
                    titles.put(e.getKey().flattenToString(), e.getValue());
                }

            }

            {
                for (Map.Entry<ComponentName, String> e : state.componentDrawables.entrySet()) {
                    packages.put(e.getKey().flattenToString(), e.getValue());
                }
            }

            // extras and overrides take the state's objects by reference rather than copying them.
            extras = state.packageMappings;

            IconFilters.FilterBuffers masking = state.iconMaskConfig;
            if (masking != null) {
                overrides = masking.ops;
            }
        }

        public void applyTo(IconPackState state) {
            // Absent or empty id lists leave the state's current background, mask or overlay as
            // they are instead of clearing them.
            if (mappingIds != null && mappingIds.size() > 0) {
                state.setBackground(mappingIds);
            }

            if (tertiaryIds != null && tertiaryIds.size() > 0) {
                state.setMask(tertiaryIds);
            }

            if (secondaryIds != null && secondaryIds.size() > 0) {
                state.setOverlay(secondaryIds);
            }

            state.iconScale = scale;
            state.scaleEnabled = flag;

            // Entries are put into the state's existing maps, so keys already there but absent
            // from the cache survive.
            for (Map.Entry<String, String> e : titles.entrySet()) {
                state.drawablePrefixes.put(ComponentName.unflattenFromString(e.getKey()), e.getValue());
            }
            for (Map.Entry<String, String> e : packages.entrySet()) {
                state.componentDrawables.put(ComponentName.unflattenFromString(e.getKey()), e.getValue());
            }

            state.packageMappings = extras;

            // The filter buffers are rebuilt from the saved op list rather than stored themselves.
            if (overrides != null && overrides.size() > 0) {
                state.iconMaskConfig = new IconFilters.FilterBuffers(overrides);
            }
        }
    }

    private static class DrawableDefinitions implements Serializable {

        private IconPackDrawablesList definitions;

        public void copyFrom(IconPackState state) {
            this.definitions = state.appFilter;
        }

        public void applyTo(IconPackState state) {
            state.appFilter = definitions;

            // Besides restoring appFilter, items with both adaptive layers are indexed into
            // themedDrawables by drawable name; a later item with the same name replaces the
            // earlier one.
            for (IconPackDrawablesList.DrawableCategory category : definitions.getCategories()) {
                for (IconPackDrawablesList.DrawableItem item : category.items) {
                    if (item.hasAdaptiveLayers()){
                        state.themedDrawables.put(item.drawableName, item);
                    }
                }
            }
        }
    }
}
