/*
 * Holds the settings for one load, built from either a source string or a buffered stream, with
 * the other left null; every field is public and can be changed after construction.
 */
package app.options;

import java.io.BufferedInputStream;
import java.io.File;
import java.util.Map;

public class LoadOptions {

    /**
     * Null when the options were built from a stream.
     */
    public String source;
    public Map<String, String> parameters;
    public float scale;
    public boolean useCache;
    public boolean keepOpen;
    public File cacheDir;
    /**
     * Null when the options were built from a source string.
     */
    public BufferedInputStream stream;
    public String tag;

    public LoadOptions(String source, Map<String, String> parameters, boolean useCache, float scale, boolean keepOpen, File cacheDir, String tag) {
        this.scale = 1f;
        this.source = source;
        this.parameters = parameters;
        this.useCache = useCache;
        // The caller's scale replaces the 1f set just above.
        this.scale = scale;
        this.keepOpen = keepOpen;
        this.cacheDir = cacheDir;
        this.tag = tag;
    }

    // The tag argument is ignored here; stream-based options never carry a tag.
    public LoadOptions(BufferedInputStream stream, Map<String, String> parameters, boolean useCache, float scale, boolean keepOpen, File cacheDir, String tag) {
        this.scale = 1f;
        this.parameters = parameters;
        this.useCache = useCache;
        this.scale = scale;
        this.keepOpen = keepOpen;
        this.cacheDir = cacheDir;
        this.tag = null;
        // The source field is not set here, so it stays null.
        this.stream = stream;
    }
}
