// Stand-in for the ads SDK's listenable future (not served here).
package app.runtime;

import java.util.concurrent.Future;

public interface ResultFuture extends Future {
}
