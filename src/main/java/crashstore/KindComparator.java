package crashstore;

import java.util.Comparator;

import crashreport.CustomAttribute;

/** Tagged comparator; kind 23, the only one, orders custom attributes by key. */
public final class KindComparator implements Comparator<Object> {
    public final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((CustomAttribute) a).key.compareTo(((CustomAttribute) b).key);
    }
}
