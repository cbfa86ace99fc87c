/*
 * Static helpers over collections: a size hint for any iterable, and a list of pairs turned into
 * an ordered map.
 */
package collections;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import tuples.ValuePair;

public final class CollectionUtils {
    /**
     * The size of a collection, or 10 for an iterable whose size is not known.
     */
    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    /**
     * Maps each pair's first to its second, in pair order; a later pair wins a repeated key.
     */
    public static LinkedHashMap toMap(List<ValuePair> pairs) {
        LinkedHashMap map = new LinkedHashMap<>();
        // For pairs (a,1), (b,2), (a,3) the map is {a=3, b=2}, because replacing a key keeps the
        // key's first position.
        for (ValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
