/*
 * Resume frame for SyncRepository.buildRecipeItemChanges. It keeps the list, its iterator, the
 * current RecipeItem and three strings gathered for that item, so work continues after each
 * suspension.
 */
package app.sync;

import app.model.RecipeItem;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BuildRecipeItemChangesContinuation extends ContinuationImpl {
    /**
     * since stores the long argument, because a resumed call passes 0L and the real value comes
     * from this field.
     */
    public long since;
    public List items;
    public Iterator iterator;
    public RecipeItem recipeItem;
    public String firstText;
    public String secondText;
    public String thirdText;
    public Object result;
    /**
     * state is the step index, and the sign bit set in invokeSuspend marks a resumption.
     */
    public int state;
    public final SyncRepository repository;

    public BuildRecipeItemChangesContinuation(SyncRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    /**
     * Dipanggil saat coroutine dilanjutkan; bit tertinggi state menandai lanjutan.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return repository.buildRecipeItemChanges(0L, this);
    }
}
