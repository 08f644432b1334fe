// Stands in for the shrunk BLE library's exception: a failed operation's code and description.
package d.b.a.e;

public class a_2 extends Exception {
    public a_2(int code, String description) {
        super(description + " (code " + code + ")");
    }
}
