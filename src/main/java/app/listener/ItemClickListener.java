/*
 * Callback that receives the adapter position of a clicked list item.
 */
package app.listener;

public interface ItemClickListener {
    void onItemClick(int position);
}
