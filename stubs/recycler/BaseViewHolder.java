// Stand-in: a renamed name for androidx.recyclerview.widget.RecyclerView.ViewHolder.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    protected BaseViewHolder(View itemView) {
        super(itemView);
    }
}
