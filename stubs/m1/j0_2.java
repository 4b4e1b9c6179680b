// Stand-in: a renamed name for androidx.recyclerview.widget.ListAdapter: e is
// onCreateViewHolder, d onBindViewHolder and g getItem.
package m1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

public abstract class j0_2 extends ListAdapter<Object, p1_2> {
    protected j0_2(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }

    public abstract p1_2 e(ViewGroup parent, int viewType);

    public abstract void d(p1_2 holder, int position);

    public final Object g(int position) {
        return getItem(position);
    }

    @Override
    public final p1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(p1_2 holder, int position) {
        d(holder, position);
    }
}
