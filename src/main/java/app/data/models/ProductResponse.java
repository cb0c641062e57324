/*
 * Maps a product lookup reply in which results wraps a single product object. That product nests
 * customer, brand with its producer, market, amperage, group, count unit and currency unit
 * objects. Gson fills every level by serialized name, and a missing key leaves ints at 0 and
 * strings and objects at null. Callers walk getResults, then getProduct, then the product getters,
 * so any step in a chain such as getBrand().getProducer().getTitle() can be null.
 */
package app.data.models;

import d.app.network.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ProductResponse extends BaseResponse {

    @SerializedName("results")
    @Expose
    private ProductResult results;

    public ProductResult getResults() {
        return results;
    }

    /**
     * Holds a single product, not a list. getProduct returns null when the product key is missing.
     */
    public static class ProductResult {
        @Expose
        @SerializedName("product")
        private Product product;

        public Product getProduct() {
            return product;
        }
    }

    public static class Product {

        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("alter_name")
        private String alterName;

        @Expose
        @SerializedName("unique_code")
        private String uniqueCode;

        /**
         * Stays 0 when remain_days is absent, so a 0 cannot distinguish a missing value from zero
         * days left.
         */
        @Expose
        @SerializedName("remain_days")
        private int remainDays;

        @Expose
        @SerializedName("pallet_code")
        private String palletCode;

        @Expose
        @SerializedName("product_model")
        private String productModel;

        @Expose
        @SerializedName("description")
        private String description;

        @Expose
        @SerializedName("brief_description")
        private String briefDescription;

        @Expose
        @SerializedName("key_words")
        private String keyWords;

        @Expose
        @SerializedName("cover")
        private String cover;

        /**
         * Is null, not an empty list, when images is absent; an empty JSON array gives an empty
         * list.
         */
        @Expose
        @SerializedName("images")
        private List<String> images;


        @Expose
        @SerializedName("catalog")
        private String catalog;

        /**
         * Prices are kept as text. Gson's string reading also accepts a JSON number, so 12.50
         * arrives as "12.50" with no rounding, and no arithmetic is done on it here.
         */
        @Expose
        @SerializedName("buy_price")
        private String buyPrice;

        @Expose
        @SerializedName("box_price")
        private String boxPrice;

        @Expose
        @SerializedName("sale_price")
        private String salePrice;


        /**
         * Dates are kept as raw strings, and nothing here parses them or checks their format.
         */
        @Expose
        @SerializedName("expire_date")
        private String expireDate;

        @Expose
        @SerializedName("sale_date")
        private String saleDate;

        @Expose
        @SerializedName("status")
        private String status;

        /**
         * The status text and status_id arrive separately. getStatus returns the text and
         * getStatusId returns the number, and nothing checks that the two match.
         */
        @Expose
        @SerializedName("status_id")
        private int statusId;


        @Expose
        @SerializedName("customer_id")
        private int customerId;

        @Expose
        @SerializedName("store_id")
        private int storeId;


        @Expose
        @SerializedName("existing_number")
        private int existingNumber;

        @Expose
        @SerializedName("count_unit_id")
        private int countUnitId;

        @Expose
        @SerializedName("currency_unit_id")
        private int currencyUnitId;

        @Expose
        @SerializedName("count_in_box")
        private int countInBox;

        @Expose
        @SerializedName("priority")
        private int priority;

        /**
         * Holds a whole-number percent, so a fractional JSON value such as 12.5 fails to parse
         * into this int.
         */
        @Expose
        @SerializedName("off_percent")
        private int offPercent;


        @Expose
        @SerializedName("vaan_number")
        private String vaanNumber;


        @Expose
        @SerializedName("toll")
        private int toll;

        @Expose
        @SerializedName("tax")
        private int tax;

        @Expose
        @SerializedName("tax_included")
        private int taxIncluded;


        @Expose
        @SerializedName("customer")
        private Customer customer;

        @Expose
        @SerializedName("brand")
        private Brand brand;

        /**
         * Like brand_id, amperage_id, group_id, count_unit_id and currency_unit_id, this id is
         * filled separately from its nested object, and nothing here checks that the id and the
         * object agree.
         */
        @Expose
        @SerializedName("market_id")
        private int marketId;

        @Expose
        @SerializedName("market")
        private Market market;

        @Expose
        @SerializedName("amperage_id")
        private int amperageId;

        @Expose
        @SerializedName("amperage")
        private Amperage amperage;

        @Expose
        @SerializedName("brand_id")
        private int brandId;

        /**
         * Held as an int rather than a boolean, so the JSON must supply a number such as 0 or 1,
         * and a JSON true or false fails to parse. The same holds for is_active and tax_included.
         */
        @Expose
        @SerializedName("is_offer")
        private int isOffer;

        @Expose
        @SerializedName("is_active")
        private int isActive;

        @Expose
        @SerializedName("group_id")
        private int groupId;

        @Expose
        @SerializedName("group")
        private ProductGroup group;

        @Expose
        @SerializedName("count_unit")
        private CountUnit countUnit;

        @Expose
        @SerializedName("currency_unit")
        private CurrencyUnit currencyUnit;

        @Expose
        @SerializedName("created_at")
        private String createdAt;

        @Expose
        @SerializedName("updated_at")
        private String updatedAt;


        public int getId() {
            return id;
        }

        public int getStatusId() {
            return statusId;
        }

        public int getRemainDays() {
            return remainDays;
        }

        public String getStatus() {
            return status;
        }

        public String getSaleDate() {
            return saleDate;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public String getBriefDescription() {
            return briefDescription;
        }

        public String getDescription() {
            return description;
        }

        public Brand getBrand() {
            return brand;
        }

        /**
         * Returns null when the amperage object is absent, even if amperage_id is set, because the
         * two are read separately.
         */
        public Amperage getAmperage() {
            return amperage;
        }

        /**
         * Returns 0 when customer_id is absent. It is read separately from the nested customer
         * object.
         */
        public int getCustomerId() {
            return customerId;
        }
    }

    /**
     * Customer, like Market, CountUnit, CurrencyUnit and ProductGroup, has only private fields and
     * no getters. Gson fills its values, but they cannot be read through this class's methods.
     */
    public static class Customer {

        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("surname")
        private String surname;
    }

    /**
     * Refers to its producer both as producer_id and as a nested producer object. getProducer
     * returns the object, or null when it is absent.
     */
    public static class Brand {

        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("producer_id")
        private int producerId;

        @Expose
        @SerializedName("producer")
        private Producer producer;

        public Producer getProducer() {
            return producer;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Producer {

        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("title")
        private String title;

        public String getTitle() {
            return title;
        }
    }

    public static class Market {

        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("title")
        private String title;
    }

    public static class Amperage {

        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("title")
        private String title;

        public String getTitle() {
            return title;
        }
    }

    public static class CountUnit {

        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("title")
        private String title;
    }

    public static class CurrencyUnit {

        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("name")
        private String name;
    }

    public static class ProductGroup {

        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("name")
        private String name;
    }

}
