// Stand-in for the ads SDK's Volley DiskBasedCache (not served here).
package app.runtime;

import java.io.File;

public final class DiskCache {
    public final File directory;
    public final CacheDirSupplier supplier;

    public DiskCache(File directory) {
        this.directory = directory;
        this.supplier = null;
    }

    public DiskCache(CacheDirSupplier supplier) {
        this.directory = null;
        this.supplier = supplier;
    }
}
