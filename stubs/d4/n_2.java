// Stand-in for the ads SDK's RequestConfiguration (not served here): the max ad content ratings,
// from the least to the most restrictive.
package d4;

import java.util.Arrays;
import java.util.List;

public final class n_2 {
    public static final List<String> b = Arrays.asList("MA", "T", "PG", "G");

    private n_2() {}
}
