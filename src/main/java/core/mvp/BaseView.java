/*
 * View contract that receives its presenter of type P through attachPresenter.
 */
package core.mvp;

public interface BaseView<P> {
    void attachPresenter(P presenter);
}
