/*
 * Unit tests for the small helpers in unnamed, each pinning one rule with literal inputs: range
 * limits, inclusive ends, empty and missing results, lazy mapping and reused instances. The tests
 * are independent and share only the SharedPrefs and FontManager singletons.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test public void versionPacksOrdersAndRejectsOutOfRangeParts() {
        assertEquals(66354, Version.Companion.getBASELINE().getCode());
        // Parts compare as numbers, one part at a time: a minor of 10 beats a minor of 9, even
        // against a patch of 255.
        assertTrue(new Version(1, 10, 0).compareTo(new Version(1, 9, 255)) > 0);
        assertEquals(new Version(2, 0, 1), new Version(2, 0, 1));
        // A patch of 255 is accepted above, while a minor of 256 throws.
        assertThrows(IllegalArgumentException.class, () -> new Version(1, 256, 0));
    }

    @Test public void intRangeIteratesInclusivelyAndEmptyRangesAreEqual() {
        List<Integer> values = new ArrayList<>();
        for (int value : new IntRange(3, 6)) values.add(value);
        assertEquals(Arrays.asList(3, 4, 5, 6), values);
        // Here first is above last, so the range is empty, yet it must equal EMPTY and hash to -1,
        // so empty ranges agree whatever their bounds.
        IntRange empty = new IntRange(5, 2);
        assertTrue(empty.isEmpty());
        assertTrue(!empty.iterator().hasNext());
        assertEquals(IntRange.Companion.getEMPTY(), empty);
        assertEquals(-1, empty.hashCode());
    }

    @Test public void indexOfAnyFindsTheEarliestMatch() {
        List<String> words = Arrays.asList("cat", "DOG");
        // Ignoring case, "dog" at 4 comes before "cat" at 12; when case counts, "DOG" is absent.
        // The second value is 3 throughout, the length of the words.
        assertEquals(new Pair<>(4, 3), new IndexOfAnyFunction(words, true).invoke("the dog and cat", 0));
        assertEquals(new Pair<>(12, 3), new IndexOfAnyFunction(words, false).invoke("the dog and cat", 0));
        // Starting at 1 skips the "cat" at 0 and finds the one at 8.
        assertEquals(new Pair<>(8, 3), new IndexOfAnyFunction(Arrays.asList("cat"), false).invoke("cat and cat", 1));
        assertNull(new IndexOfAnyFunction(words, true).invoke("a bird", 0));
    }

    @Test public void substringSelectorCutsInclusively() {
        assertEquals("hel", new SubstringSelector("hello").invoke(new IntRange(0, 2)));
        assertEquals("", new SubstringSelector("hello").invoke(IntRange.Companion.getEMPTY()));
    }

    @Test public void transformingSequenceMapsLazily() {
        int[] calls = {0};
        Sequence<Integer> source = () -> Arrays.asList(1, 2, 3).iterator();
        Iterator<String> mapped = new TransformingSequence<>(source, (Mapper<Integer, String>) value -> {
            calls[0]++;
            return "#" + value;
        }).iterator();
        // Making the iterator maps nothing; each call to next maps one element.
        assertEquals(0, calls[0]);
        assertEquals("#1", mapped.next());
        assertEquals(1, calls[0]);
    }

    @Test public void bucketIndexStaysInRangeForANegativeHash() {
        // A plain % on a negative hashCode gives a negative number, yet the index must still fall
        // in [0, bucketCount).
        int index = (Integer) SharedPrefs.Companion.getInstance().bucketIndex("pref_key_install_success_time");
        assertTrue(index >= 0 && index < SharedPrefs.Companion.getBucketCount());
    }

    @Test public void fontManagerLoadsTheShippedFaceAndNullForAMissingFile() {
        Typeface regular = FontManager.INSTANCE.loadTypeface(FontManager.FontFace.CUSTOM_FONT_REGULAR, Typeface.NORMAL);
        assertNotNull(regular);
        // The style argument does not change which object comes back for this face.
        assertTrue(regular == FontManager.INSTANCE.loadTypeface(FontManager.FontFace.CUSTOM_FONT_REGULAR, Typeface.BOLD));
        assertNull(FontManager.INSTANCE.loadTypeface(FontManager.FontFace.CUSTOM_FONT_BOLD, Typeface.NORMAL));
    }
}
