/*
 * Holds a Gson-mapped response whose results object carries a list of gateway items, each giving a
 * logo, a unique code and a selected flag.
 */
package co.brivedex.NiroGostaran.model.shop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import d.app.network.BaseResponse;

import java.util.List;

public class Bank extends BaseResponse {
    @SerializedName("results")
    @Expose
    private BankResults results;

    public BankResults getResults() {
        return results;
    }

    public static class BankResults {
        @SerializedName("banks")
        @Expose
        private List<GatewayItem> banks;

        public List<GatewayItem> getBanks() {
            return banks;
        }
    }

    public static class GatewayItem {
        @SerializedName("logo")
        @Expose
        private String logo;

        @SerializedName("unique_code")
        @Expose
        private String uniqueCode;

        boolean selected;

        public String getLogo() {
            return logo;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getUniqueCode() {
            return uniqueCode;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
