/*
 * Runs a product search when the keyboard action fires in the search field. It trims the text,
 * launches SearchProductAction in the activity's lifecycle scope and clears the field. It returns
 * true every time, so the keyboard action counts as handled even when nothing is searched.
 */
package app.pos.cart;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dormetec.kasir.databinding.ActivityPosBinding;

import com.dormetec.kasir.ui.pos.PosActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final PosActivity activity;

    public SearchEditorActionListener(PosActivity posActivity) {
        this.activity = posActivity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        PosActivity posActivity = this.activity;
        ActivityPosBinding binding = posActivity.binding;
        // binding must be set before this fires. Otherwise throwUninitializedPropertyAccessException is reached and the method
        // throws.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String query = StringsKt.trim(binding.searchInput.getText().toString()).toString();
        // Blank or whitespace-only input launches nothing and leaves the field as it is.
        if (query.length() > 0) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(posActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchProductAction(posActivity, query, null));
            // binding is read and checked again before the field is cleared.
            ActivityPosBinding binding2 = posActivity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Editable text = binding2.searchInput.getText();
            if (text != null) {
                // Clearing is safe here because the query string was already copied into the
                // launched action.
                text.clear();
            }
        }
        return true;
    }
}
