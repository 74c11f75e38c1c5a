// Stand-in for the player library's ExoMediaCrypto (not served): an empty marker interface.
package c.g.b.b.e1;

public interface h_2 {
}
