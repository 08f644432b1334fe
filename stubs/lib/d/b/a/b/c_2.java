// Stands in for the shrunk BLE library's connection pool: the connections that are up, by device.
package d.b.a.b;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class c_2 {
    private final Map<d.b.a.d.b_2, a_2> connections = new LinkedHashMap<>();

    public a_2 c(d.b.a.d.b_2 device) {
        return connections.get(device);
    }

    public List<d.b.a.d.b_2> a() {
        return new ArrayList<>(connections.keySet());
    }

    void a(a_2 connection) {
        connections.put(connection.device, connection);
    }

    /** Whether the connection was up. */
    boolean b(a_2 connection) {
        return connections.remove(connection.device, connection);
    }
}
