/*
 * Data model that Gson fills from the profile JSON, nesting a Person inside Results inside
 * Profile. Callers read the person through getResults().getPerson(). When a key is missing from
 * the JSON, its object and string fields stay null and its int fields stay 0. No setter checks or
 * converts its value. No field is derived from another, so full_name and each id/label pair are
 * only as consistent as the server makes them.
 */
package co.brivedex.NiroGostaran.model.profile;

import d.app.network.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response body of users/profile and users/update: results holds the avatar and the person.
 */
public class Profile extends BaseResponse {

    /**
     * Null when the JSON has no "results" key, so callers must check it before reaching the person
     * or avatar.
     */
    @Expose
    @SerializedName("results")
    private Results results;

    public Results getResults() {
        return results;
    }

    public void setResults(Results results) {
        this.results = results;
    }

    /**
     * Static nested class, so Gson can create it without an enclosing Profile instance.
     */
    public static class Results {

        @Expose
        @SerializedName("person")
        private Person person;
        /**
         * Kept as the raw string from the JSON; nothing here parses or checks it.
         */
        @Expose
        @SerializedName("avatar")
        private String avatar;

        public Person getPerson() {
            return person;
        }

        public void setPerson(Person person) {
            this.person = person;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * Person mirrors the person object field for field. Every field is optional in the JSON:
     * strings and the list default to null, ints to 0.
     */
    public static class Person {

        /**
         * Stored beside first_name and last_name rather than built from them, so changing either
         * part leaves full_name as it was.
         */
        @Expose
        @SerializedName("full_name")
        private String full_name;
        @Expose
        @SerializedName("first_name")
        private String first_name;
        @Expose
        @SerializedName("last_name")
        private String last_name;
        @Expose
        @SerializedName("mobile")
        private String mobile;
        @Expose
        @SerializedName("tel")
        private String tel;
        @Expose
        @SerializedName("birth_date")
        private String birth_date;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("my_reagent_code")
        private String my_reagent_code;
        @Expose
        @SerializedName("reagent_full_name")
        private String reagent_full_name;
        /**
         * Null when the key is absent. Otherwise the entries are in JSON order.
         */
        @Expose
        @SerializedName("gender_options")
        private List<SelectableGroup> gender_options;
        @Expose
        @SerializedName("gender_label")
        private String gender_label;
        /**
         * The numeric value and gender_label arrive separately, and neither setter updates the
         * other.
         */
        @Expose
        @SerializedName("gender")
        private int gender;
        /**
         * 0 when absent, the same as an explicit 0. province_label is a separate string that is
         * not looked up from this id.
         */
        @Expose
        @SerializedName("province_id")
        private int province_id;
        @Expose
        @SerializedName("province_label")
        private String province_label;
        /**
         * Like province_id, 0 when missing, and city_label is not kept in step with it.
         */
        @Expose
        @SerializedName("city_id")
        private int city_id;
        @Expose
        @SerializedName("city_label")
        private String city_label;

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public String getFirst_name() {
            return first_name;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getBirth_date() {
            return birth_date;
        }

        public void setBirth_date(String birth_date) {
            this.birth_date = birth_date;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMy_reagent_code() {
            return my_reagent_code;
        }

        public void setMy_reagent_code(String my_reagent_code) {
            this.my_reagent_code = my_reagent_code;
        }

        public String getReagent_full_name() {
            return reagent_full_name;
        }

        public void setReagent_full_name(String reagent_full_name) {
            this.reagent_full_name = reagent_full_name;
        }

        /**
         * Returns the stored list itself, so changes made through it change this Person.
         */
        public List<SelectableGroup> getGender_options() {
            return gender_options;
        }

        public void setGender_options(List<SelectableGroup> gender_options) {
            this.gender_options = gender_options;
        }

        public String getGender_label() {
            return gender_label;
        }

        public void setGender_label(String gender_label) {
            this.gender_label = gender_label;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getProvince_id() {
            return province_id;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public String getProvince_label() {
            return province_label;
        }

        public void setProvince_label(String province_label) {
            this.province_label = province_label;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public String getCity_label() {
            return city_label;
        }

        public void setCity_label(String city_label) {
            this.city_label = city_label;
        }
    }
}
