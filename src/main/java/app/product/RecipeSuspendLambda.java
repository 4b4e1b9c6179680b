/*
 * Kind 0 removes a row from the recipe draft, refreshes the list and toggles the empty view. Any
 * other kind adds a token and a JSON-encoded list of sync rows to a parameters builder.
 */
package app.product;



import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.kas.KasLambda;
import app.license.LicenseApi;
import com.dormetec.kasir.databinding.DialogRecipeBinding;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.serialization.json.Json;

import app.sync.SyncRowDto;

import io.ktor.http.ParametersBuilder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Callback with two uses. The kind value decides how state, target, extra and the argument
 * are cast.
 */
public final class RecipeSuspendLambda implements Function1 {
    public final Serializable state;
    public final Object extra;
    public final Object target;
    public final int kind;

    public RecipeSuspendLambda(Serializable serializable, Object obj, Object obj2, int i) {
        this.kind = i;
        this.state = serializable;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int i2 = 0;
        Object obj2 = this.extra;
        Object obj3 = this.target;
        Serializable serializable = this.state;
        switch (i) {
            case 0: {
                ArrayList arrayList = (ArrayList) serializable;
                Ref.ObjectRef objectRef = (Ref.ObjectRef) obj3;
                DialogRecipeBinding recipeBinding = (DialogRecipeBinding) obj2;
                RecipeDraftItem recipeDraftItem = (RecipeDraftItem) obj;
                Intrinsics.checkNotNullParameter(recipeDraftItem, "item");
                // Every entry that a predicate built from the given item accepts is removed, not
                // only the first.
                CollectionsKt.removeAll(arrayList, (Function1) new KasLambda(5, recipeDraftItem));
                // Throws when the adapter holder was never set. A fresh copy is submitted so that
                // ListAdapter sees a new list instance.
                Object adapter = objectRef.element;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recipeAdapter");
                    throw null;
                }
                ((RecipeAdapter) adapter).submitList(CollectionsKt.toList(arrayList));
                // i2 starts at 0 (VISIBLE) and becomes 8 (GONE) while items remain, so removing
                // the last item shows the empty view.
                if (!arrayList.isEmpty()) {
                    i2 = 8;
                }
                recipeBinding.emptyView.setVisibility(i2);
                return unit;
            }
            default: {
                String str = (String) serializable;
                LicenseApi licenseApi = (LicenseApi) obj3;
                List list = (List) obj2;
                ParametersBuilder valuesBuilder = (ParametersBuilder) obj;
                Intrinsics.checkNotNullParameter(valuesBuilder, "$this$parameters");
                valuesBuilder.append("token", str);
                Json json = licenseApi.json;
                json.getClass();
                // The rows are encoded with the API's own Json instance and a list serializer for
                // SyncRowDto, giving one rows_json parameter that holds a JSON array.
                valuesBuilder.append("rows_json", json.encodeToString((KSerializer) BuiltinSerializersKt.ListSerializer(SyncRowDto.Companion.serializer()), list));
                return unit;
            }
        }
    }
}
