// Stand-in for the Android support library's DefaultItemAnimator: the RecyclerView stand-in does
// not animate its rows.
package android.support.v7.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
