/*
 * Callbacks the list adapter fires with the tapped row's position, one for the like icon and one
 * for the whole row.
 */
package bsl.shad.ers7;

public interface QaClickInterface {

    void qaLike(int y);

    void qaClick(int y);
}
