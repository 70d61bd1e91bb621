// Stand-in for Play billing's product-details params builder.
package params;

import java.util.List;

public class ParamsBuilder {
    public List<?> productList;

    public ParamsBuilder(int kind, boolean unused) {
    }
}
