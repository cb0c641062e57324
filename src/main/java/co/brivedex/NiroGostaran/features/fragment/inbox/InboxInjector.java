/*
 * Creates one InboxInjector on the first getInstance call and returns that same instance
 * afterward; the private constructor blocks any other creation.
 */
package co.brivedex.NiroGostaran.features.fragment.inbox;

public class InboxInjector implements InboxContract {

    private static InboxInjector instance;

    private InboxInjector() {
    }


    public static InboxInjector getInstance() {
        if (instance == null) {
            instance = new InboxInjector();
        }
        return instance;
    }



}
