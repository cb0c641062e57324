package co.brivedex.NiroGostaran.services;

public interface SmsCodeListener {
    /**
     * Receives only the first run of digits in the message body. This may be an empty string.
     */
    void onSmsCode(String code);

}
