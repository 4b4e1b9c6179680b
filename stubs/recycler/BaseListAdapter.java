// Stand-in: a renamed name for androidx.recyclerview.widget.ListAdapter over BaseViewHolder rows.
package recycler;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

public abstract class BaseListAdapter extends ListAdapter<Object, BaseViewHolder> {
    protected BaseListAdapter(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }
}
