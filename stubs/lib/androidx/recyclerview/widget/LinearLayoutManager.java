// Stands in for AndroidX's LinearLayoutManager (shrunk): the list's orientation.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    final int orientation;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
