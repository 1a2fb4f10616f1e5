/*
 * Contract for code that can show and hide a dialog on request.
 */
package unnamed;

public interface DialogController {
    void showDialog();

    void hideDialog();
}
