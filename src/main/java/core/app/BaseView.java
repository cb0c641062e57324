/*
 * A view typed by its presenter type P, which it receives through one setter.
 */
package core.app;

public interface BaseView<P> {
    void setPresenter(P presenter);
}
