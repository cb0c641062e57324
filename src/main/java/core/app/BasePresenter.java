/*
 * Empty marker type for presenters; it declares no methods to implement.
 */
package core.app;

public interface BasePresenter {
}
