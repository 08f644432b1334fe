/*
 * Checks two helpers through the results the tests expect. d_2, made with a supplier, shows a
 * placeholder text before use and runs the supplier only once. e.h.a_2.a turns c_2 pairs into a
 * map in which a repeated key keeps its last value.
 */
package e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.ble.viewmodel.BleViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class HelpersTest {
    @Test
    public void lazyValueRunsItsInitialiserOnce() {
        BleViewModel model = new BleViewModel();
        assertSame(model.status.getValue(), model.status.getValue());
        int[] calls = new int[1];
        // The one-element array is a counter the lambda can change; a second run would give "made
        // 2".
        d_2<String> lazy = new d_2<>(() -> "made " + ++calls[0], null, 2);
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals("made 1", lazy.getValue());
        assertEquals("made 1", lazy.getValue());
    }

    @Test
    public void pairsToMapKeepARepeatedKeysLastValue() {
        Map<String, Integer> map = e.h.a_2.a(e.h.a_2.a(new c_2<>("a", 1), new c_2<>("b", 2), new c_2<>("a", 3)),
                new LinkedHashMap<String, Integer>());
        assertEquals("{a=3, b=2}", map.toString());
        assertEquals(0, e.h.a_2.a().size());
    }
}
