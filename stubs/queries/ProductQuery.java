// Stand-in for Play billing's product-details params.
package queries;

import java.util.List;

import params.ParamsBuilder;

public class ProductQuery {
    public final List<?> products;

    public ProductQuery(ParamsBuilder builder) {
        products = builder.productList;
    }
}
