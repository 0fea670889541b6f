package bsl.shad.ers7;

/**
 * Row callbacks from the list adapter, given the adapter position of the tapped row.
 */
public interface QaClickInterface {

    void qaLike(int position);

    void qaClick(int position);
}
