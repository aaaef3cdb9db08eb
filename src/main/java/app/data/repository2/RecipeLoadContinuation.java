/*
 * Resumes RecipeRepositoryImpl.loadRecipes by storing each awaited outcome, setting the sign bit
 * of state and calling loadRecipes(this) again. The two list fields and the second repository
 * field are public and written by no code in this class.
 */
package app.data.repository2;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecipeLoadContinuation extends ContinuationImpl {
    public Continuation continuation;
    public List list;
    public List recipes;
    public RecipeRepositoryImpl recipeRepository;
    public Object result;
    public final RecipeRepositoryImpl repository;
    public int state;
    public Object value;

    public RecipeLoadContinuation(RecipeRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.repository.loadRecipes(this);
    }
}
