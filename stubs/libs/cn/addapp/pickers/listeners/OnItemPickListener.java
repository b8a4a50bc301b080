/* Stand-in for cn.addapp:AndroidPicker (not served here): only the members this app calls. */
package cn.addapp.pickers.listeners;

/** The item chosen in a {@link cn.addapp.pickers.picker.SinglePicker} when 确定 is tapped. */
public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
