package co.brivedex.NiroGostaran.model.profile;

/**
 * Answer of application/index: the user's profile as in ProfileResponse.
 */
public class AppMenuResponse extends ProfileResponse {
}
