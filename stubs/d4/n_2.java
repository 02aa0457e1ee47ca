// Stand-in for the ads SDK's request configuration (not served here): the ordered list of values
// that StringOrderComparator sorts by. The SDK fills it; here it holds what its caller puts in.
package d4;

import java.util.ArrayList;
import java.util.List;

public final class n_2 {
    public static final List<String> b = new ArrayList<>();

    private n_2() {}
}
