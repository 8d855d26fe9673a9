// Stand-in for the kotlinx-style Symbol: a named sentinel compared by identity.
package app.collections;

public final class j60 {

    private final String name;
    private final int kind;

    public j60(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return name;
    }
}
