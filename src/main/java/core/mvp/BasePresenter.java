/*
 * Presenter contract with two argument-free lifecycle hooks, onStart and onStop.
 */
package core.mvp;

public interface BasePresenter {
    void onStart();

    void onStop();
}
