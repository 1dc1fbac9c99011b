package billing;

/**
 * Details of an in-app product.
 */
public class SkuDetails {
    String sku;
    String json;

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        // Includes the raw JSON, so the output can be long.
        return "SkuDetails:" + json;
    }
}
