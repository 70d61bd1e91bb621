/*
 * Both references are fixed at construction; equality is by identity.
 */
package tuples;

/** A pair of values. */
public final class Duo<A, B> {
    public final A first;
    public final B second;

    public Duo(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
