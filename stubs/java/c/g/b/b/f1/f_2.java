// Stand-in for the player library's DefaultExtractorsFactory (not served): an empty type; it extracts nothing.
package c.g.b.b.f1;

public class f_2 {

    public f_2() {
    }
}
