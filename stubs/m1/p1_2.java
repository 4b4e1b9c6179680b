// Stand-in: a renamed name for androidx.recyclerview.widget.RecyclerView.ViewHolder.
package m1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class p1_2 extends RecyclerView.ViewHolder {
    protected p1_2(View itemView) {
        super(itemView);
    }
}
